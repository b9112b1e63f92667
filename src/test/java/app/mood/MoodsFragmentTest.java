package app.mood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import app.data.SettingsProvider;

import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.database.entity.Mood;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoodsFragmentTest {

    @After
    public void tearDown() {
        MainTabs.stop();
    }

    private static void mood(SettingsProvider data, String name, String memoryText) {
        long mood = data.insertMood(new Mood(name, "ic_emoticon_happy_1_white", 0xff3366cc)).blockingFirst();
        Memory memory = MainTabs.memory(memoryText, System.currentTimeMillis());
        memory.setMood((int) mood);
        MainTabs.store(data, memory);
    }

    @Test
    public void moodsTabListsMoodsAndFiltersMemoriesByOne() {
        SettingsProvider data = MainTabs.start();
        mood(data, "Calm", "Sea and sun");
        mood(data, "Angry", "Rainy walk");
        View view = MainTabs.tab(MainTabs.open(0)).requireView();
        // The first run stores the five default moods once.
        assertEquals(7, data.getAllMoods().blockingFirst().size());
        ViewGroup moods = view.findViewById(R.id.rvMoodsList);
        assertTrue(MainTabs.texts(moods).contains("Angry"));
        assertEquals(View.GONE, view.findViewById(R.id.progress).getVisibility());

        assertTrue(MainTabs.click(moods, "Calm"));
        String shown = MainTabs.texts(MainTabs.root(MainTabs.dialog()));
        assertTrue(shown.contains("Sea and sun"));
        assertFalse(shown.contains("Rainy walk"));
    }
}
