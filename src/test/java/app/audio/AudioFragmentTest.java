package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.data.SettingsProvider;

import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.ui.main.MainActivity;
import com.ixnetro.memorize.ui.read.MemoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioFragmentTest {

    @After
    public void tearDown() {
        MainTabs.stop();
    }

    @Test
    public void audioTabListsRecordingsAndOpensTheirMemory() {
        SettingsProvider data = MainTabs.start();
        Audio audio = new Audio();
        audio.setLabel("Birdsong");
        audio.setPath("/sdcard/birdsong.m4a");
        audio.setDate(System.currentTimeMillis());
        audio.setMemoryId(MainTabs.store(data, MainTabs.memory("Sea and sun", System.currentTimeMillis())));
        data.insertAudio(audio).blockingFirst();
        MainActivity activity = MainTabs.open(4);
        View view = MainTabs.tab(activity).requireView();
        assertEquals(View.GONE, view.findViewById(R.id.tvEmpty).getVisibility());

        assertTrue(MainTabs.click((ViewGroup) view.findViewById(R.id.rvAudio), "Birdsong"));
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemoryActivity.class.getName(), reader.getComponent().getClassName());
    }
}
