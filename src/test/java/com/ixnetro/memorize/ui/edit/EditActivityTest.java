/*
 * Drives the memory editor end to end under Robolectric. Each test starts the app, opens
 * EditActivity, waits until the editor's new row appears in storage, then types or taps and checks
 * either the field's text or the stored memory. Waiting alternates short sleeps with draining the
 * main looper, because the editor's storage work answers there. Saving and deleting both go
 * through the back key, so the tests poll isFinishing before they read storage.
 */
package com.ixnetro.memorize.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.data.SettingsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    @Test
    public void writtenMemoryIsStoredOnSave() throws InterruptedException {
        SettingsProvider data = App.Companion.getDataManager(AppStart.start());
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        // The editor stores a new row first, then loads its text; both answer on the main looper.
        for (int i = 0; i < 1000 && (i < 100 || data.getMemoryIdList().isEmpty()); i++) {
            // Each round sleeps 10 ms and drains the main looper. The loop runs at least 100
            // rounds, so the text load after the insert also lands, and it stops after 1000 rounds
            // (about ten seconds) even if no row shows up.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ((EditText) activity.findViewById(R.id.etTitle)).setText("A day out");
        ((EditText) activity.findViewById(R.id.etMemory)).setText("We walked by the sea.");
        // The back key is the save path, and the stored values are read only once the activity
        // reports it is finishing, with a wait of at most about ten seconds.
        activity.onBackPressed();
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        List<Integer> ids = data.getMemoryIdList();
        // blockingFirst takes the first value the stream emits. The single id is the row the
        // editor created when it started.
        MemoryItem stored = data.getMemoryById(ids.get(0)).blockingFirst();
        assertEquals(1, ids.size());
        assertEquals("A day out", stored.getTitle());
        assertEquals("We walked by the sea.", stored.getText());
    }

    @Test
    public void formattingBarAndBottomIconsChangeTheText() throws InterruptedException {
        SettingsProvider data = App.Companion.getDataManager(AppStart.start());
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        for (int i = 0; i < 1000 && (i < 100 || data.getMemoryIdList().isEmpty()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        EditText text = activity.findViewById(R.id.etMemory);
        text.setText("Boats and gulls");
        text.setSelection(0, 5);
        // Bold wraps the selected "Boats" (offsets 0 to 5) as " **Boats** ", which adds three
        // characters on each side, so the text grows from 15 to 21 characters.
        activity.findViewById(R.id.img_bold).performClick();
        assertEquals(" **Boats**  and gulls", text.getText().toString());
        // In the bolded text, offsets 12 to 21 hold "and gulls". Header 1 inserts a line break and
        // "# " in front of that selection.
        text.setSelection(12, 21);
        activity.findViewById(R.id.img_header1).performClick();
        assertEquals(" **Boats**  \n# and gulls", text.getText().toString());
        // The undo button is found by its view tag. It takes back only the last edit, the header,
        // and leaves the bold in place.
        activity.getWindow().getDecorView().findViewWithTag("undo").performClick();
        assertEquals(" **Boats**  and gulls", text.getText().toString());
        // A numbered list goes on from the line above.
        text.setText("1. Eggs\n");
        // The caret sits at offset 8, just after the newline, on the empty line below "1. Eggs".
        text.setSelection(8);
        activity.findViewById(R.id.img_order_list).performClick();
        assertEquals("1. Eggs\n2. ", text.getText().toString());

        // Going back from a memory left empty deletes it.
        text.setText("");
        activity.onBackPressed();
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(data.getMemoryIdList().isEmpty());
    }
}
