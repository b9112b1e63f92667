/*
 * Tests a Drive backup and restore round trip, and the messages shown when no account is signed
 * in. The first test runs a Python server script over a temp folder, reads the address it prints,
 * sets that as the Drive root URL and adds a Google account to the shadow AccountManager. It
 * stores a memory with one photo and one voice note, and signs in from BackupActivity. It shows
 * that an automatic upload on mobile data with Wi-Fi only set does nothing. It then backs up by
 * hand, deletes the rows and files, restores, and checks that text, paths and bytes come back. The
 * second test, with no account, drives restore, back up now, the upload service, sign-in and the
 * auto-sync switch, and checks what each one tells the user.
 */
package com.ixnetro.memorize.services.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.data.SettingsProvider;
import app.util.AppFiles;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.database.entity.Photo;
import com.ixnetro.memorize.services.AlarmJobIntentServiceTest;
import com.ixnetro.memorize.ui.settings.SettingsActivity;
import com.ixnetro.memorize.ui.settings.backup.BackupActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Drive backup (held back off Wi-Fi when it runs on its own with "Back up on Wi-Fi only"), then
 * restore into an emptied database, through the Drive stand-in server of stubs/;
 * and what the Drive jobs tell the user while no Google account is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveRoundTripTest {

    @Test
    public void backupThenRestoreBringsBackMemoryPhotoAndVoiceNote() throws Exception {
        File folder = Files.createTempDirectory("drive").toFile();
        // python3 must be on the PATH. Stderr is discarded so a full pipe cannot stall the server,
        // while stdout is kept for the address line.
        Process server = new ProcessBuilder("python3", "stubs/drive-server/drive_server.py", folder.getPath())
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try {
            String address = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            App app = AppStart.start();
            SettingsProvider data = App.Companion.getDataManager(app);
            data.setDriveRootUrl(address.substring(address.indexOf("http://")));
            // The account type "com.google" is what makes account lookups for a Google account
            // find it.
            shadowOf(AccountManager.get(app)).addAccount(new Account("ann@example.com", "com.google"));
            File photo = new File(AppFiles.helper.photosPath(), "ab12.jpg");
            File voice = new File(AppFiles.helper.audioPath(), "cd34.m4a");
            // Small known byte contents let the restored files be compared byte for byte.
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            Files.write(voice.toPath(), new byte[]{4, 5});
            Memory memory = Memory.Companion.newMemory();
            memory.setText("Picnic by the lake");
            long id = data.insertMemory(memory).blockingFirst();
            Photo p = new Photo();
            // The md5 and type or extension fields repeat each file's base name and suffix.
            p.setMd5("ab12");
            p.setType("jpg");
            p.setPath(photo.getPath());
            p.setMemoryId(id);
            data.insertAllPhotos(List.of(p)).blockingFirst();
            Audio a = new Audio();
            a.setMd5("cd34");
            a.setExtension("m4a");
            a.setPath(voice.getPath());
            a.setMemoryId(id);
            data.insertAllAudio(List.of(a)).blockingFirst();

            BackupActivity screen = Robolectric.buildActivity(BackupActivity.class).setup().get();
            screen.findViewById(R.id.textDriveSignIn).performClick();
            // Sign-in starts an activity for a result. The test answers with RESULT_OK and the
            // same intent as data, after which the added account's name is shown.
            Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, signIn);
            assertEquals("ann@example.com", ((TextView) screen.findViewById(R.id.textBackupAccount)).getText().toString());

            // The click turns Wi-Fi only on, and the active network is then set to mobile.
            screen.findViewById(R.id.switchBackupWifiOnly).performClick();
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
            // With AUTOMATIC set, the run counts as scheduled. On mobile data with Wi-Fi only, it
            // must leave the service not running.
            Robolectric.buildService(DriveUploadServiceNew.class).create().get()
                    .onHandleWork(new Intent().putExtra(DriveUploadServiceNew.AUTOMATIC, true));
            assertFalse(DriveUploadServiceNew.Companion.isRunning());

            // Back up now enqueues a job, and the first pending job must belong to
            // DriveUploadServiceNew. The handler then runs without AUTOMATIC, so it uploads even
            // though the network is still mobile.
            screen.findViewById(R.id.textBackUpNow).performClick();
            assertEquals(DriveUploadServiceNew.class.getName(),
                    app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0).getService().getClassName());
            Robolectric.buildService(DriveUploadServiceNew.class).create().get().onHandleWork(new Intent());
            AlarmJobIntentServiceTest.await(() -> data.getLastBackupTime() != 0L);
            // The count is read from the folder the server writes into.
            assertEquals(3, folder.list((dir, name) -> name.endsWith(".json")).length);

            // The memory's rows and both files are removed, so the restore has to bring back both
            // the database and the files.
            data.deleteMemory(id);
            data.deleteUnusedPhotos();
            data.deleteUnusedAudio();
            photo.delete();
            voice.delete();
            // llSettingsMiddle opens the restore dialog, and its positive button starts the
            // restore.
            screen.getViewDataBinding().llSettingsMiddle.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A stored audio row is taken as the sign that the restore has finished.
            AlarmJobIntentServiceTest.await(() -> !data.getAllAudio().blockingFirst().isEmpty());

            assertEquals("Picnic by the lake", data.loadAllMemories().blockingFirst().get(0).getText());
            assertEquals(photo.getPath(), data.getAllPhotos().blockingFirst().get(0).getPath());
            assertEquals(voice.getPath(), data.getAllAudio().blockingFirst().get(0).getPath());
            assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(photo.toPath()));
            assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(voice.toPath()));
        } finally {
            // The server is stopped even when an assertion fails.
            server.destroy();
        }
    }

    @Test
    public void withoutAGoogleAccountEveryDriveJobTellsTheUser() throws Exception {
        App app = AppStart.start();
        BackupActivity screen = Robolectric.buildActivity(BackupActivity.class).setup().get();
        // Every job is expected to show this same text while signed out.
        String signInFirst = app.getString(R.string.drive_sign_in_required);

        screen.getViewDataBinding().llSettingsMiddle.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The second-to-last dialog is the restore confirmation, which must have closed; the last
        // dialog holds the message.
        assertFalse(shown.get(shown.size() - 2).isShowing());
        assertEquals(signInFirst, message());

        screen.findViewById(R.id.textBackUpNow).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(signInFirst, message());
        // The upload handler reports through tvSettingFive on the screen rather than through a
        // dialog.
        Robolectric.buildService(DriveUploadServiceNew.class).create().get().onHandleWork(new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals(signInFirst, screen.getViewDataBinding().tvSettingFive.getText().toString());

        screen.findViewById(R.id.textDriveSignIn).performClick();
        Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A RESULT_OK sign-in with no account in AccountManager must lead to the no-account
        // message.
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, signIn);
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.drive_no_account), message());

        App.Companion.getDataManager(app).setCompact(true);
        CheckBox driveSwitch = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.switchAutoSync);
        driveSwitch.performClick();
        ShadowLooper.idleMainLooper();
        // Both the switch and the stored sync flag must stay off after the click.
        assertFalse(driveSwitch.isChecked() || App.Companion.getDataManager(app).isSyncEnabled());
        assertEquals(signInFirst, message());
    }

    private static String message() {
        // android.R.id.message is the message view of the latest dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
