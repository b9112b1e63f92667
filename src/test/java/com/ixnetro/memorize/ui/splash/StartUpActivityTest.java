/*
 * Checks where the start-up screen leads for each lock setting. The screen does its work after a
 * delay, so each test idles the main looper 500 ms before reading the started intents. With no
 * lock it goes to the main screen and finishes. With a passcode lock it opens the lock screen for
 * a result and continues only on success. With lock type 2 a single dialog appears after the app
 * comes back.
 */
package com.ixnetro.memorize.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.ui.lock.passcode.PasscodeActivity;
import com.ixnetro.memorize.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest {

    @Test
    public void withNoLockGoesOnToMain() {
        AppStart.start();
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        // Lets the delayed start run before the started intents are checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The start-up screen finishes once it has handed over to the main screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withPasscodeLockOpensTheLockScreenAndGoesOnOnlyWhenUnlocked() {
        // Lock type 0 is the passcode lock, set before the activity is built so start-up sees it.
        App.Companion.getDataManager(AppStart.start()).setLockType(0);
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult lock = shadow.getNextStartedActivityForResult();
        assertEquals(PasscodeActivity.class.getName(), lock.intent.getComponent().getClassName());
        // A successful unlock lets start-up go on to the main screen.
        shadow.receiveResult(lock.intent, Activity.RESULT_OK, new Intent());
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Leaving the lock screen without unlocking closes the app instead.
        StartUpActivity cancelled = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        shadow = shadowOf(cancelled);
        // Cancelling sends no data. The next started activity is still the lock screen, not the
        // main screen, and start-up finishes.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(PasscodeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void passwordLockIsAskedOnceWhenTheAppComesBack() {
        // Lock type 2 is set before start-up, so the password prompt is expected.
        App.Companion.getDataManager(AppStart.start()).setLockType(2);
        ActivityController<StartUpActivity> controller = Robolectric.buildActivity(StartUpActivity.class).setup();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Runs the activity through a background-and-return cycle.
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Across the first start and the return, exactly one dialog has been shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
