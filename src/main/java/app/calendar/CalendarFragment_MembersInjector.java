/*
 * Injects a MemoryPresenter by assigning it straight to the fragment's mViewModel field.
 */
package app.calendar;

public final class CalendarFragment_MembersInjector {
  public static void injectPresenter(CalendarFragment instance, MemoryPresenter presenter) {
    instance.mViewModel = presenter;
  }
}
