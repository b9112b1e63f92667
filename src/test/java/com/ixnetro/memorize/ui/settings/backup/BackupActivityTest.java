/*
 * Drives the backup screen through its data binding, with each test starting from a fresh app and
 * `BackupActivity`. One test flips the automatic backup switch and checks the sync and auto-backup
 * flags. The other confirms the folder prompt and answers the tree picker, then checks the stored
 * folder Uri.
 */
package com.ixnetro.memorize.ui.settings.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.data.SettingsProvider;
import app.databinding.SettingsBinding;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {

    private SettingsProvider settings;
    private BackupActivity activity;
    private SettingsBinding binding;

    @Before
    public void start() {
        settings = App.Companion.getDataManager(AppStart.start());
        activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        // The binding gives the tests direct access to the screen's views.
        binding = activity.getViewDataBinding();
    }

    @Test
    public void automaticBackupSwitchTurnsTheAutomaticDriveBackupOn() {
        assertFalse(settings.isSyncEnabled());
        // The switch turns on sync, while the separate auto-backup flag stays off.
        binding.checkboxSettings.performClick();
        assertTrue(settings.isSyncEnabled());
        assertFalse(settings.isAutoBackupOn());
    }

    @Test
    public void pickedBackupFolderIsStored() {
        binding.tvSettingTwo.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The folder is chosen with the document-tree picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());

        // A tree Uri in the external storage documents format, returned as the user's choice.
        Uri folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ABackups");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(folder));
        assertEquals(folder, settings.getBackupUri());
    }
}
