package app.calendar;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;

import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The month calendar, the calendar tab unless the vertical style is chosen. */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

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
        assertEquals(1, list.getAdapter().getItemCount());

        view.findViewById(R.id.btn_prev_date).performClick();
        MainTabs.idle();
        assertEquals(2, list.getAdapter().getItemCount());

        view.findViewById(R.id.btn_prev_date).performClick();
        MainTabs.idle();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvEmpty).getVisibility());
    }
}
