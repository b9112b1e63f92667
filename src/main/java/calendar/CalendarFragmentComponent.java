package calendar;

import fragment.calendar.CalendarFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for CalendarFragment; DaggerAppComponent implements it and its Builder.
 */
public interface CalendarFragmentComponent extends AndroidInjector<CalendarFragment> {
  abstract class Builder extends AndroidInjector.Builder<CalendarFragment> {
  }
}
