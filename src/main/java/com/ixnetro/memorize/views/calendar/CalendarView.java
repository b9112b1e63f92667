/*
 * Wraps the library's calendar view in a FrameLayout, so layouts use this class while the library
 * view does the drawing and selection. The constructor builds the library view once from prepared
 * properties. The other methods pass calls through to it, converting between Date and Calendar
 * where needed.
 */
package com.ixnetro.memorize.views.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.utils.CalendarProperties;
import com.ixnetro.memorize.App;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Month grid with one selected day, on the material-calendar-view library. Days that hold
 * memories are marked by a highlighted label.
 */
public class CalendarView extends FrameLayout {

    public interface OnDayClickListener {
        void onDayClick(EventDay eventDay, View view);
    }

    private final com.applandeo.materialcalendarview.CalendarView calendar;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The properties must be set before the library view is built, since they are handed to
        // its constructor; ONE_DAY_PICKER allows one selected day, and marked labels take the
        // app's theme colour.
        CalendarProperties properties = new CalendarProperties(context);
        properties.setCalendarType(com.applandeo.materialcalendarview.CalendarView.ONE_DAY_PICKER);
        properties.setHighlightedDaysLabelsColor(App.Companion.getThemeColor(context));
        calendar = new com.applandeo.materialcalendarview.CalendarView(context, null, 0, properties);
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMarkedDates(Collection<Date> dates) {
        // Each Date becomes a Calendar in the default time zone and locale, and the whole list is
        // handed over on every call.
        List<Calendar> days = new ArrayList<>();
        for (Date date : dates) {
            Calendar day = Calendar.getInstance();
            day.setTime(date);
            days.add(day);
        }
        calendar.setHighlightedDays(days);
    }

    public void setDate(Date date) {
        calendar.setDate(date);
    }

    public void setDate(Calendar date) {
        calendar.setDate(date.getTime());
    }

    public List<Calendar> getSelectedDates() {
        return calendar.getSelectedDates();
    }

    public Calendar getCurrentPageDate() {
        return calendar.getCurrentPageDate();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        // The view passed to the listener is the inner library calendar, not this wrapper.
        calendar.setOnDayClickListener(eventDay -> listener.onDayClick(eventDay, calendar));
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        calendar.setSwipeEnabled(swipeEnabled);
    }
}
