package app.memory.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.data.SettingsProvider;

import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoryListFragmentTest {

    @After
    public void tearDown() {
        MainTabs.stop();
    }

    @Test
    public void listTabShowsStoredMemories() {
        SettingsProvider data = MainTabs.start();
        MainTabs.store(data, MainTabs.memory("Sea and sun", System.currentTimeMillis()));
        MainActivity activity = MainTabs.open(3);
        View view = MainTabs.tab(activity).requireView();
        assertTrue(MainTabs.texts(view.findViewById(R.id.rvList)).contains("Sea and sun"));
        assertEquals(View.GONE, view.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void noMemoriesShowsTheEmptyText() {
        MainTabs.start().setFirstRun(false);
        View view = MainTabs.tab(MainTabs.open(3)).requireView();
        assertEquals(View.GONE, view.findViewById(R.id.rvList).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvEmpty).getVisibility());
    }
}
