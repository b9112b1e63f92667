/*
 * Drives a memory filter screen. It opens spinner date pickers that write the start or end of the
 * chosen day back to the attached DateFilterView, and it forwards button clicks to that view. It
 * also exposes categories, moods, metadata counts and filtered memories from the SettingsProvider
 * as LiveData. Every handler calls a method on getPayload(), so the view must be available
 * whenever a click or picker callback runs. Filtering turns the two calendars into epoch
 * milliseconds and the id sets into lists before passing the query on.
 */
package app.viewmodels.memory;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.ext.DateUtilsKt;
import app.rx.SchedulerProvider;

import kotlin.collections.CollectionsKt;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.CategoryItem;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.MetadataCount;
import com.ixnetro.memorize.data.model.memory.MoodItem;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryFilterPresenter extends BaseViewModel<DateFilterView> {
  /**
   * Every LiveData query here goes through this object, and the same object is also handed to the
   * BaseViewModel constructor.
   */
  private final SettingsProvider dataManager;

  /**
   * Opens a day picker seeded with the current start date, or with now when none is set. On
   * confirmation it stores midnight of the picked day as the start date.
   */
  private void showFromDatePicker(Context context) {
    Calendar c = this.getPayload().getStartDate();
    if (c == null) {
      c = DateUtilsKt.getNowCalendar();
    }

    // Calendar field 1 is YEAR, 2 is the zero-based MONTH and 5 is DAY_OF_MONTH; for example, 9
    // March gives monthInit 2 and dayInit 9.
    int yearInit = c.get(1);
    int monthInit = c.get(2);
    int dayInit = c.get(5);
    // Chooses the dark or light spinner and dialog styles used below.
    boolean darkTheme = App.Companion.isDarkTheme(context);
    // The callback writes into this same Calendar object. When a start date exists, the very
    // Calendar returned by getStartDate is therefore changed in place and then passed back to
    // setStartDate.
    Calendar date = c;
    Dialog dialog = (new SpinnerDatePickerDialogBuilder())
        .context(context)
        .callback((DatePicker picker, int year, int month, int dayOfMonth) -> {
          // Start of the selected day
          date.set(1, year);
          date.set(2, month);
          date.set(5, dayOfMonth);
          // 11 is HOUR_OF_DAY, 12 is MINUTE, 13 is SECOND and 14 is MILLISECOND.
          date.set(11, 0);
          date.set(12, 0);
          date.set(13, 0);
          date.set(14, 0);
          // Picking 9 March stores 9 March 00:00:00.000, so the earliest moment of that day lies
          // inside the range.
          this.getPayload().setStartDate(date);
    })
        .spinnerTheme(darkTheme ? R.style.NumberPickerStyleDark : R.style.NumberPickerStyle)
        .dialogTheme(darkTheme ? android.R.style.Theme_Material_Dialog_MinWidth : android.R.style.Theme_Material_Light_Dialog_MinWidth)
        .showTitle(true).showDaySpinner(true)
        .defaultDate(yearInit, monthInit, dayInit).minDate(0, monthInit, dayInit)
        .build();
    // The title comes from a string resource and is set on the built dialog just before it is
    // shown.
    dialog.setTitle(context.getString(R.string.select_from_date));
    dialog.show();
  }

  /**
   * Same as the start picker, but it sets 23:59:59.999 so that the whole chosen day falls inside
   * the range.
   */
  private void showToDatePicker(Context context) {
    // Seeded from the end date, or from now when none is set; as in the start picker, an existing
    // end-date Calendar is changed in place.
    Calendar c = this.getPayload().getEndDate();
    if (c == null) {
      c = DateUtilsKt.getNowCalendar();
    }

    int yearInit = c.get(1);
    int monthInit = c.get(2);
    int dayInit = c.get(5);
    boolean darkTheme = App.Companion.isDarkTheme(context);
    Calendar date = c;
    Dialog dialog = (new SpinnerDatePickerDialogBuilder())
        .context(context)
        .callback((DatePicker picker, int year, int month, int dayOfMonth) -> {
          // End of the selected day
          date.set(1, year);
          date.set(2, month);
          date.set(5, dayOfMonth);
          // For example, picking day 5 gives day 5 at 23:59:59.999, which is the last millisecond
          // of that day.
          date.set(11, 23);
          date.set(12, 59);
          date.set(13, 59);
          date.set(14, 999);
          this.getPayload().setEndDate(date);
    })
        .spinnerTheme(darkTheme ? R.style.NumberPickerStyleDark : R.style.NumberPickerStyle)
        .dialogTheme(darkTheme ? android.R.style.Theme_Material_Dialog_MinWidth : android.R.style.Theme_Material_Light_Dialog_MinWidth)
        .showTitle(true).showDaySpinner(true)
        .defaultDate(yearInit, monthInit, dayInit).minDate(0, monthInit, dayInit)
        .build();
    dialog.setTitle(context.getString(R.string.select_to_date));
    dialog.show();
  }

  /**
   * Returns the category LiveData straight from the SettingsProvider, with no filtering or mapping
   * here.
   */
  public final LiveData<List<CategoryItem>> getCategories() {
    return this.dataManager.getCategoryItems();
  }

  /**
   * Joins three parts from one epoch-millisecond value with " - ": the day of month, the short
   * month name and the year, each formatted by DateUtilsKt.
   */
  public final String formatDateRange(long timeInMillis) {
    StringBuilder builder = new StringBuilder();
    return builder.append(DateUtilsKt.formatDayOfMonth(timeInMillis, true))
        .append(" - ").append(DateUtilsKt.shortMonthName(timeInMillis))
        .append(" - ").append(DateUtilsKt.getYear(timeInMillis))
        .toString();
  }

  /**
   * Every argument must be non-null, or the Kotlin checks throw. With calendars set by the
   * pickers, the range runs from midnight of the first day to 23:59:59.999 of the last. The
   * operator string is passed on unchanged.
   */
  public final LiveData<List<MemoryItem>> getFilteredMemories(Calendar startDate, Calendar endDate, Set<Long> categoryIds, Set<Long> moodIds, List<Long> tagIds, String operator) {
    Intrinsics.checkNotNullParameter(startDate, "startDate");
    Intrinsics.checkNotNullParameter(endDate, "endDate");
    Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
    Intrinsics.checkNotNullParameter(moodIds, "moodIds");
    Intrinsics.checkNotNullParameter(tagIds, "tagIds");
    Intrinsics.checkNotNullParameter(operator, "operator");
    // The id sets are copied into lists in their iteration order before the query.
    return this.dataManager.filterMemories(startDate.getTimeInMillis(), endDate.getTimeInMillis(), CollectionsKt.toList(categoryIds), CollectionsKt.toList(moodIds), CollectionsKt.toList(tagIds), operator);
  }

  public final LiveData<MetadataCount> getMetadataCount() {
    return this.dataManager.getMetadataCount();
  }

  public final LiveData<List<MoodItem>> getMoods() {
    return this.dataManager.getMoodItems();
  }

  /**
   * Search only asks the view to apply the filter; this presenter runs no query itself.
   */
  public final void onSearchClick() {
    this.getPayload().onFilterApplied();
  }

  /**
   * The picker needs the clicked view's Context for its themes and strings.
   */
  public final void onToDateClick(View v) {
    Intrinsics.checkNotNullParameter(v, "v");
    Context context = v.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "v.context");
    this.showToDatePicker(context);
  }

  /**
   * Asks the view to show the category picker; no start date is cleared here.
   */
  public final void onClearStart() {
    this.getPayload().showCategoryPicker();
  }

  /**
   * Asks the view to show the tag picker; no end date is cleared here.
   */
  public final void onClearEnd() {
    this.getPayload().showTagPicker();
  }

  public final void onCancelClick() {
    this.getPayload().resetFilters();
  }

  /**
   * Apply only dismisses the view; the filter is applied through onSearchClick.
   */
  public final void onApplyClick() {
    this.getPayload().dismissView();
  }

  public final void onFromDateClick(View v) {
    Intrinsics.checkNotNullParameter(v, "v");
    Context context = v.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "v.context");
    this.showFromDatePicker(context);
  }

  /**
   * Asks the view to show the mood picker; nothing is reset here.
   */
  public final void onResetClick() {
    this.getPayload().showMoodPicker();
  }

  /**
   * Returns the localized word followed by " - |"; for example, a resource text "Or" gives "Or -
   * |".
   */
  public final String getOrOperatorLabel(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    StringBuilder builder = new StringBuilder();
    String label = context.getString(R.string.operation_or);
    return builder.append(label).append(" - |").toString();
  }

  /**
   * Same pattern as the OR label, but with " - &" appended.
   */
  public final String getAndOperatorLabel(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    StringBuilder builder = new StringBuilder();
    String label = context.getString(R.string.operation_and);
    return builder.append(label).append(" - &").toString();
  }

  /**
   * The base class gets both dependencies, and the field keeps the provider for the queries above.
   */
  public MemoryFilterPresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    super(dataManager, schedulerProvider);
    Intrinsics.checkNotNullParameter(dataManager, "d");
    Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
    this.dataManager = dataManager;
  }
}
