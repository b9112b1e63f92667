package app.mood;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import ed.c_2;
import ed.e_2;

/**
 * Bridges MoodModule to the c_2 contract for MoodViewModel.
 */
public final class MoodModuleProvideFactory implements c_2<MoodViewModel> {

  public static MoodViewModel proxyProvideMoodViewModel(MoodModule instance,
      SettingsProvider d, SchedulerProvider sp) {

    // The module result goes through e_2.c with a message that forbids null.
    return e_2.c(instance.provideViewModel(d, sp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
