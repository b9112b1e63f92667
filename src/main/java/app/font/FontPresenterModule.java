package app.font;

import app.data.SettingsProvider;

import app.rx.SchedulerProvider;

import ne.k_2;

public final class FontPresenterModule {
    public final FontPresenter provideFontPresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        k_2.g(dataManager, "dataManager");
        k_2.g(schedulerProvider, "schedulerProvider");
        return new FontPresenter(dataManager, schedulerProvider);
    }
}
