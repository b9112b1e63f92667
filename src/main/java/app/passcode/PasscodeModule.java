/*
 * Creates a new PasscodePresenter from the settings and scheduler providers on each call.
 */
package app.passcode;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class PasscodeModule {

    public final PasscodePresenter providePresenter(SettingsProvider dataManager,SchedulerProvider schedulerProvider) {
        return new PasscodePresenter(dataManager,schedulerProvider);
    }
}
