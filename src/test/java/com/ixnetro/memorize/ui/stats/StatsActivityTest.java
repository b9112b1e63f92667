/*
 * Checks that the statistics screen shows how many memories are stored and updates that count when
 * one is added while the screen is open. Two memories are inserted through the data manager before
 * the activity is built. A third is inserted afterwards. Each check polls the list's rendered
 * texts and drains the main looper until the expected line appears or time runs out.
 */
package com.ixnetro.memorize.ui.stats;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Memory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StatsActivityTest {

    @Test
    public void showsHowManyMemoriesAreStoredAndFollowsChanges() throws InterruptedException {
        App app = AppStart.start();
        SettingsProvider data = App.Companion.getDataManager(app);
        data.insertMemory(new Memory()).blockingFirst();
        data.insertMemory(new Memory()).blockingFirst();

        StatsActivity activity = Robolectric.buildActivity(StatsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvStatistics);
        // The two memories inserted before the activity was built give a count of 2. The text,
        // including the double spaces around the dash, must match the row exactly, since contains
        // compares whole strings.
        assertTrue(shows(list, "Memories  -  2"));
        // This insert happens while the screen is open, so the next check passes only if the
        // screen follows data changes rather than reading the count once at start.
        data.insertMemory(new Memory()).blockingFirst();
        assertTrue(shows(list, "Memories  -  3"));
    }

    private static boolean shows(RecyclerView list, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        // Polls up to 1000 times at 10 ms, about 10 seconds, and stops as soon as the text is
        // found. On timeout it returns false, so assertTrue fails instead of the test hanging.
        for (int i = 0; i < 1000 && !texts.contains(text); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            // The list is cleared each round so that texts from an earlier layout pass can't
            // satisfy the check.
            texts.clear();
            collectTexts(list, texts);
        }
        return texts.contains(text);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
