/*
 * Asks the module for a presenter and passes it through Preconditions.checkNotNull, which throws
 * with the given message when providePresenter returns null.
 */
package app.calendar;

import dagger.internal.Preconditions;

import app.rx.SchedulerProvider;

import app.data.SettingsProvider;

public final class MemoryPresenterModule_ProvideFactory {
  public static MemoryPresenter provide(MemoryPresenterModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.providePresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
