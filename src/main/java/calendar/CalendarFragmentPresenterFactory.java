/*
 * Returns CalendarFragmentModule.provideViewModel's result with the same arguments; Dagger's
 * Preconditions.checkNotNull throws with the given message if that result is null.
 */
package calendar;

import fragment.calendar.CalendarViewModel;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;

public final class CalendarFragmentPresenterFactory {
  public static CalendarViewModel providePresenter(CalendarFragmentModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
