/*
 * Gets the CalendarPresenter from CalendarPresenterModule and passes it through Dagger's
 * Preconditions, which fails with the given message rather than letting a null presenter be
 * injected.
 */
package app.memory.list;

import dagger.internal.Preconditions;

import app.data.SettingsProvider;

import app.rx.SchedulerProvider;

public final class CalendarPresenterFactory {
   public static final CalendarPresenter providePresenter(CalendarPresenterModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
      return Preconditions.checkNotNull(instance.providePresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
   }
}
