/*
 * Supplies the FontPresenter for injection, building it from the settings provider and scheduler
 * provider after checking that neither is null.
 */
package app.font;

import app.data.SettingsProvider;

import app.rx.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class FontPresenterModule {
    public final FontPresenter provideFontPresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new FontPresenter(dataManager, schedulerProvider);
    }
}
