/*
 * Dependency module that builds the purchases presenter from the settings provider and scheduler
 * provider it is given.
 */
package app.purchases;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasesModule {
    /**
     * Makes a new presenter on every call; any scoping or reuse is left to the caller.
     */
    public final PurchasesPresenter providePresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new PurchasesPresenter(dataManager, schedulerProvider);
    }
}
