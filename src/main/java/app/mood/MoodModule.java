/*
 * Supplies a new MoodViewModel built from the settings and scheduler providers.
 */
package app.mood;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class MoodModule {

  public final MoodViewModel provideViewModel(SettingsProvider d, SchedulerProvider sp) {
    return new MoodViewModel(d, sp);
  }
}
