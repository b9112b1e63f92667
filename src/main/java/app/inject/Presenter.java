package app.inject;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import ne.k_2;

public final class Presenter extends BaseViewModel<Object> {

    /**
     * Java requires the super call to come first. The base class therefore receives both arguments
     * before they are checked here.
     */
    public Presenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        k_2.g(dataManager, "dataManager");
        k_2.g(schedulerProvider, "schedulerProvider");
    }
}
