/*
 * Checks the passcode screen in its two uses. In set-up from settings it stores a typed code and
 * returns RESULT_OK; when unlocking at start-up it opens MainActivity only for the stored code.
 * open builds the starting intent with the three extras the tests pass. type presses keypad
 * buttons found by their label, so a digit with no matching button is silently skipped.
 */
package com.ixnetro.memorize.ui.lock.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.data.SettingsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasscodeActivityTest {

    private App app;
    private SettingsProvider settings;

    @Before
    public void start() {
        app = AppStart.start();
        settings = App.Companion.getDataManager(app);
    }

    /**
     * open(true, true) starts the screen as the set-up test needs and open(false, false) as the
     * unlock test needs. ENABLE is true in both.
     */
    private PasscodeActivity open(boolean changePasscode, boolean backClose) {
        Intent intent = new Intent(app, PasscodeActivity.class);
        intent.putExtra("CHANGE_PASSCODE", changePasscode);
        intent.putExtra("ENABLE", true);
        intent.putExtra("BACK_CLOSE", backClose);
        return Robolectric.buildActivity(PasscodeActivity.class, intent).setup().get();
    }

    /** Presses the keypad's digit buttons as a user would. */
    private static void type(View view, String digits) {
        // Four digits make a full code in these tests, and the screen acts on the fourth press
        // with no confirm button.
        for (char digit : digits.toCharArray()) {
            press(view, String.valueOf(digit));
        }
    }

    /**
     * Searches the view tree depth first and clicks the first Button whose text equals the label.
     * It returns performClick's result for that button, or false if no button matches.
     * contentEquals compares the CharSequence text without converting it to a String.
     */
    private static boolean press(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void newPasscodeFromSettingsIsStored() {
        // As the settings screen starts it for the passcode lock.
        PasscodeActivity activity = open(true, true);
        type(activity.getViewDataBinding().passcodeView, "1234");

        // Set-up stores the code as the password and sets lock type 0.
        assertEquals("1234", settings.getPassword());
        assertEquals(0, settings.getLockType());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyTheStoredPasscodeOpensTheMainScreen() {
        settings.setLockType(0);
        settings.setPasscode("1234");
        // As the start-up screen starts it for lock type 0.
        PasscodeActivity activity = open(false, false);
        View passcodeView = activity.getViewDataBinding().passcodeView;

        // A wrong code starts nothing and leaves the screen open for another try.
        type(passcodeView, "4321");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        type(passcodeView, "1234");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful unlock leaves the stored code unchanged.
        assertEquals("1234", settings.getPassword());
        assertTrue(activity.isFinishing());
    }
}
