// Stand-in for SpinnerDatePicker's DatePicker (com.tsongkha:spinnerdatepicker is not served
// here): day, month and year spinners side by side, built from what the callers use.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class DatePicker extends LinearLayout {

    private final NumberPicker day;
    private final NumberPicker month;
    private final NumberPicker year;
    private final Calendar minDate;

    DatePicker(Context context, Calendar date, Calendar minDate, boolean showDay) {
        super(context);
        this.minDate = minDate;
        day = addSpinner(context);
        month = addSpinner(context);
        year = addSpinner(context);
        day.setVisibility(showDay ? VISIBLE : GONE);
        month.setMinValue(0);
        month.setMaxValue(11);
        // The symbols hold a 13th, empty month for lunar calendars; only 12 are shown.
        month.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        year.setMinValue(minDate.get(Calendar.YEAR));
        year.setMaxValue(9999);
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH));
        updateDays(date.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener onChange = (picker, oldValue, newValue) -> updateDays(day.getValue());
        month.setOnValueChangedListener(onChange);
        year.setOnValueChangedListener(onChange);
    }

    private NumberPicker addSpinner(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Keeps the day within the chosen month, and the date on or after the minimum date. */
    private void updateDays(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue(), 1);
        day.setMinValue(1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(Math.min(dayOfMonth, day.getMaxValue()));
        calendar.set(Calendar.DAY_OF_MONTH, day.getValue());
        if (calendar.before(minDate)) {
            month.setValue(minDate.get(Calendar.MONTH));
            day.setValue(minDate.get(Calendar.DAY_OF_MONTH));
        }
    }

    public int getYear() {
        return year.getValue();
    }

    public int getMonth() {
        return month.getValue();
    }

    public int getDayOfMonth() {
        return day.getValue();
    }
}
