/*
 * Gives the vertical calendar its data and its date dialogs. The query methods pass straight
 * through to the SettingsProvider and return its LiveData unchanged. The dialog methods build
 * spinner date pickers and send the picked date or range to the DateSelectionListener stored as
 * the payload. attachFragment must run before a user confirms a picker, because the callbacks read
 * the payload at pick time, not when the dialog opens.
 */
package fragment.calendar;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.DateCount;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.util.Calendar;
import java.util.List;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.rx.SchedulerProvider;
import app.util.AppUiHelper;

/**
 * View model of the vertical calendar: memories by day, month, year or range, and the dialogs
 * that pick a date to move to or a range to list.
 */
public final class CalendarViewModel extends BaseViewModel<DateSelectionListener> {

    public CalendarViewModel(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Stores the listener as the base class payload; the dialog callbacks fetch it with
     * getPayload() when a date is picked, so whichever fragment was attached last gets the result.
     */
    public final void attachFragment(DateSelectionListener fragment) {
        setPayload(fragment);
    }

    public final LiveData<List<DateCount>> dateCountsLiveData() {
        return getDataManager().getDateCounts();
    }

    public final LiveData<List<MemoryItem>> memoriesOnDate(String date) {
        return getDataManager().getMemoriesByDate(date);
    }

    public final LiveData<List<MemoryItem>> memoriesInMonth(String dayOfMonth, String monthAndYear) {
        return getDataManager().getMemoriesOfMonth(dayOfMonth, monthAndYear);
    }

    public final LiveData<List<MemoryItem>> memoriesInYear(String dayAndMonth, int currentYear) {
        // The year goes to the provider as text, so 2024 is passed as "2024".
        return getDataManager().getMemoriesOfYear(dayAndMonth, String.valueOf(currentYear));
    }

    public final LiveData<List<MemoryItem>> memoriesBetween(long startDate, long endDate) {
        return getDataManager().getMemoriesBetween(startDate, endDate);
    }

    /**
     * The dark theme's gray, else the given colour.
     */
    public final int backgroundColorOrDefault(int defaultColor) {
        return getDataManager().isDarkTheme() ? AppUiHelper.getColor(R.color.dark_theme_gray) : defaultColor;
    }

    public final void showMoveToDateDialog(Context context) {
        showDatePicker(context, R.string.move_to_a_date, (picker, year, month, day) -> {
            Calendar date = Calendar.getInstance();
            // This set call changes only year, month and day, so the time of day stays as
            // getInstance gave it. The month is passed as the picker reports it, the same
            // convention defaultDate below feeds in from Calendar.MONTH.
            date.set(year, month, day);
            getPayload().moveToDate(date.getTime());
        });
    }

    /**
     * Asks for the first day, then the last; the listener gets both once the second is picked.
     */
    public final void showBetweenDatesDialog(Context context) {
        showDatePicker(context, R.string.select_from_date, (picker, year, month, day) -> {
            Calendar from = Calendar.getInstance();
            // The start is pinned to 00:00:00 of the picked day, so memories from earlier that day
            // fall inside the range.
            from.set(year, month, day, 0, 0, 0);
            // The second picker opens only from inside the first one's callback, so cancelling the
            // first never asks for an end day; the inner lambda captures from.
            showDatePicker(context, R.string.select_to_date, (picker2, year2, month2, day2) -> {
                Calendar to = Calendar.getInstance();
                // 23:59:59 makes the end day inclusive; an end day before the start is passed on
                // as picked, with no check here.
                to.set(year2, month2, day2, 23, 59, 59);
                getPayload().onRangeSelected(from, to);
            });
        });
    }

    private void showDatePicker(Context context, int titleId, DatePickerDialog.OnDateSetListener callback) {
        Calendar today = Calendar.getInstance();
        // The theme is read from the context passed in and chooses both the spinner style and the
        // Material dialog theme.
        boolean isDarkMode = App.Companion.isDarkTheme(context);
        Dialog dialog = new SpinnerDatePickerDialogBuilder().context(context)
                .callback(callback)
                .spinnerTheme(isDarkMode ? R.style.NumberPickerStyleDark : R.style.NumberPickerStyle)
                .dialogTheme(isDarkMode ? android.R.style.Theme_Material_Dialog_MinWidth : android.R.style.Theme_Material_Light_Dialog_MinWidth)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
                .build();
        // The title comes from the string resource the caller passes, so the three pickers differ
        // only in title and callback.
        dialog.setTitle(context.getString(titleId));
        dialog.show();
    }
}
