/*
 * Callbacks a view implements to receive a chosen date range and calendar-style changes.
 */
package app.calendar;

import java.util.Calendar;

public interface DateRangeView {
    void onDateRangeSelected(Calendar from, Calendar to);
    void onCalendarStyleChanged(boolean newStyle);
}
