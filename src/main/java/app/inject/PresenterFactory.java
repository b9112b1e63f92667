package app.inject;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import ne.k_2;

/**
 * Builds a Presenter from the settings source and the scheduler source. Both arguments are checked
 * before construction.
 */
public final class PresenterFactory {

    public final Presenter newPresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        k_2.g(dataManager, "dataManager");
        k_2.g(schedulerProvider, "schedulerProvider");
        return new Presenter(dataManager, schedulerProvider);
    }
}
