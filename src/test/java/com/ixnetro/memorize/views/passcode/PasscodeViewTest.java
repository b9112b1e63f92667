/*
 * Checks that the passcode view in mode 1, given an expected code, rejects a wrong entry and
 * passes the matching one on. An anonymous listener reports a code length of 4 and records its
 * callbacks in two fields that the assertions read.
 */
package com.ixnetro.memorize.views.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasscodeViewTest {

    /**
     * Stays null until the view hands the listener an accepted passcode.
     */
    private String entered;
    /**
     * Counts how many times the view reported clearing its input.
     */
    private int cleared;

    @Test
    public void requestModeLetsOnlyTheExpectedPasscodeThrough() {
        PasscodeView view = new PasscodeView(ApplicationProvider.getApplicationContext(), null);
        view.setListener(new PasscodeView.PasscodeListener() {
            @Override
            public int getPasscodeLength() {
                return 4;
            }

            @Override
            public void onPasscodeEntered(String passcode) {
                entered = passcode;
            }

            @Override
            public void onPasscodeCleared() {
                cleared++;
            }

            @Override
            public void onAuthCancelled() {
            }
        });
        view.setMode(1);
        view.setExpectedPasscode("1234");

        // A wrong code must not reach onPasscodeEntered. Instead the view clears its input exactly
        // once.
        view.submitPasscode("4321");
        assertNull(entered);
        assertEquals(1, cleared);

        // This entry matches the expected code, so the listener receives it unchanged.
        view.submitPasscode("1234");
        assertEquals("1234", entered);
    }
}
