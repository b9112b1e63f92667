/*
 * View model for the calendar screen that forwards memory and date-count LiveData queries to
 * SettingsProvider, runs a two-step date-range picker and toggles the stored calendar style. The
 * range flow runs openFromDatePicker, then showFromDatePicker, whose callback opens
 * showToDatePicker with the start Calendar, whose callback reports both ends to the attached
 * DateRangeView through getPayload(). Results reach the view only through that payload, so a view
 * must be attached before a picker callback or toggleCalendarStyle runs.
 */
package app.calendar;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.DateCount;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import app.base.BaseViewModel;

import app.data.SettingsProvider;

import app.rx.SchedulerProvider;

import app.ext.ContextKt;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryPresenter extends BaseViewModel<DateRangeView> {
    /**
     * Same provider passed to the superclass; every query and setting here is read through it.
     */
    private final SettingsProvider dataManager;
    private final SchedulerProvider schedulerProvider;

    public MemoryPresenter(final SettingsProvider d, final SchedulerProvider sp) {
        super(d, sp);
        Intrinsics.checkNotNullParameter(d, "d");
        Intrinsics.checkNotNullParameter(sp, "sp");
        this.dataManager = d;
        this.schedulerProvider = sp;
    }

    private final void showFromDatePicker(final Context context) {
        final Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (counted from 0) and DAY_OF_MONTH, so the
        // spinner defaults to today.
        final int year = c.get(1);
        final int month = c.get(2);
        final int day = c.get(5);
        final boolean isDarkMode = App.Companion.isDarkTheme(context);
        final Dialog dialog = new SpinnerDatePickerDialogBuilder().context(context)
                .callback(((picker, year1, month1, day1) -> {
                    // Start of the chosen day, then ask for the end of the range
                    c.set(1, year1);
                    c.set(2, month1);
                    c.set(5, day1);
                    // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND; picking day 5 gives
                    // 00:00:00 on day 5, so the range starts at the beginning of that day.
                    c.set(11, 0);
                    c.set(12, 0);
                    c.set(13, 0);
                    // This Calendar becomes from; the end picker builds its own Calendar, so
                    // picking the end leaves it unchanged.
                    showToDatePicker(context, c);
                }))
                .spinnerTheme(isDarkMode ? R.style.NumberPickerStyleDark : R.style.NumberPickerStyle)
                .dialogTheme(isDarkMode ? android.R.style.Theme_Material_Dialog_MinWidth : android.R.style.Theme_Material_Light_Dialog_MinWidth)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(year, month, day)
                .minDate(0, month, day).build();

        dialog.setTitle(context.getString(R.string.select_from_date));
        dialog.show();

    }

    private final void showToDatePicker(final Context context, final Calendar from) {
        final Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // The end spinner also defaults to today, not to the chosen start date.
        final int year = c.get(1);
        final int month = c.get(2);
        final int day = c.get(5);
        final boolean isDarkMode = App.Companion.isDarkTheme(context);
        final Dialog dialog = new SpinnerDatePickerDialogBuilder().context(context)
                .callback(((picker, year1, month1, day1) -> {
                    // End of the chosen day
                    c.set(1, year1);
                    c.set(2, month1);
                    c.set(5, day1);
                    // 23:59:59 makes a range whose start and end fall on the same day still cover
                    // that whole day.
                    c.set(11, 23);
                    c.set(12, 59);
                    c.set(13, 59);
                    // Both ends go to the view as Calendar objects, not millisecond values.
                    getPayload().onDateRangeSelected(from, c);
                }))
                .spinnerTheme(isDarkMode ? R.style.NumberPickerStyleDark : R.style.NumberPickerStyle)
                .dialogTheme(isDarkMode ? android.R.style.Theme_Material_Dialog_MinWidth : android.R.style.Theme_Material_Light_Dialog_MinWidth)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(year, month, day)
                .minDate(0, month, day).build();

        dialog.setTitle(context.getString(R.string.select_to_date));
        dialog.show();

    }

    public final LiveData<List<DateCount>> getDateCounts() {
        return this.dataManager.getDateCounts();
    }

    public final LiveData<List<MemoryItem>> getMemoriesBetween(final long fromDate, final long toDate) {
        return this.dataManager.getMemoriesBetween(fromDate, toDate);
    }

    public final LiveData<List<MemoryItem>> getMemoriesByDate(final String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return this.dataManager.getMemoriesByDate(date);
    }

    public final LiveData<List<MemoryItem>> getMemoriesForMonth(final String whereArgs, final String currentMonthAndYear) {
        Intrinsics.checkNotNullParameter(whereArgs, "whereArgs");
        Intrinsics.checkNotNullParameter(currentMonthAndYear, "currentMonthAndYear");
        return this.dataManager.getMemoriesOfMonth(whereArgs, currentMonthAndYear);
    }

    public final LiveData<List<MemoryItem>> getMemoriesByFilter(final String whereArgs, final int filter) {
        Intrinsics.checkNotNullParameter(whereArgs, "whereArgs");
        // The numeric filter is passed as text, e.g. 7 becomes "7".
        return this.dataManager.getMemoriesOfYear(whereArgs, String.valueOf(filter));
    }

    public final void openFromDatePicker(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        showFromDatePicker(context);
    }

    public final void toggleCalendarStyle() {
        // Negates the stored calendar style, saves it, then tells the view the new value.
        final boolean newStyle = !this.dataManager.isCalendarStyleEnabled();
        this.dataManager.setCalendarStyleEnabled(newStyle);
        this.getPayload().onCalendarStyleChanged(newStyle);
    }

    public final int getThemeColor(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Checks the dark-theme setting stored in SettingsProvider, not App.Companion.isDarkTheme
        // as the pickers do; otherwise returns -1.
        return this.dataManager.isDarkTheme() ? ContextKt.getColorCompat(context, R.color.dark_theme_gray) : -1;
    }
}
