/*
 * Static bridge that obtains a SettingsPresenter from SettingsPresenterModule. If the module
 * returns null, it throws a NullPointerException with a fixed message instead of handing null on.
 */
package app.di.settings;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;


public final class SettingsPresenterFactory {

    public static SettingsPresenter proxyProvidePresenter(SettingsPresenterModule instance,
                                                          SettingsProvider dataManager,
                                                          SchedulerProvider schedulerProvider) {
        return dagger.internal.Preconditions.checkNotNull(instance.providePresenter(dataManager, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
