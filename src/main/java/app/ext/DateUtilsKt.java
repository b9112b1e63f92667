/*
 * Provides clock readings and date formatting helpers, plus a chained date-then-time picker that
 * edits a MemoryItem in place. Current-time readers each build a fresh Calendar, and each Calendar
 * overload only forwards its time in millis to the long overload. The picker flow starts in
 * showDateTimePicker with a spinner dialog whose neutral button swaps to a calendar dialog and
 * back. Either date listener writes createdDate and date, then opens the time picker, whose
 * listener writes them again and invokes the callback. Each dialog seeds itself from createdDate,
 * which must be non-null.
 */
package app.ext;

import kotlin.Unit;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import app.dialog.ThemedDatePickerDialog;
import app.dialog.ThemedTimePickerDialog;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util.DateHelper;

public final class DateUtilsKt {
    /**
     * DecimalFormat pattern "00" pads to at least two digits without truncating: 7 gives "07",
     * while 2024 stays "2024" and 123 stays "123".
     */
    public static final String twoDigits(Number number) {
        Intrinsics.checkNotNullParameter(number, "<this>");
        String format = new DecimalFormat("00").format(number);
        Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(\"00\").format(this)");
        return format;
    }

    /**
     * Each call reads the clock anew, so two calls in one expression can return different
     * instants.
     */
    public static final long getNowMillis() {
        return getNowCalendar().getTimeInMillis();
    }

    /**
     * Calendar numbers weekdays from 1 (SUNDAY) to 7 (SATURDAY).
     */
    public static final int getTodayDayOfWeek() {
        return getNowCalendar().get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Hour on the 24-hour clock, 0 to 23, in the default time zone.
     */
    public static final int getCurrentHour() {
        return getNowCalendar().get(Calendar.HOUR_OF_DAY);
    }

    /** Day of month ("dd"), matched with getRangeEnd by the month throwback count. */
    public static final String getRangeStart(long millis) {
        return DateHelper.instance.format(millis, "dd");
    }

    /** Month and year ("MM-yyyy") before which the month throwback counts. */
    public static final String getRangeEnd(long millis) {
        return DateHelper.instance.format(millis, "MM-yyyy");
    }

    /** Day and month ("MM-dd") matched by the year throwback count. */
    public static final String getYearRangeStart(long millis) {
        return DateHelper.instance.format(millis, "MM-dd");
    }

    public static final Calendar getNowCalendar() {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return instance;
    }

    public static final long getYesterdayMillis() {
        Calendar nowCalendar = getNowCalendar();
        // Field 5 is Calendar.DATE. add rolls month and year as needed, so 1 March gives the last
        // day of February, with the time of day unchanged.
        nowCalendar.add(5, -1);
        return nowCalendar.getTimeInMillis();
    }

    public static final int getYear(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        return getYear(calendar.getTimeInMillis());
    }

    public static final int getYear(long millis) {
        // Uses the default time zone, so an instant close to New Year can fall in a different year
        // than it would in UTC.
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTimeInMillis(millis);
        return instance.get(Calendar.YEAR);
    }

    public static final int getCurrentYear() {
        return Integer.parseInt(DateHelper.instance.format(getNowMillis(), "yyyy"));
    }

    public static final String formatWeekdayDate(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        return DateHelper.instance.format(calendar.getTimeInMillis(), "E, MMM d, yyyy");
    }

    public static final String formatWeekdayDate(long millis) {
        return DateHelper.instance.format(millis, "E, MMM d, yyyy");
    }

    /**
     * Mask bit 1 substitutes "-" as the separator; the Calendar variants then convert to millis
     * and reach the long overload.
     */
    public static String formatMonthYearNumeric$default(Calendar calendar, String separator, int i, Object obj) {
        if ((i & 1) != 0) {
            separator = "-";
        }
        return formatMonthYearNumeric(calendar, separator);
    }

    public static final String formatMonthYearNumeric(Calendar calendar, String separator) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Intrinsics.checkNotNullParameter(separator, "separator");
        return formatMonthYearNumeric(calendar.getTimeInMillis(), separator);
    }

    public static String formatDayMonth$default(Calendar calendar, String separator, int i, Object obj) {
        if ((i & 1) != 0) {
            separator = "-";
        }
        return formatDayMonth(calendar, separator);
    }

    public static final String formatDayMonth(Calendar calendar, String separator) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Intrinsics.checkNotNullParameter(separator, "separator");
        return formatDayMonth(calendar.getTimeInMillis(), separator);
    }

    public static String formatDateNumeric$default(Calendar calendar, String separator, int i, Object obj) {
        if ((i & 1) != 0) {
            separator = "-";
        }
        return formatDateNumeric(calendar, separator);
    }

    public static final String formatDateNumeric(Calendar calendar, String separator) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Intrinsics.checkNotNullParameter(separator, "separator");
        return formatDateNumeric(calendar.getTimeInMillis(), separator);
    }

    /**
     * Mask bit 1 makes padded default to true, so the day comes out as two digits.
     */
    public static String formatDayOfMonth$default(Calendar calendar, boolean padded, int i, Object obj) {
        if ((i & 1) != 0) {
            padded = true;
        }
        return formatDayOfMonth(calendar, padded);
    }

    public static final String formatDayOfMonth(Calendar calendar, boolean padded) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        return formatDayOfMonth(calendar.getTimeInMillis(), padded);
    }

    public static final String monthName(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        return monthName(calendar.getTimeInMillis());
    }

    public static final String monthName(long millis) {
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTimeInMillis(millis);
        // Calendar.MONTH and getMonths() are both zero-based, so the month indexes the array
        // directly: March is 2 and picks the third full name.
        String name = DateFormatSymbols.getInstance(Locale.getDefault()).getMonths()[instance.get(Calendar.MONTH)];
        Intrinsics.checkNotNullExpressionValue(name, "DateFormatSymbols.getIns…hs[c.get(Calendar.MONTH)]");
        return name;
    }

    public static final String formatMonthNameYear(long millis, String separator) {
        Intrinsics.checkNotNullParameter(separator, "separator");
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTimeInMillis(millis);
        // Full month name, then the separator, then the unpadded year: a separator of " " gives a
        // result like "March 2024" in an English locale.
        return DateFormatSymbols.getInstance(Locale.getDefault()).getMonths()[instance.get(Calendar.MONTH)] + separator + instance.get(Calendar.YEAR);
    }

    public static final String weekdayName(long millis) {
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTimeInMillis(millis);
        // getWeekdays() is laid out to match the DAY_OF_WEEK constants 1 to 7, so no offset is
        // applied, unlike the month lookups.
        String name = DateFormatSymbols.getInstance(Locale.getDefault()).getWeekdays()[instance.get(Calendar.DAY_OF_WEEK)];
        Intrinsics.checkNotNullExpressionValue(name, "DateFormatSymbols.getIns…et(Calendar.DAY_OF_WEEK)]");
        return name;
    }

    public static final String shortMonthName(long millis) {
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTimeInMillis(millis);
        // Abbreviated month name, indexed the same way as in monthName.
        String name = DateFormatSymbols.getInstance(Locale.getDefault()).getShortMonths()[instance.get(Calendar.MONTH)];
        Intrinsics.checkNotNullExpressionValue(name, "DateFormatSymbols.getIns…hs[c.get(Calendar.MONTH)]");
        return name;
    }

    public static final String shortWeekdayName(long millis) {
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTimeInMillis(millis);
        // Abbreviated weekday name, indexed by DAY_OF_WEEK as in weekdayName.
        String name = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays()[instance.get(Calendar.DAY_OF_WEEK)];
        Intrinsics.checkNotNullExpressionValue(name, "DateFormatSymbols.getIns…et(Calendar.DAY_OF_WEEK)]");
        return name;
    }

    public static final String formatFullWeekdayDate(Long l) {
        // Passes the boxed Long to DateHelper.format unchanged, with no null check here.
        return DateHelper.instance.format(l, "EEEE, d MMMM, yyyy");
    }

    public static final String formatDateNumeric(long millis, String separator) {
        Intrinsics.checkNotNullParameter(separator, "separator");
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTimeInMillis(millis);
        // Month gets +1 because Calendar.MONTH is zero-based, and the year keeps four digits
        // because twoDigits never truncates. 5 March 2024 with "-" gives "05-03-2024".
        return twoDigits(Integer.valueOf(instance.get(Calendar.DAY_OF_MONTH))) + separator + twoDigits(Integer.valueOf(instance.get(Calendar.MONTH) + 1)) + separator + twoDigits(Integer.valueOf(instance.get(Calendar.YEAR)));
    }

    public static String formatDateNumeric$default(long millis, String separator, int i, Object obj) {
        if ((i & 1) != 0) {
            separator = "-";
        }
        return formatDateNumeric(millis, separator);
    }

    public static final String formatMonthYearNumeric(long millis, String separator) {
        Intrinsics.checkNotNullParameter(separator, "separator");
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTimeInMillis(millis);
        // Same month arithmetic as formatDateNumeric: March 2024 with "-" gives "03-2024".
        return twoDigits(Integer.valueOf(instance.get(Calendar.MONTH) + 1)) + separator + twoDigits(Integer.valueOf(instance.get(Calendar.YEAR)));
    }

    public static String formatMonthYearNumeric$default(long millis, String separator, int i, Object obj) {
        if ((i & 1) != 0) {
            separator = "-";
        }
        return formatMonthYearNumeric(millis, separator);
    }

    public static final String formatDayMonth(long millis, String separator) {
        Intrinsics.checkNotNullParameter(separator, "separator");
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTimeInMillis(millis);
        // 5 March with "-" gives "05-03", with no year.
        return twoDigits(Integer.valueOf(instance.get(Calendar.DAY_OF_MONTH))) + separator + twoDigits(Integer.valueOf(instance.get(Calendar.MONTH) + 1));
    }

    public static String formatDayMonth$default(long millis, String separator, int i, Object obj) {
        if ((i & 1) != 0) {
            separator = "-";
        }
        return formatDayMonth(millis, separator);
    }

    public static final String formatDayOfMonth(long millis, boolean padded) {
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTimeInMillis(millis);
        int i = instance.get(Calendar.DAY_OF_MONTH);
        // Day 5 gives "05" when padded and "5" otherwise.
        return padded ? twoDigits(Integer.valueOf(i)) : String.valueOf(i);
    }

    public static String formatDayOfMonth$default(long millis, boolean padded, int i, Object obj) {
        if ((i & 1) != 0) {
            padded = true;
        }
        return formatDayOfMonth(millis, padded);
    }

    public static final String formatTimeParts(long millis, String separator, boolean includeMillis) {
        Intrinsics.checkNotNullParameter(separator, "separator");
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTimeInMillis(millis);
        // Hours come from HOUR_OF_DAY, so 2:30:09 PM with ":" reads "14:30:09".
        String time = twoDigits(Integer.valueOf(instance.get(Calendar.HOUR_OF_DAY))) + separator + twoDigits(Integer.valueOf(instance.get(Calendar.MINUTE))) + separator + twoDigits(Integer.valueOf(instance.get(Calendar.SECOND)));
        if (!includeMillis) {
            return time;
        }
        // Milliseconds also pass through twoDigits, so they take two or three digits: 7 gives "07"
        // and 123 gives "123".
        return time + separator + twoDigits(Integer.valueOf(instance.get(Calendar.MILLISECOND)));
    }

    public static final String buildTimestampName(boolean includeMillis) {
        // Date and time are joined by "_" with no inner separators, so 5 March 2024 at 14:30:09
        // gives "05032024_143009".
        return formatDateNumeric(getNowMillis(), "") + "_" + formatTimeParts(getNowMillis(), "", includeMillis);
    }

    private static final void showDatePicker(Context context, MemoryItem memoryItem, Function1<? super MemoryItem, Unit> callback) {
        // The calendar captured by the listener starts at createdDate, so its hour and minute
        // survive a date change. checkNotNull throws if createdDate is null.
        Calendar instance = Calendar.getInstance();
        Long createdDate = memoryItem.getCreatedDate();
        Intrinsics.checkNotNull(createdDate);
        instance.setTime(new Date(createdDate.longValue()));
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        ThemedDatePickerDialog themedDatePickerDialog = new ThemedDatePickerDialog(context, (DatePickerDialog.OnDateSetListener) (picker, selectedYear, selectedMonth, selectedDay) -> onCalendarDateSet(instance, memoryItem, context, callback, picker, selectedYear, selectedMonth, selectedDay), year, month, day);
        DatePicker datePicker = themedDatePickerDialog.getDatePicker();
        Calendar minCalendar = Calendar.getInstance();
        // Sets the year field to 0 on a calendar holding today's month, day and time, and uses
        // that as the picker's lower bound.
        minCalendar.set(Calendar.YEAR, 0);
        datePicker.setMinDate(minCalendar.getTimeInMillis());
        // -3 is DialogInterface.BUTTON_NEUTRAL. It swaps to the spinner picker, which reuses the
        // same memoryItem and callback.
        themedDatePickerDialog.setButton(-3, context.getString(R.string.spinner), (DialogInterface.OnClickListener) (dialogInterface, which) -> onSpinnerButtonClick(context, memoryItem, callback, dialogInterface, which));
        themedDatePickerDialog.show();
    }

    private static final void onCalendarDateSet(Calendar calendar, MemoryItem memoryItem, Context context, Function1 callback, DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(memoryItem, "$memory");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // Only year, month and day change here; hour, minute, second and millisecond keep the
        // values of the old createdDate.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // createdDate must be written before showTimePicker runs. That method rebuilds its
        // calendar from createdDate and would otherwise start from the old date.
        memoryItem.setCreatedDate(Long.valueOf(calendar.getTimeInMillis()));
        memoryItem.setDate(DateHelper.instance.formatDate(calendar.getTimeInMillis()));
        showTimePicker(context, memoryItem, callback);
    }

    private static final void onSpinnerButtonClick(Context context, MemoryItem memoryItem, Function1 callback, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(memoryItem, "$memory");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // Switching dialogs leaves the MemoryItem untouched until a date is actually set.
        showSpinnerDatePicker(context, memoryItem, callback);
        dialogInterface.dismiss();
    }

    private static final void showSpinnerDatePicker(Context context, MemoryItem memoryItem, Function1<? super MemoryItem, Unit> callback) {
        Calendar instance = Calendar.getInstance();
        Long createdDate = memoryItem.getCreatedDate();
        Intrinsics.checkNotNull(createdDate);
        instance.setTime(new Date(createdDate.longValue()));
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        // The default date and the minimum date below both take createdDate's month and day; the
        // minimum uses year 0.
        boolean darkTheme = ContextKt.isDarkTheme(context);
        // Dark picker styles under the dark theme, light ones otherwise.
        com.tsongkha.spinnerdatepicker.DatePickerDialog datePickerDialog = new SpinnerDatePickerDialogBuilder().context(context).callback((picker, selectedYear, selectedMonth, selectedDay) -> onSpinnerDateSet(instance, memoryItem, context, callback, picker, selectedYear, selectedMonth, selectedDay)).spinnerTheme(darkTheme ? R.style.NumberPickerStyleDark : R.style.NumberPickerStyle).dialogTheme(darkTheme ? android.R.style.Theme_Material_Dialog_MinWidth : android.R.style.Theme_Material_Light_Dialog_MinWidth).showTitle(true).showDaySpinner(true).defaultDate(year, month, day).minDate(0, month, day).build();
        // The neutral button swaps back to the calendar picker, so the two dialogs can alternate
        // any number of times before a date is set.
        datePickerDialog.setButton(-3, context.getString(R.string.calendar), (DialogInterface.OnClickListener) (dialogInterface, which) -> onCalendarButtonClick(context, memoryItem, callback, dialogInterface, which));
        datePickerDialog.show();
    }

    /**
     * Mirrors onCalendarDateSet for the spinner library's DatePicker type, keeping the same
     * write-before-time-picker order.
     */
    private static final void onSpinnerDateSet(Calendar calendar, MemoryItem memoryItem, Context context, Function1 callback, com.tsongkha.spinnerdatepicker.DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(memoryItem, "$memory");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        memoryItem.setCreatedDate(Long.valueOf(calendar.getTimeInMillis()));
        memoryItem.setDate(DateHelper.instance.formatDate(calendar.getTimeInMillis()));
        showTimePicker(context, memoryItem, callback);
    }

    private static final void onCalendarButtonClick(Context context, MemoryItem memoryItem, Function1 callback, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(memoryItem, "$memory");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        showDatePicker(context, memoryItem, callback);
        dialogInterface.dismiss();
    }

    /**
     * Entry point that always opens the spinner picker first. The callback fires only after a time
     * is also set, but by then the date step has already changed memoryItem.
     */
    public static final void showDateTimePicker(Context context, MemoryItem memoryItem, Function1<? super MemoryItem, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(memoryItem, "memory");
        Intrinsics.checkNotNullParameter(callback, "callback");
        showSpinnerDatePicker(context, memoryItem, callback);
    }

    private static final void showTimePicker(Context context, MemoryItem memoryItem, Function1<? super MemoryItem, Unit> callback) {
        Calendar instance = Calendar.getInstance();
        Long createdDate = memoryItem.getCreatedDate();
        Intrinsics.checkNotNull(createdDate);
        instance.setTime(new Date(createdDate.longValue()));
        // The initial time is createdDate's hour and minute. 24-hour mode follows the device
        // setting read through DateFormat.is24HourFormat.
        new ThemedTimePickerDialog(context, (TimePickerDialog.OnTimeSetListener) (picker, hourOfDay, minute) -> onTimeSet(instance, memoryItem, callback, picker, hourOfDay, minute), instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show();
    }

    private static final void onTimeSet(Calendar calendar, MemoryItem memoryItem, Function1 callback, TimePicker timePicker, int hourOfDay, int minute) {
        Intrinsics.checkNotNullParameter(memoryItem, "$memory");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // Seconds and milliseconds stay as they were in createdDate; only hour and minute change.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        memoryItem.setCreatedDate(Long.valueOf(calendar.getTimeInMillis()));
        memoryItem.setDate(DateHelper.instance.formatDate(calendar.getTimeInMillis()));
        // The callback receives the same MemoryItem instance that was edited in place.
        callback.invoke(memoryItem);
    }
}
