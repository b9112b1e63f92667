package app.calendar;

import dagger.android.AndroidInjector;

/**
 * Injector for CalendarFragment, declared through AndroidInjector with a nested builder.
 */
public interface MemoryFragmentMembersInjector extends AndroidInjector<CalendarFragment> {
  abstract class Builder extends AndroidInjector.Builder<CalendarFragment> {
  }
}
