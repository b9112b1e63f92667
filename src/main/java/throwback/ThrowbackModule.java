package throwback;

import viewmodel.ThrowbackViewModel;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

/**
 * Makes a new ThrowbackViewModel for each ThrowbackActivity injection.
 */
public final class ThrowbackModule {
  public final ThrowbackViewModel provideViewModel(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return new ThrowbackViewModel(dataManager, schedulerProvider);
  }
}
