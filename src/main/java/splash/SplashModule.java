package splash;

import launch.TextViewModel;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

/**
 * Makes a new TextViewModel for each SplashActivity injection.
 */
public final class SplashModule {
  public final TextViewModel provideViewModel(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return new TextViewModel(dataManager, schedulerProvider);
  }
}
