package app.stats;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import ed.c_2;
import ed.e_2;

/**
 * Bridges StatsModule to the c_2 contract for StatsViewModel.
 */
public final class StatsModuleProvideFactory implements c_2<StatsViewModel> {

  public static StatsViewModel proxyProvideStatsViewModel(
      StatsModule instance, SettingsProvider dataManager,
      SchedulerProvider schedulerProvider) {

    // The module result goes through e_2.c with a message that forbids null.
    return e_2.c(instance.provideViewModel(dataManager, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
