/*
 * Builds the ReadPresenter from a settings provider and a scheduler provider, and rejects null
 * arguments first; each call returns a new presenter.
 */
package app.memory.read;

import kotlin.jvm.internal.Intrinsics;

import app.rx.SchedulerProvider;

import app.data.SettingsProvider;

public final class ReadModule {

    public final ReadPresenter providePresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new ReadPresenter(dataManager, schedulerProvider);
    }

}
