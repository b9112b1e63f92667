/*
 * Checks that the throwback screen lists a memory only when it falls on today's date in an earlier
 * year. Three memories are inserted with dates shifted from now, then the activity is built. A
 * polling loop drains the main looper until the list has items, and then the item count and the
 * latest dialog are checked.
 */
package com.ixnetro.memorize.ui.throwback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Memory;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ThrowbackActivityTest {

    @Test
    public void listsMemoriesOfThisDayInEarlierYearsBehindThePremiumDialog() throws InterruptedException {
        App app = AppStart.start();
        SettingsProvider data = App.Companion.getDataManager(app);
        // today a year ago (listed), today this year and yesterday a year ago (both left out)
        int[][] yearsAndDays = {{-1, 0}, {0, 0}, {-1, -1}};
        // Each pair is {years, days} added to the current time, so {-1, 0} is this same moment one
        // year back.
        for (int[] offset : yearsAndDays) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.YEAR, offset[0]);
            // The day shift is applied after the year shift, so {-1, -1} lands on yesterday a year
            // ago.
            day.add(Calendar.DAY_OF_YEAR, offset[1]);
            Memory memory = new Memory();
            memory.setText("memory");
            memory.setCreatedDate(day.getTimeInMillis());
            data.insertMemory(memory).blockingFirst();
        }

        ThrowbackActivity activity = Robolectric.buildActivity(ThrowbackActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvMemories);
        // Waits up to about 10 seconds, ending at the first non-zero count, so the assertion below
        // sees whatever rows have arrived by then.
        for (int i = 0; i < 1000 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Only the {-1, 0} memory falls on this day in an earlier year, so exactly one row is
        // expected.
        assertEquals(1, list.getAdapter().getItemCount());
        // the throwback feature is premium: an unpaid user is offered the upgrade
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
