package app.di.settings;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import ne.k_2;

/**
 * Creates a new SettingsPresenter on every call; the module keeps no state.
 */
public final class SettingsPresenterModule {

    public final SettingsPresenter providePresenter(
            SettingsProvider dataManager,
            SchedulerProvider schedulerProvider) {
        k_2.g(dataManager, "dataManager");
        k_2.g(schedulerProvider, "schedulerProvider");
        return new SettingsPresenter(dataManager, schedulerProvider);
    }
}
