/*
 * Screen callbacks the ReadPresenter invokes: open a memory at a position, reload after a language
 * change, show a loaded memory, apply settings and handle the button press.
 */
package app.memory.read;

import android.view.View;

import com.ixnetro.memorize.data.model.memory.MemoryItem;

import java.util.List;

public interface ReadView {
    void openMemoryAt(int position, MemoryItem memory, List<MemoryItem> memories, boolean edit);

    void reloadContent();

    void onMemoryLoaded(MemoryItem memoryItem);

    void applySettings(boolean nightMode, boolean isRegistered, boolean keepScreenOn);

    void onFabClicked(View v);
}
