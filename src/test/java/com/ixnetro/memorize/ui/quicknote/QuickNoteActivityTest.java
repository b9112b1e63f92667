/*
 * Tests for the quick note screen. Setup swaps the io scheduler for trampoline and builds the
 * activity. Saving typed text must store exactly one memory with that text, toast note_saved and
 * finish. Saving with the field left empty must store nothing, toast empty_note_not_saved and
 * still finish.
 */
package com.ixnetro.memorize.ui.quicknote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.data.SettingsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuickNoteActivityTest {

    private SettingsProvider settings;
    private QuickNoteActivity activity;

    @Before
    public void start() {
        // With trampoline, the save's storage work has finished once the looper is idled, so
        // blockingFirst reads the stored result.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        settings = App.Companion.getDataManager(AppStart.start());
        activity = Robolectric.buildActivity(QuickNoteActivity.class).setup().get();
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void noteIsSavedAsMemory() {
        ((EditText) activity.findViewById(R.id.noteText)).setText("Bought fresh bread");
        activity.findViewById(R.id.saveButton).performClick();
        ShadowLooper.idleMainLooper();

        List<MemoryItem> memories = settings.loadAllMemories().blockingFirst();
        // A count of 1 relies on no memory being stored before the test.
        assertEquals(1, memories.size());
        assertEquals("Bought fresh bread", memories.get(0).getText());
        assertEquals(activity.getString(R.string.note_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyNoteIsNotSaved() {
        // No text is set, so the field stays empty.
        activity.findViewById(R.id.saveButton).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(settings.loadAllMemories().blockingFirst().isEmpty());
        assertEquals(activity.getString(R.string.empty_note_not_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
