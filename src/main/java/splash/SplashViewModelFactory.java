/*
 * Wraps SplashModule.provideViewModel for the injector and turns a null result into a failure
 * through Dagger's checkNotNull, which throws with the given message.
 */
package splash;

import launch.TextViewModel;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;

public final class SplashViewModelFactory {
  public static TextViewModel provideViewModel(SplashModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
