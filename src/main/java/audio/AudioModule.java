package audio;

import app.audio.AudioViewModel;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

/**
 * Makes a new AudioViewModel for each AudioFragment injection.
 */
public final class AudioModule {
  public final AudioViewModel provideViewModel(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return new AudioViewModel(dataManager, schedulerProvider);
  }
}
