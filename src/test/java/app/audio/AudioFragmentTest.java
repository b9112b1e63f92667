/*
 * Robolectric test of the audio tab. It stores a memory with one voice note, opens the tab, checks
 * that tapping the recording starts MemoryActivity, then deletes the note from its options popup
 * and confirms the dialog. Finally it checks that the memory's audio count drops to zero.
 * MainTabs.start sets up the data, and stop after each test tears it down.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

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
        // blockingFirst waits for the insert to finish before the memory is refreshed and the tab
        // opened.
        data.insertAudio(audio).blockingFirst();
        data.refreshMemory(audio.getMemoryId());
        // Index 4 opens the audio tab.
        MainActivity activity = MainTabs.open(4);
        View view = MainTabs.tab(activity).requireView();
        // The empty text is hidden because one recording exists.
        assertEquals(View.GONE, view.findViewById(R.id.tvEmpty).getVisibility());

        assertTrue(MainTabs.click((ViewGroup) view.findViewById(R.id.rvAudio), "Birdsong"));
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemoryActivity.class.getName(), reader.getComponent().getClassName());

        // Deleting the voice note from its options updates its memory's count.
        view.findViewById(R.id.ivAudioOptions).performClick();
        ((ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 3, 0);
        ((AlertDialog) MainTabs.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the delete finish before the count is read back.
        MainTabs.idle();
        assertEquals(0, data.getMemoryById(audio.getMemoryId()).blockingFirst().getAudioCount());
    }
}
