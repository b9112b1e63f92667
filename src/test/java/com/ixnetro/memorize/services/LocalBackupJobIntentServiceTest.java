/*
 * Tests LocalBackupJobIntentService, which writes dated zip backups into a picked folder. Each
 * test points the backup URI at a folder under the app's files through
 * FolderDocumentsProvider.pick, then calls the service's handler directly. The first test seeds
 * three old zips with rising modified times. After one run it expects the oldest to be pruned and
 * a new zip whose first entry holds the memory's text. The second test expects no "Memorize"
 * folder when backup is off, or when the last backup time is now. The third test expects two jobs
 * enqueued together to both stay pending.
 */
package com.ixnetro.memorize.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Intent;

import app.data.SettingsProvider;
import app.export.FolderDocumentsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.data.database.entity.Memory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.io.TextStreamsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The daily local backup as the job runs it on Android Q and later: a zip into the saved folder. */
@RunWith(RobolectricTestRunner.class)
public class LocalBackupJobIntentServiceTest {

    private App app;
    private SettingsProvider data;

    @Before
    public void setUp() {
        app = AppStart.start();
        data = App.Companion.getDataManager(app);
    }

    @Test
    public void backupPrunesToTwoOldBackupsAndWritesZipOfMemories() throws Exception {
        Memory memory = Memory.Companion.newMemory();
        memory.setText("Walked along the harbour");
        data.insertMemory(memory).blockingFirst();
        File folder = new File(app.getFilesDir(), "picked");
        data.setBackupUri(FolderDocumentsProvider.pick(folder));
        data.setBackupEnabled(true);
        File backupFolder = new File(folder, "Memorize");
        backupFolder.mkdirs();
        // This creates Memorize_20200101.zip to Memorize_20200103.zip, with modified times 1, 2
        // and 3 days after the epoch. The 01 file is therefore the oldest.
        for (int day = 1; day <= 3; day++) {
            File old = new File(backupFolder, "Memorize_2020010" + day + ".zip");
            assertTrue(old.createNewFile());
            old.setLastModified(day * 86400000L);
        }

        Robolectric.buildService(LocalBackupJobIntentService.class).create().get().onHandleWork(new Intent());
        // The last backup time moves off 0 once a run completes, which is the signal that the zip
        // was written.
        AlarmJobIntentServiceTest.await(() -> data.getLastBackupTime() != 0L);

        List<String> names = new ArrayList<>(List.of(backupFolder.list()));
        // Three files are the two newer old zips plus the new one. Removing the two expected names
        // leaves just the new zip's name.
        assertEquals(3, names.size());
        names.removeAll(List.of("Memorize_20200102.zip", "Memorize_20200103.zip"));
        assertEquals(1, names.size());
        try (ZipFile zip = new ZipFile(new File(backupFolder, names.get(0)))) {
            // Only the first entry is read, and the memory's text must appear in it.
            ZipEntry json = Collections.list(zip.entries()).get(0);
            assertTrue(TextStreamsKt.readText(new java.io.InputStreamReader(zip.getInputStream(json)))
                    .contains("Walked along the harbour"));
        }
    }

    @Test
    public void backupSkipsWhenOffOrAlreadyDoneToday() throws Exception {
        data.insertMemory(Memory.Companion.newMemory()).blockingFirst();
        File folder = new File(app.getFilesDir(), "picked");
        data.setBackupUri(FolderDocumentsProvider.pick(folder));
        LocalBackupJobIntentService service = Robolectric.buildService(LocalBackupJobIntentService.class).create().get();

        // The first run has backup still off. The second run has backup on but a last backup time
        // of now, so it counts as already done today.
        service.onHandleWork(new Intent());
        data.setBackupEnabled(true);
        data.setLastBackupTime(System.currentTimeMillis());
        service.onHandleWork(new Intent());
        // The wait ends only if the folder appears. When both runs skip, it uses its full ~10 s,
        // which gives any late write time to show before the check.
        AlarmJobIntentServiceTest.await(() -> new File(folder, "Memorize").exists());

        assertFalse(new File(folder, "Memorize").exists());
    }

    @Test
    public void backupJobAndReminderJobAreBothKeptWhenEnqueuedTogether() {
        AlarmJobIntentService.Companion.enqueueWork(app, new Intent());
        LocalBackupJobIntentService.ENQUEUER.enqueue(app, new Intent());

        // Two pending jobs show that neither enqueue replaced the other.
        assertEquals(2, app.getSystemService(JobScheduler.class).getAllPendingJobs().size());
    }
}
