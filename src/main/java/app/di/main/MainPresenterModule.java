/*
 * Builds a new MemoryEditorPresenter from the settings and scheduler providers on each call, after
 * null checks that throw if either argument is null.
 */
package app.di.main;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class MainPresenterModule {

    public final MemoryEditorPresenter providePresenter(
            SettingsProvider dataManager,
            SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new MemoryEditorPresenter(dataManager, schedulerProvider);
    }
}
