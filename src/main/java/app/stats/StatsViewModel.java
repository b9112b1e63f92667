/*
 * Loads statistics from SettingsProvider and passes the result to the StatsListener payload.
 */
package app.stats;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.rx.SchedulerProvider;

import com.ixnetro.memorize.data.model.memory.StatisticsCount;

public final class StatsViewModel extends BaseViewModel<StatsListener> {

  private final SettingsProvider dataManager;

  public StatsViewModel(SettingsProvider d, SchedulerProvider sp) {
    super(d, sp);
    dataManager = d;
  }

  public void loadStats() {
    // The subscription joins the composite disposable. Each call starts a separate load that
    // reports to the payload on its own.
    getCompositeDisposable().add(
        CommonExtensionsKt.applySchedulersSingle(dataManager.getStatistics())
            .subscribe(this::onStatsLoaded, this::onStatsError));
  }

  private void onStatsLoaded(StatisticsCount c) {
    getPayload().onStatsCount(c);
  }

  /**
   * Errors are ignored here, so a failed load never reaches the listener.
   */
  private void onStatsError(Throwable e) {
    /*no-op*/
  }
}
