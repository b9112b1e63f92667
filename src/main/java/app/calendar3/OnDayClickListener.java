/*
 * Callback that receives the clicked calendar day and its view.
 */
package app.calendar3;

import android.view.View;

import t5.CalendarDay;

public interface OnDayClickListener {
    void onDayClick(CalendarDay calendarDayClicked, View v);
}
