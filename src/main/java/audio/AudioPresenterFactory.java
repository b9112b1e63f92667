/*
 * Passes the settings and scheduler providers to AudioModule.provideViewModel and returns its view
 * model, while Dagger's Preconditions.checkNotNull throws with the given message when that is
 * null.
 */
package audio;

import app.audio.AudioViewModel;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;

public final class AudioPresenterFactory {
  public static AudioViewModel providePresenter(AudioModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
