/*
 * Builds a new LocationsViewModel from the settings provider and scheduler provider on every call.
 */
package app.location.dialog;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class LocationsModule {
    public final LocationsViewModel provideViewModel(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        return new LocationsViewModel(dataManager, schedulerProvider);
    }
}
