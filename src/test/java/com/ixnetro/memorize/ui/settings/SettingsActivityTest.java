/*
 * Exercises the settings screen with Robolectric. Before each test the app is started and a fresh
 * `SettingsActivity` is built. Each test then clicks switches, rows and dialog items. It checks
 * the values stored in the shared `SettingsProvider` and the activities and services the shadow
 * activity recorded. The cases cover switch storage, lock types with and without premium, dark
 * theme scheduling, the swipe animation choice, and the media cleanup that runs before the backup
 * screen opens.
 */
package com.ixnetro.memorize.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Menu;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;
import app.export.SettingKey;
import app.util.AppFiles;
import app.util.AppUiHelper;
import app.util.PremiumCatalog;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.services.AlarmJobIntentServiceTest;
import com.ixnetro.memorize.services.CleaningService;
import com.ixnetro.memorize.ui.main.MainActivity;
import com.ixnetro.memorize.ui.settings.backup.BackupActivity;
import com.ixnetro.memorize.ui.lock.passcode.PasscodeActivity;

import android.content.Intent;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsProvider settings;
    private SettingsActivity activity;

    @Before
    public void start() {
        // The provider comes from the same started app the activity uses, so writes made through
        // the screen are visible here.
        settings = App.Companion.getDataManager(AppStart.start());
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void flippedSwitchIsStoredUnderItsSetting() {
        // Titles are shown by default, so one click must turn the setting off.
        assertTrue(settings.isTitleInMemory());
        activity.findViewById(R.id.switchShowTitles).performClick();
        assertFalse(settings.isTitleInMemory());
        // A flipped display switch restarts the screen, marking the new intent with
        // `EXTRA_RECREATED`.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("EXTRA_RECREATED", false));
    }

    /** Picks an entry of the lock-type dialog that the lock switch opens. */
    private void pickLockType(int which) {
        activity.findViewById(R.id.switchAppLock).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // `which` is the list position of the lock type clicked.
        dialog.getListView().performItemClick(null, which, which);
    }

    @Test
    public void passcodeLockIsFreeAndTheOtherLocksStayClosedWithoutPremium() {
        // Position 1 without premium starts nothing, and the lock type stays at -1.
        pickLockType(1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(-1, settings.getLockType());

        // Position 0, the passcode lock, needs no purchase. It opens `PasscodeActivity` to set a
        // new passcode and turn the lock on.
        pickLockType(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PasscodeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("CHANGE_PASSCODE", false));
        assertTrue(next.getBooleanExtra("ENABLE", false));
    }

    /** Opens the dialog a row starts, sets its boxes and picks Done, the toolbar's last item. */
    private static Dialog setInDialog(android.view.View row, int... checkedIds) {
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sign of each id gives the wanted state: a positive id is checked and a negative one
        // unchecked (`Math.abs` recovers the id). For example, `-R.id.cbSystem` unchecks the
        // system box.
        for (int id : checkedIds) ((CompoundButton) dialog.findViewById(Math.abs(id))).setChecked(id > 0);
        Menu menu = ((Toolbar) dialog.findViewById(R.id.toolbar)).getMenu();
        ((MenuBuilder) menu).performItemAction(menu.getItem(menu.size() - 1), 0);
        return dialog;
    }

    @Test
    public void darkThemeAndSwipeAnimationRowsSetWhatScreensShowAndBackupRowCleansMediaFiles() throws Exception {
        // The Theme section's dark theme row: a change starts the main screen again, dark.
        setInDialog(activity.findViewById(R.id.tvDarkTheme), R.id.cbSystem);
        assertTrue(App.Companion.isDarkTheme(activity));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // On a schedule the screens are dark from start to end only; "with colors" keeps the theme colour on the bars.
        settings.addPurchasedSku(PremiumCatalog.INSTANCE.skuForFeature(SettingKey.THEME));
        long now = System.currentTimeMillis();
        // The window runs from an hour ago to an hour ahead, so the current time falls inside it.
        settings.setDarkStartTime(now - 3600000);
        settings.setDarkEndTime(now + 3600000);
        setInDialog(activity.findViewById(R.id.tvDarkTheme), -R.id.cbSystem, R.id.cbTime, R.id.rbWithColors);
        assertTrue(App.Companion.isDarkTheme(activity));
        // In the "with colors" mode the bar background equals the theme colour.
        assertEquals(App.Companion.getThemeColor(activity), AppUiHelper.getBackgroundColor(activity));
        // Moving the end to half an hour ago puts the current time outside the window, so the
        // theme is no longer dark.
        settings.setDarkEndTime(now - 1800000);
        assertFalse(App.Companion.isDarkTheme(activity));

        // The swipe animation row stores the animation the reader plays.
        settings.addPurchasedSku(PremiumCatalog.INSTANCE.skuForFeature(SettingKey.SWIPE_ANIMATION));
        activity.findViewById(R.id.tvSwipeAnimation).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rvAnimations);
        // The list is measured and laid out by hand so it binds view holders. Without this,
        // `findViewHolderForAdapterPosition` finds none.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((Toolbar) ShadowDialog.getLatestDialog().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_done, 0);
        // The animation is stored as the string at the clicked position of the `animation_styles`
        // array.
        assertEquals(activity.getResources().getStringArray(R.array.animation_styles)[2], settings.getAnimation());

        // Backup and restore: photo files no memory holds are deleted before the backup screen opens.
        File orphan = new File(AppFiles.helper.photosPath(), "deleted.jpg");
        // The photos folder may not exist yet in a fresh test app, so it is created before the
        // file.
        orphan.getParentFile().mkdirs();
        assertTrue(orphan.createNewFile());
        activity.mViewModel.onBackupClick(null);
        assertEquals(BackupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The cleaning service is only recorded as started, so the test builds it and delivers its
        // start command itself.
        Intent clean = shadowOf(activity).getNextStartedService();
        assertEquals(CleaningService.class.getName(), clean.getComponent().getClassName());
        Robolectric.buildService(CleaningService.class, clean).create().startCommand(0, 1);
        // Deletion finishes asynchronously, so the test waits until the orphan file is gone.
        AlarmJobIntentServiceTest.await(() -> !orphan.exists());
        assertFalse(orphan.exists());
    }
}
