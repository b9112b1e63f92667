/*
 * Supplies a StatsViewModel, building a new one from the data and scheduler providers on each
 * call.
 */
package app.stats;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class StatsModule {
  public final StatsViewModel provideViewModel(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return new StatsViewModel(dataManager, schedulerProvider);
  }
}
