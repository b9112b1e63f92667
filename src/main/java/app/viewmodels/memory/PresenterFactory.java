/*
 * Dagger-style provider that builds the MemoryFilterPresenter through PresenterModule and uses
 * Preconditions.checkNotNull to reject a null result, so callers never receive null.
 */
package app.viewmodels.memory;

import dagger.internal.Preconditions;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class PresenterFactory {
  public static MemoryFilterPresenter provideMemoryFilterPresenter(PresenterModule module, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(module.providePresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

}
