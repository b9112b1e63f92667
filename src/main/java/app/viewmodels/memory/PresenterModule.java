/*
 * Module method that checks both dependencies are non-null and builds a new MemoryFilterPresenter
 * from them on each call, with no caching.
 */
package app.viewmodels.memory;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterModule {
  public final MemoryFilterPresenter providePresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    Intrinsics.checkNotNullParameter(dataManager, "dataManager");
    Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
    return new MemoryFilterPresenter(dataManager, schedulerProvider);
  }
}
