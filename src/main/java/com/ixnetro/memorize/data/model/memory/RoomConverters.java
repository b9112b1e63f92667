/*
 * Turns epoch milliseconds into the weekday name of the default locale.
 */
package com.ixnetro.memorize.data.model.memory;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public final class RoomConverters {
    public final StringBuilder toWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Field 7 is Calendar.DAY_OF_WEEK, 1 for Sunday up to 7, which matches the 1-based
        // indexing of getWeekdays().
        String weekday = DateFormatSymbols.getInstance(Locale.getDefault()).getWeekdays()[calendar
                .get(7)];

        return new StringBuilder(weekday);
    }
}
