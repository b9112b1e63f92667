package app.calendar;

import cd.b_2;

/**
 * Injector for CalendarFragment, declared through b_2 with a nested builder.
 */
public interface MemoryFragmentMembersInjector extends b_2<CalendarFragment> {
  abstract class Builder extends b_2.a_2<CalendarFragment> {
  }
}
