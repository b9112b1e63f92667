/*
 * Checks that the calendar tab lists only the memories of the selected day and shows its empty
 * view on a day without any. MainTabs starts the app and returns its data store. The test then
 * stores one memory for today and one two days back, and opens the tab. It moves the calendar
 * between dates, idling the main looper after each move before reading the list's texts.
 */
package fragment.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.data.SettingsProvider;

import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Memory;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Runs after the test, even when an assertion fails, so the tabs that MainTabs started are
     * stopped before the next test.
     */
    @After
    public void tearDown() {
        MainTabs.stop();
    }

    @Test
    public void calendarShowsTheMemoriesOfThePickedDay() {
        SettingsProvider data = MainTabs.start();
        data.setFirstRun(false);
        data.setCalendarStyleEnabled(true);
        long now = System.currentTimeMillis();
        // A new memory as the app makes it, dated today.
        Memory today = Memory.Companion.newMemory();
        today.setText("Sea and sun");
        today.setPreviewText("Sea and sun");
        data.insertMemory(today).blockingFirst();
        MainTabs.store(data, MainTabs.memory("Rainy walk", now - 2 * DAY));
        CalendarFragment calendar = (CalendarFragment) MainTabs.tab(MainTabs.open(6));
        View view = calendar.requireView();

        String shown = MainTabs.texts(view.findViewById(R.id.rvCalendar));
        assertTrue(shown.contains("Sea and sun"));
        assertFalse(shown.contains("Rainy walk"));

        // "Rainy walk" was stored two days back, so that date lists it and drops today's memory.
        calendar.moveToDate(new Date(now - 2 * DAY));
        MainTabs.idle();
        shown = MainTabs.texts(view.findViewById(R.id.rvCalendar));
        assertTrue(shown.contains("Rainy walk"));
        assertFalse(shown.contains("Sea and sun"));

        // Yesterday holds neither memory, so the list is hidden and the empty view is shown
        // instead.
        calendar.moveToDate(new Date(now - DAY));
        MainTabs.idle();
        assertEquals(View.GONE, view.findViewById(R.id.rvCalendar).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.llEmpty).getVisibility());
    }
}
