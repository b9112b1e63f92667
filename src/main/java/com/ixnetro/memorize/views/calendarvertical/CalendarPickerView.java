package com.ixnetro.memorize.views.calendarvertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Vertical list of months (the times-square picker) whose selection listener also gets the
 * tapped day's cell, so a menu can be anchored on it.
 */
public class CalendarPickerView extends com.squareup.timessquare.CalendarPickerView {

    /** Names the library's selection modes through this class, as its callers write them. */
    public static final class SelectionMode {
        public static final com.squareup.timessquare.CalendarPickerView.SelectionMode SINGLE =
                com.squareup.timessquare.CalendarPickerView.SelectionMode.SINGLE;

        private SelectionMode() {
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date, View view);

        void onDateUnselected(Date date);

        void onDateLongClicked(Date date, View view);
    }

    // The cell last bound for each day; cells are reused as the list scrolls.
    private final Map<Date, View> cells = new HashMap<>();

    private OnDateSelectedListener dateListener;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDecorators(Collections.singletonList((cellView, date) -> {
            cells.put(date, cellView);
            cellView.setOnLongClickListener(view -> {
                if (dateListener != null) dateListener.onDateLongClicked(date, view);
                return dateListener != null;
            });
        }));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
        setOnDateSelectedListener(listener == null ? null : new com.squareup.timessquare.CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                View cell = cells.get(date);
                listener.onDateSelected(date, cell != null ? cell : CalendarPickerView.this);
            }

            @Override
            public void onDateUnselected(Date date) {
                listener.onDateUnselected(date);
            }
        });
    }
}
