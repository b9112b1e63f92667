/*
 * View model for the map screen with no behavior beyond its base class. The constructor passes the
 * data manager and scheduler provider up, then throws if either was null.
 */
package app.inject;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class MapActivityPresenter extends BaseViewModel<Object> {

    public MapActivityPresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
    }
}
