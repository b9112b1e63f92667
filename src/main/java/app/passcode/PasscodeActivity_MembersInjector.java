/*
 * Sets the activity's presenter field to the given presenter.
 */
package app.passcode;

import com.ixnetro.memorize.ui.lock.passcode.PasscodeActivity;

public final class PasscodeActivity_MembersInjector {

    public static void injectPresenter(PasscodeActivity instance, PasscodePresenter presenter) {
        instance.presenter = presenter;
    }
}
