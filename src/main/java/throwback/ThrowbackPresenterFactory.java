/*
 * Supplies the ThrowbackViewModel by calling ThrowbackModule.provideViewModel, which builds a new
 * one per call, and throws with the given message if that returns null.
 */
package throwback;

import viewmodel.ThrowbackViewModel;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;

public final class ThrowbackPresenterFactory {
  public static ThrowbackViewModel providePresenter(ThrowbackModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
