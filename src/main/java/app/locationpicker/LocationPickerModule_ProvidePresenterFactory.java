/*
 * Gets the presenter from the given module's providePresenter and passes it through Dagger's
 * Preconditions.checkNotNull, which throws a NullPointerException with the shown message if the
 * module returns null.
 */
package app.locationpicker;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;

public final class LocationPickerModule_ProvidePresenterFactory {
    public static LocationPickerPresenter proxyProvidePresenter(
            LocationPickerModule instance,
            SettingsProvider settingsProvider,
            SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNull(
                instance.providePresenter(
                        settingsProvider, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
