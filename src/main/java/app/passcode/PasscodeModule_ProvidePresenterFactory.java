/*
 * Calls the module's providePresenter and throws with the given message if it returns null, so a
 * presenter returned from here is never null.
 */
package app.passcode;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;

public final class PasscodeModule_ProvidePresenterFactory {

    public static PasscodePresenter providePresenter(
            PasscodeModule instance,
            SettingsProvider dataManager,
            SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNull(
                instance.providePresenter(dataManager,schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
