package app.mood;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;

/**
 * Bridges MoodModule to DaggerAppComponent for MoodViewModel.
 */
public final class MoodModuleProvideFactory {

  public static MoodViewModel proxyProvideMoodViewModel(MoodModule instance,
      SettingsProvider d, SchedulerProvider sp) {

    // The module result goes through Preconditions.checkNotNull with a message that forbids null.
    return Preconditions.checkNotNull(instance.provideViewModel(d, sp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
