/*
 * Hands the settings and scheduler providers straight to a new CalendarViewModel and keeps no
 * state, so instances are never shared.
 */
package calendar;

import fragment.calendar.CalendarViewModel;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

/**
 * Makes a new CalendarViewModel for each CalendarFragment injection.
 */
public final class CalendarFragmentModule {
  public final CalendarViewModel provideViewModel(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return new CalendarViewModel(dataManager, schedulerProvider);
  }
}
