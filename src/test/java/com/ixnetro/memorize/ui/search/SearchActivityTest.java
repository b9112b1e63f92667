/*
 * Test for search. Two memories are stored, and words are typed into the search field; each search
 * is given real time for the debounce and then looper time. "RIVER" must find only the river
 * memory, showing that matching ignores case. "river, home" must find both, so comma-separated
 * words match memories holding any of them.
 */
package com.ixnetro.memorize.ui.search;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Memory;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void typedWordsFindTheMemoriesWhoseTextHoldsThem() throws InterruptedException {
        App app = AppStart.start();
        SettingsProvider data = App.Companion.getDataManager(app);
        // Plain constructor with an explicit created date set.
        Memory river = new Memory();
        river.setText("We walked along the river.");
        river.setCreatedDate(System.currentTimeMillis());
        data.insertMemory(river).blockingFirst();
        Memory rain = new Memory();
        rain.setText("Rainy day at home.");
        rain.setCreatedDate(System.currentTimeMillis());
        data.insertMemory(rain).blockingFirst();

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etSearch)).setText("RIVER");
        // the search runs once the typing has paused (wall clock) for the debounce delay
        Thread.sleep(600);
        // Idling with a duration advances the main looper's clock by 2 s, so callbacks posted with
        // delays in that window run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        RecyclerView list = activity.findViewById(R.id.rvSearch);
        // This polls up to 1000 times at 10 ms until the results list fills.
        for (int i = 0; i < 1000 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getItemCount());

        // comma-separated words find the memories holding any of them
        ((EditText) activity.findViewById(R.id.etSearch)).setText("river, home");
        Thread.sleep(600);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The loop waits while the count still equals the earlier single result, since the list
        // must grow from 1 to 2.
        for (int i = 0; i < 1000 && list.getAdapter().getItemCount() == 1; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
