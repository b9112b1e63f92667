/*
 * Sets up files and database rows, runs CleaningService once, and checks which files are removed.
 * It creates photo and voice files in the app's folders plus a file under temp. One memory is
 * linked to the kept pair; a second memory is linked to the gone pair and then deleted, and orphan
 * has no row at all. The test calls the service's handler directly, waits until the four files
 * expected to go no longer exist, then asserts on all six files.
 */
package com.ixnetro.memorize.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.data.SettingsProvider;
import app.util.AppFiles;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.database.entity.Photo;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The clean-up run: photo and voice-note files that no stored row names, or whose memory was deleted,
 * are deleted, and the temp folder is emptied.
 */
@RunWith(RobolectricTestRunner.class)
public class CleaningServiceTest {

    private SettingsProvider data;

    @Test
    public void cleaningDeletesUnreferencedAndDeletedMemoriesFiles() throws Exception {
        App app = AppStart.start();
        data = App.Companion.getDataManager(app);
        File kept = new File(AppFiles.helper.photosPath(), "kept.jpg");
        File keptVoice = new File(AppFiles.helper.audioPath(), "kept.m4a");
        File gone = new File(AppFiles.helper.photosPath(), "gone.jpg");
        File goneVoice = new File(AppFiles.helper.audioPath(), "gone.m4a");
        File orphan = new File(AppFiles.helper.photosPath(), "orphan.jpg");
        File temp = new File(app.getFilesDir(), "temp/draft.jpg");
        // mkdirs creates the missing folders. createNewFile returns false for a file that already
        // exists, so the assert also catches files left over from an earlier run.
        for (File file : List.of(kept, keptVoice, gone, goneVoice, orphan, temp)) {
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile());
        }
        insertMemoryWith(kept, keptVoice);
        long deleted = insertMemoryWith(gone, goneVoice);
        // The memory is deleted by id after its photo and audio rows were linked by path. Its
        // files are still expected to go.
        data.deleteMemories(List.of(deleted));

        // The handler is called on a created service rather than through an intent. Deletion may
        // finish later, so the test waits before asserting.
        Robolectric.buildService(CleaningService.class).create().get().onHandleIntent(new Intent());
        AlarmJobIntentServiceTest.await(() -> !orphan.exists() && !temp.exists() && !gone.exists() && !goneVoice.exists());

        assertFalse(orphan.exists());
        assertFalse(temp.exists());
        assertFalse(gone.exists());
        assertFalse(goneVoice.exists());
        assertTrue(kept.exists());
        assertTrue(keptVoice.exists());
    }

    private long insertMemoryWith(File photoFile, File voiceFile) {
        Memory memory = Memory.Companion.newMemory();
        // The file name is used as the text only so the two memories differ.
        memory.setText(photoFile.getName());
        long id = data.insertMemory(memory).blockingFirst();
        Photo photo = new Photo();
        photo.setPath(photoFile.getPath());
        photo.setMemoryId(id);
        // blockingFirst makes sure each insert is written before the service runs.
        data.insertAllPhotos(List.of(photo)).blockingFirst();
        Audio audio = new Audio();
        audio.setPath(voiceFile.getPath());
        audio.setMemoryId(id);
        data.insertAllAudio(List.of(audio)).blockingFirst();
        return id;
    }
}
