package app.viewmodels.memory;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import ne.Intrinsics;

public final class PresenterModule {
  /**
   * Builds a new presenter on every call from the given settings provider and schedulers.
   */
  public final MemoryFilterPresenter providePresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    Intrinsics.g(dataManager, "dataManager");
    Intrinsics.g(schedulerProvider, "schedulerProvider");
    return new MemoryFilterPresenter(dataManager, schedulerProvider);
  }
}
