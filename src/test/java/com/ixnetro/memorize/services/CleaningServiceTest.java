package com.ixnetro.memorize.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.data.SettingsProvider;
import app.util.AppFiles;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.data.database.entity.Photo;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The clean-up run: photo files no stored photo names are deleted, and the temp folder is emptied. */
@RunWith(RobolectricTestRunner.class)
public class CleaningServiceTest {

    @Test
    public void cleaningDeletesUnreferencedPhotosAndTempFiles() throws Exception {
        App app = AppStart.start();
        SettingsProvider data = App.Companion.getDataManager(app);
        File photos = new File(AppFiles.helper.photosPath());
        photos.mkdirs();
        File stored = new File(photos, "stored.jpg");
        File orphan = new File(photos, "orphan.jpg");
        File temp = new File(app.getFilesDir(), "temp/draft.jpg");
        temp.getParentFile().mkdirs();
        for (File file : List.of(stored, orphan, temp)) {
            assertTrue(file.createNewFile());
        }
        Photo photo = new Photo();
        photo.setPath(stored.getPath());
        data.insertAllPhotos(List.of(photo)).blockingFirst();

        Robolectric.buildService(CleaningService.class).create().get().onHandleIntent(new Intent());
        AlarmJobIntentServiceTest.await(() -> !orphan.exists() && !temp.exists());

        assertFalse(orphan.exists());
        assertFalse(temp.exists());
        assertTrue(stored.exists());
    }
}
