package app.lock.pattern;

import ne.k_2;

import app.data.SettingsProvider;

import app.rx.SchedulerProvider;

public final class PatternModule {

    /**
     * Returns a new presenter on every call, holding the given settings and scheduler providers.
     */
    public final PatternPresenter providePatternPresenter(SettingsProvider dataManager,
                                             SchedulerProvider schedulerProvider) {
        k_2.g(dataManager, "dataManager");
        k_2.g(schedulerProvider, "schedulerProvider");
        return new PatternPresenter(dataManager, schedulerProvider);
    }
}
