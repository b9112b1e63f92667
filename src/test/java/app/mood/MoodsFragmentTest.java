/*
 * Tests the moods tab, opened with open(0). Moods stored with one memory each show in the list,
 * and clicking one opens a dialog with only its memories. A mood added through the add button and
 * icon picker is stored with the icon picked. Each test starts the app through MainTabs.start, and
 * tearDown stops it.
 */
package app.mood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;
import app.databinding.MainActivityBinding2;
import app.databinding.MoodDialogBaseBinding;
import app.ui.mood.MoodIcons;

import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.database.entity.Mood;
import com.ixnetro.memorize.data.model.memory.MoodItem;
import com.ixnetro.memorize.ui.main.MainActivity;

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

    /**
     * Inserts a mood with a fixed icon name and colour, then stores one memory pointing at it. The
     * returned id is cast to int for setMood.
     */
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
        // The progress view is gone once the moods have loaded.
        assertEquals(View.GONE, view.findViewById(R.id.progress).getVisibility());

        // Clicking Calm filters to its one memory, so the Angry mood's text must be absent.
        assertTrue(MainTabs.click(moods, "Calm"));
        String shown = MainTabs.texts(MainTabs.root(MainTabs.dialog()));
        assertTrue(shown.contains("Sea and sun"));
        assertFalse(shown.contains("Rainy walk"));
    }

    @Test
    public void iconPickedForANewMoodIsStoredWithIt() {
        SettingsProvider data = MainTabs.start();
        MainActivity activity = MainTabs.open(0);
        // The add button is reached through the data binding of the activity's content view.
        MainActivityBinding2 content = DataBindingUtil.getBinding(activity.findViewById(R.id.contentMain));
        content.fab.performClick();
        Dialog add = MainTabs.dialog();
        ((EditText) add.findViewById(R.id.etMoodName)).setText("Sleepy");
        // The dialog's form is the first child of its content frame, and its binding gives the
        // colour circle. Clicking the circle opens the icon picker as the next dialog.
        View form = ((ViewGroup) add.findViewById(android.R.id.content)).getChildAt(0);
        ((MoodDialogBaseBinding) DataBindingUtil.getBinding(form)).colorCircle.performClick();
        RecyclerView groups = MainTabs.dialog().findViewById(R.id.rvMoodSelection);
        // The group list is laid out before its child at position 1 is read, since a RecyclerView
        // creates no children until it is laid out.
        layOut(groups);
        RecyclerView icons = groups.getChildAt(1).findViewById(R.id.rvMoodImage);
        layOut(icons);
        // The icon at position 2 of group 1 is picked, and ivMoodDone saves the new mood.
        icons.getChildAt(2).performClick();
        add.findViewById(R.id.ivMoodDone).performClick();
        MainTabs.idle();
        // The expected value is the resource entry name of the same group and position in
        // MoodIcons, which is the form the stored mood's icon takes.
        String picked = activity.getResources().getResourceEntryName(MoodIcons.Companion.getMoodCategories().get(1).getList().get(2));
        String stored = null;
        for (MoodItem mood : data.getAllMoods().blockingFirst()) {
            if (mood.getName().equals("Sleepy")) stored = mood.getIcon();
        }
        assertEquals(picked, stored);
    }

    /**
     * Measures and lays out the view at exactly 1080 by 1920 px, so a RecyclerView creates the
     * children on screen.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
