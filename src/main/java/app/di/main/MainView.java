/*
 * Callbacks a presenter uses to drive the main screen: reacting to new-item and menu clicks,
 * setting and reading the title, and showing a memory, an empty state or a message.
 */
package app.di.main;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixnetro.memorize.data.model.memory.MemoryItem;

public interface MainView {

    void onNewClicked(int tab);

    void onMenuItemClicked(View optionItemId);

    void showTitle(String title);

    CharSequence getTitle();

    Context getContext();

    Fragment getCurrentFragment();

    void showEmpty();

    void showMemory(MemoryItem memoryItem);

    void showMessage(String message);

    // Default-argument bridge: bit 0 of the mask means "use 0 for the tab".
    final class MainViewDefaults {
        public static void onNewClicked(MainView instance, int position, int i, Object o) {
            if (o != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onNewClicked");
            // Example: with mask 1 any position becomes 0; with mask 0 the given position passes
            // through.
            if ((i & 1) != 0)
                position = 0;

            instance.onNewClicked(position);
        }
    }
}
