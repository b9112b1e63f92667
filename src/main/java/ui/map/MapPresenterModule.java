/*
 * Supplies presenters: each providePresenter call constructs a new MapPresenter from the given
 * settings and scheduler providers.
 */
package ui.map;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class MapPresenterModule {

    /**
     * @return new instance of presenter
     */
    public final MapPresenter providePresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        return new MapPresenter(dataManager, schedulerProvider);
    }
}
