package app.di.main;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import ne.k_2;

/**
 * Creates a new MemoryEditorPresenter on every call; nothing is cached here, so any sharing is up
 * to the caller.
 */
public final class MainPresenterModule {

    public final MemoryEditorPresenter providePresenter(
            SettingsProvider dataManager,
            SchedulerProvider schedulerProvider) {
        k_2.g(dataManager, "dataManager");
        k_2.g(schedulerProvider, "schedulerProvider");
        return new MemoryEditorPresenter(dataManager, schedulerProvider);
    }
}
