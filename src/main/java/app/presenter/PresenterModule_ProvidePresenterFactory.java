/*
 * Gets the PhotoPresenter from PresenterModule. Dagger's Preconditions.checkNotNull throws a
 * NullPointerException with the given message if the module returns null.
 */
package app.presenter;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;

public final class PresenterModule_ProvidePresenterFactory {
    public static PhotoPresenter providePresenter(PresenterModule module, SettingsProvider dataManager,
            SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNull(module.providePhotoPresenter(dataManager, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
