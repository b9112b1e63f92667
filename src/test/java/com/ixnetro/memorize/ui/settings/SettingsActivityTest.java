package com.ixnetro.memorize.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;

import app.data.SettingsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.ui.lock.passcode.PasscodeActivity;

import android.content.Intent;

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
        settings = App.Companion.getDataManager(AppStart.start());
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void flippedSwitchIsStoredUnderItsSetting() {
        assertTrue(settings.isTitleInMemory());
        activity.findViewById(R.id.switchShowTitles).performClick();
        assertFalse(settings.isTitleInMemory());
    }

    /** Picks an entry of the lock-type dialog that the lock switch opens. */
    private void pickLockType(int which) {
        activity.findViewById(R.id.switchAppLock).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
    }

    @Test
    public void passcodeLockIsFreeAndTheOtherLocksStayClosedWithoutPremium() {
        pickLockType(1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(-1, settings.getLockType());

        pickLockType(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PasscodeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("CHANGE_PASSCODE", false));
        assertTrue(next.getBooleanExtra("ENABLE", false));
    }
}
