/*
 * Robolectric tests of the month calendar tab, index 6. One steps back a day at a time with the
 * previous-date button and checks the list count. The other opens three items of the date popup
 * and checks which memories each one's dialog lists. back() builds times on today's day of the
 * month, and shown() reads an item's title and its dialog's texts.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;

import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.ui.main.MainActivity;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The month calendar, the calendar tab unless the vertical style is chosen. */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @After
    public void tearDown() {
        MainTabs.stop();
    }

    @Test
    public void calendarShowsTheMemoriesOfTheDayPickedWithTheArrows() {
        SettingsProvider data = MainTabs.start();
        data.setFirstRun(false);
        long now = System.currentTimeMillis();
        MainTabs.store(data, MainTabs.memory("Sea and sun", now));
        MainTabs.store(data, MainTabs.memory("Rainy walk", now - DAY));
        MainTabs.store(data, MainTabs.memory("Long talk", now - DAY));
        View view = MainTabs.tab(MainTabs.open(6)).requireView();
        RecyclerView list = view.findViewById(R.id.rvCalendar);
        // At first only today's memory is listed.
        assertEquals(1, list.getAdapter().getItemCount());

        view.findViewById(R.id.btn_prev_date).performClick();
        MainTabs.idle();
        // One step back reaches yesterday, which has two memories.
        assertEquals(2, list.getAdapter().getItemCount());

        view.findViewById(R.id.btn_prev_date).performClick();
        MainTabs.idle();
        // Two days back there are none, so the list hides and the empty text shows.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvEmpty).getVisibility());
    }

    /** A time a month or a year back on this day of the month. */
    private static long back(int field) {
        Calendar day;
        // Tries 1, 2 and more months or years back until the day of the month matches today's. On
        // 31 March, one month back lands on 28 or 29 February, so the loop goes on to 31 January.
        int back = 0;
        do {
            day = Calendar.getInstance();
            // The pre-increment makes the first try one unit back, never zero.
            day.add(field, -++back);
        } while (day.get(Calendar.DAY_OF_MONTH) != Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        return day.getTimeInMillis();
    }

    /** The title of the date popup's item, then the texts of the dialog that it opens. */
    private static String shown(MainActivity activity, int item) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(3, 0);
        MainTabs.idle();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String title = null;
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItemAtPosition(i)).getItemId() == item) {
                title = ((MenuItem) items.getItemAtPosition(i)).getTitle().toString();
                items.performItemClick(null, i, 0);
            }
        }
        // The dialog is dismissed before returning, so the next call starts with none open.
        Dialog dialog = MainTabs.dialog();
        String texts = MainTabs.texts(MainTabs.root(dialog));
        dialog.dismiss();
        return title + "\n" + texts;
    }

    @Test
    public void datePopupListsTheDayThisDayInEveryMonthAndInOtherYears() {
        SettingsProvider data = MainTabs.start();
        data.setFirstRun(false);
        MainTabs.store(data, MainTabs.memory("Sea and sun", System.currentTimeMillis()));
        MainTabs.store(data, MainTabs.memory("Rainy walk", back(Calendar.MONTH)));
        MainTabs.store(data, MainTabs.memory("Long talk", back(Calendar.YEAR)));
        MainActivity activity = MainTabs.open(6);

        // The day item lists only today's memory.
        String day = shown(activity, R.id.menu_calendar_view_memories);
        assertTrue(day.contains("Sea and sun") && !day.contains("Rainy walk"));
        String months = shown(activity, R.id.menu_calendar_history_month);
        // The month history lists the month-back and year-back memories, both on today's day of
        // the month, but not today's own.
        assertTrue(months.contains("Rainy walk") && months.contains("Long talk") && !months.contains("Sea and sun"));
        // The message carries the full texts, so a failure shows what was listed.
        assertTrue(months, months.contains(" - 2\n"));
        String years = shown(activity, R.id.menu_calendar_history_year);
        // The year history lists only the year-back memory.
        assertTrue(years.contains("Long talk") && !years.contains("Rainy walk"));
    }
}
