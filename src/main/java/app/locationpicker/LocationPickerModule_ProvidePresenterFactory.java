package app.locationpicker;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import ed.c_2;
import ed.e_2;

public final class LocationPickerModule_ProvidePresenterFactory
        implements c_2<LocationPickerPresenter> {
    public static LocationPickerPresenter proxyProvidePresenter(
            LocationPickerModule instance,
            SettingsProvider settingsProvider,
            SchedulerProvider schedulerProvider) {
        // Checks the provided presenter against null. The message states that a non-@Nullable
        // provider must never return null.
        return e_2.c(
                instance.providePresenter(
                        settingsProvider, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
