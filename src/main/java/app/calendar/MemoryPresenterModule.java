/*
 * Builds a MemoryPresenter from the given SettingsProvider and SchedulerProvider, a new instance
 * per call.
 */
package app.calendar;

import app.rx.SchedulerProvider;

import app.data.SettingsProvider;

public final class MemoryPresenterModule {

  public MemoryPresenter providePresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return new MemoryPresenter(dataManager, schedulerProvider);
  }
}
