/*
 * Builds a LocationPickerPresenter from the settings and scheduler providers it is given, with no
 * other setup.
 */
package app.locationpicker;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class LocationPickerModule {

    public LocationPickerPresenter providePresenter(SettingsProvider dataManager,
                                                          SchedulerProvider schedulerProvider) {
        return new LocationPickerPresenter(dataManager, schedulerProvider);
    }
}
