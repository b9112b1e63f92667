package calendar;

import fragment.calendar.CalendarViewModel;
import fragment.calendar.CalendarFragment;

/**
 * Writes the mViewModel field of CalendarFragment directly.
 */
public final class CalendarFragmentInjector {
  public static void injectPresenter(CalendarFragment instance, CalendarViewModel viewModel) {
    instance.mViewModel = viewModel;
  }
}
