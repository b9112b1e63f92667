/*
 * Formats and parses timestamps through a single DateFormatter instance. Formatting uses the
 * device locale and time zone, while the ISO parsers read the trailing Z as UTC through utcFormat.
 * On unparseable input the parsers fall back to the current time instead of throwing. Callers
 * therefore always get a number, but cannot tell a bad string from the present moment. A new
 * SimpleDateFormat is built on each call, so no formatter instance is shared between threads.
 */
package app.util;

import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import app.ext.DateUtilsKt;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateHelper {

    public static final DateFormatter instance = new DateFormatter();

    public static final class DateFormatter {
        private DateFormatter() {
        }

        private long toMillis(Date date) {
            return date.getTime();
        }

        /**
         * Pins the parser to UTC so the literal 'Z' suffix is honoured; otherwise the time would
         * be read in the device zone.
         */
        private SimpleDateFormat utcFormat(String pattern) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }

        public final String formatDate(Long date) {
            return format(date, "dd-MMMM-yyyy");
        }

        public final String formatDateShort(Long date) {
            return format(date, "dd-MM-yyyy");
        }

        /**
         * Any input that cannot be parsed yields today's short date. The time before the 'Z' is
         * read as UTC.
         */
        public final String formatIsoDate(@NonNull String date) {

            long dateLong = System.currentTimeMillis();

            try {

                dateLong = utcFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(date).getTime();
            } catch (ParseException ignored) {

            }
            return instance.formatDateShort(dateLong);
        }

        public final String formatDateFull(long mills) {

            return format(mills, "E, MMM d, yyyy");
        }

        public final String formatDateWithTime(long mills) {
            return format(mills, "dd-MMMM-yyyy " + getTimePattern());
        }

        public final String formatTime(Long date) {

            // Chooses 24-hour or 12-hour with AM/PM from the device setting, read through the
            // application context.
            return format(date, android.text.format.DateFormat.is24HourFormat(App.Companion.getContext()) ? "HH:mm" : "hh:mm a");
        }

        public final String formatHour(long dateTime) {

            return format(dateTime, "HH");
        }

        /**
         * Tries the pattern with milliseconds first, then the one without through
         * parseIsoDateTimeMillis, which itself falls back to now. A string of either shape is
         * accepted.
         */
        public final long parseIsoDateMillis(@NonNull String date) {
            long dateLong;
            try {

                dateLong = utcFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        .parse(date).getTime();
            } catch (Exception ignore) {
                dateLong = parseIsoDateTimeMillis(date);
            }
            return dateLong;
        }

        public final long parseIsoDateTimeMillis(@NonNull String date) {
            long dateLong;
            try {

                dateLong = utcFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                        .parse(date).getTime();
            } catch (Exception ignore) {
                dateLong = System.currentTimeMillis();
            }
            return dateLong;
        }

        /**
         * Compares calendar days by their formatted text. Yesterday and tomorrow are shifted from
         * now by one day of the month and rendered with the same pattern as the input, so a match
         * means the same local day at any hour. Null gives an empty string, and other days keep
         * the full date.
         */
        public final String formatRelativeDay(Long date) {

            if (date == null) return "";

            Calendar yesterdayCal = Calendar.getInstance();
            yesterdayCal.add(Calendar.DAY_OF_MONTH, -1);

            Calendar tomorrowCal = Calendar.getInstance();
            tomorrowCal.add(Calendar.DAY_OF_MONTH, 1);

            String day = formatDateFull(date);

            if (DateUtils.isToday(date)) {
                day = App.Companion.getContext().getString(R.string.today);
            } else if (instance.formatDateFull(yesterdayCal.getTimeInMillis()).equals(day)) {
                day = App.Companion.getContext().getString(R.string.yesterday);
            } else if (instance.formatDateFull(tomorrowCal.getTimeInMillis()).equals(day)) {
                day = App.Companion.getContext().getString(R.string.tomorrow);
            }

            return day;
        }

        public final String getTimePattern() {
            return android.text.format.DateFormat.is24HourFormat(App.Companion.getContext()) ? "HH:mm" : "hh:mm a";
        }

        public final long now() {
            return toMillis(new Date());
        }

        /**
         * Formats in the device time zone, unlike the UTC parsers, so a parsed ISO time comes out
         * in local time.
         */
        public final String format(Long date, String format) {

            return new SimpleDateFormat(format, Locale.getDefault()).format(date);
        }

        /**
         * Expects colons between the date fields as well as the time fields, read in the device
         * time zone; any other input gives the current time.
         */
        public final long parseDateTime(@NonNull String date) {

            DateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss",
                    Locale.getDefault());
            long timeStamp;
            try {
                timeStamp = dateFormat.parse(date).getTime();
            } catch (Exception ignore) {
                timeStamp = DateUtilsKt.getNowMillis();
            }
            return timeStamp;
        }
    }
}
