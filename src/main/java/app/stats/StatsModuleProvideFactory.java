package app.stats;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;

/**
 * Bridges StatsModule to DaggerAppComponent for StatsViewModel.
 */
public final class StatsModuleProvideFactory {

  public static StatsViewModel proxyProvideStatsViewModel(
      StatsModule instance, SettingsProvider dataManager,
      SchedulerProvider schedulerProvider) {

    // The module result goes through Preconditions.checkNotNull with a message that forbids null.
    return Preconditions.checkNotNull(instance.provideViewModel(dataManager, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
