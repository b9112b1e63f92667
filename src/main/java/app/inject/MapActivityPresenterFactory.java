package app.inject;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a MapActivityPresenter from the settings source and the scheduler source. Both arguments are checked
 * before construction.
 */
public final class MapActivityPresenterFactory {

    public final MapActivityPresenter newPresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new MapActivityPresenter(dataManager, schedulerProvider);
    }
}
