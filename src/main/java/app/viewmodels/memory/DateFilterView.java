/*
 * Callbacks a filter presenter uses to read and set the date range, open pickers, reset, close and
 * report applying.
 */
package app.viewmodels.memory;

import java.util.Calendar;

public interface DateFilterView {
  void showCategoryPicker();

  void setEndDate(Calendar value);

  void setStartDate(Calendar value);

  void resetFilters();

  void showMoodPicker();

  void showTagPicker();

  Calendar getEndDate();

  Calendar getStartDate();

  void dismissView();

  void onFilterApplied();
}
