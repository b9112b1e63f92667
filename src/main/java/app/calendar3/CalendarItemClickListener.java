/*
 * Handles taps on a calendar grid. Each tap turns the adapter item at that position into a
 * Calendar, notifies the configured day-click listener if there is one, and then styles and
 * records the day according to the selection mode in the settings. CalendarModel holds the shared
 * selection state, which the styling helpers both read (the last or all selected days) and write
 * (selectDay, addSelectedDay), while CalendarStyler applies the looks. Date checks combine the
 * disabled-date list, optional inclusive min and max bounds and the displayed month; modes 1 to 3
 * ignore a tap that fails them.
 */
package app.calendar3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixnetro.memorize.R;

import functional.PipelineStream;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import t5.CalendarDay;
import t5.CalendarUtils;

import u5.CalendarModel;

import y5.CalendarColors;
import y5.CalendarSettings;
import y5.CalendarStyler;
import y5.SelectedDay;

public class CalendarItemClickListener implements AdapterView.OnItemClickListener {

    private CalendarModel model;
    private CalendarSettings settings;
    /**
     * Month index shown by this grid, in Calendar.MONTH numbering where 0 is January.
     */
    private int month;

    public CalendarItemClickListener(
            CalendarModel model,
            CalendarSettings settings,
            int month) {
        this.model = model;
        this.settings = settings;
        // Any negative month is mapped to 11, so a month of -1, one before January, is treated as
        // December.
        this.month = month < 0 ? 11 : month;
    }

    private void toggleDay(CalendarDay calendarDay, View v) {
        // A day is flagged disabled when it is in the disabled-date list or outside the min/max
        // bounds, and the flag is set before the listener sees the day.
        calendarDay.setDisabled(settings.getDisabledDates().contains(calendarDay.getDate()) || !isWithinBounds(calendarDay.getDate()));
        settings.getOnDayClickListener().onDayClick(calendarDay, v);
    }

    /**
     * Restyles every already selected day, then styles and selects the tapped one; an exception
     * while restyling ends that loop silently, but the tapped day is still handled.
     */
    private void updateMultiSelection(TextView dayLabel, Calendar date) {
        try {
            PipelineStream.of(model.getSelectedDays())
                    .forEach(this::styleSelectedDay);
        } catch (Exception ignore) {
        }

        styleDay(dayLabel, date);
    }

    private void toggleDate(Calendar date, View v) {
        CalendarDay calendarDay = new CalendarDay(date);
        toggleDay(calendarDay, v);
    }

    private boolean isSelectable(Calendar date) {
        return !settings.getDisabledDates().contains(date);
    }

    /**
     * True only when a previous selection exists, the tapped date differs from it, lies in the
     * displayed month within bounds and is not disabled.
     */
    private boolean isSingleSelectable(SelectedDay lastSelectedDay, Calendar date) {
        return lastSelectedDay != null
                && !date.equals(lastSelectedDay.getDate())
                && isInDisplayedMonth(date)
                && isSelectable(date);
    }

    /**
     * Both bounds are inclusive and optional: a null min or max leaves that side open, and a date
     * equal to the max date still passes.
     */
    private boolean isWithinBounds(Calendar date) {
        return (settings.getMinDate() == null || !date.before(settings.getMinDate()))
                && (settings.getMaxDate() == null || !date.after(settings.getMaxDate()));
    }

    private boolean isInDisplayedMonth(Calendar date) {
        // Only the month field is compared, not the year, so the same month of another year also
        // passes if it is within bounds.
        return date.get(Calendar.MONTH) == month && isWithinBounds(date);
    }

    private static boolean isSameDate(Calendar date, CalendarDay calendarDay) {
        return calendarDay.getDate().equals(date);
    }

    private void toggleDayView(View v, CalendarDay calendarDay) {
        toggleDay(calendarDay, v);
    }

    private void toggleDateView(Calendar date, View v) {
        toggleDate(date, v);
    }

    private boolean isAvailable(Calendar date) {
        return !settings.getDisabledDates().contains(date);
    }

    private void addToSelection(Calendar date) {
        model.addSelectedDay(new SelectedDay(date));
    }

    private void handleDateClick(Calendar date, View v) {
        // Without a displayed-days list a fresh CalendarDay is built for the date; otherwise the
        // first configured CalendarDay with an equal date is handed on, and a fresh one is used
        // only when none matches.
        if (settings.getDisplayedDays() == null) {
            toggleDate(date, v);
        } else {
            PipelineStream.of(settings.getDisplayedDays())
                    .filter(calendarDay -> isSameDate(date, calendarDay))
                    .findFirst()
                    .ifPresentOrElse(
                            calendarDay -> toggleDayView(v, calendarDay),
                            () -> toggleDateView(date, v)
                    );
        }
    }

    private void styleSelectedDay(SelectedDay lastSelectedDay) {
        // Null entries are skipped; the stored view is cast to TextView, and every caller wraps
        // this call in a try block.
        if (lastSelectedDay != null) {
            CalendarStyler.INSTANCE
                    .applySelectedStyle(
                            lastSelectedDay.getDate(),
                            CalendarColors.defaults(),
                            (TextView) lastSelectedDay.getView(),
                            settings
                    );
        }
    }

    private void styleDay(TextView dayLabel, Calendar date) {
        CalendarStyler.INSTANCE.applyDayStyle(dayLabel, settings);
        // selectDay, not addSelectedDay, is used here, so the model's selected day becomes the
        // tapped one.
        model.selectDay(new SelectedDay(dayLabel, date));
    }

    private void styleDayIfSelectable(View v, Calendar date) {
        TextView dayLabel = v.findViewById(R.id.dayLabel);

        if (isInDisplayedMonth(date) && isSelectable(date)) {
            SelectedDay currentSelectedDay = new SelectedDay(dayLabel, date);

            // A day not yet in the selection gets the plain day style and one already in it gets
            // the selected style; either way it is then added to the model.
            if (!model.getSelectedDays().contains(currentSelectedDay)) {
                CalendarStyler.INSTANCE.applyDayStyle(
                        dayLabel,
                        settings
                );
            } else {
                try {
                    styleSelectedDay(currentSelectedDay);
                } catch (Exception ignore) {
                }
            }

            model.addSelectedDay(currentSelectedDay);
        }
    }

    private void selectSingleDay(TextView dayLabel, Calendar date) {
        // Adds every date that getDatesBetween returns between the first selected day and the
        // tapped day, skipping disabled ones.
        PipelineStream.of(CalendarUtils.getDatesBetween(model.getSelectedDay().getDate(), date))
                .filter(this::isAvailable)
                .forEach(this::addToSelection);

        CalendarStyler.INSTANCE.applyDayStyle(dayLabel, settings);
        model.addSelectedDay(new SelectedDay(dayLabel, date));

        // The model is notified once, after the span and the tapped day have all been added.
        model.notifyDataChanged();
    }

    private void styleSingleDay(View v, Calendar date) {
        // The previous selection is read before styleDay replaces it, so the old day can still be
        // restyled afterwards.
        SelectedDay lastSelectedDay = model.getSelectedDay();
        TextView dayLabel = v.findViewById(R.id.dayLabel);

        if (isSingleSelectable(lastSelectedDay, date)) {
            styleDay(dayLabel, date);

            try {
                styleSelectedDay(lastSelectedDay);
            } catch (Exception ignore) {
            }
        }
    }

    private void styleMultiDay(View v, Calendar date) {
        TextView dayLabel = v.findViewById(R.id.dayLabel);

        if (isInDisplayedMonth(date) && isSelectable(date)) {
            // The branch depends on how many days are already selected: more than one restyles the
            // set, exactly one fills the span from that day, and none starts a new selection.
            List<SelectedDay> selectedDays = model.getSelectedDays();

            if (selectedDays.size() > 1) { // Multi day selection
                updateMultiSelection(dayLabel, date);
            }

            if (selectedDays.size() == 1) { // Select from first day
                selectSingleDay(dayLabel, date);
            }

            if (selectedDays.isEmpty()) {
                styleDay(dayLabel, date);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        Calendar date = new GregorianCalendar();
        date.setTime((Date) adapterView.getItemAtPosition(position));

        // The day-click listener is optional; when it is null no CalendarDay is built and only the
        // selection styling below runs.
        if (settings.getOnDayClickListener() != null) {
            handleDateClick(date, v);
        }

        // The selection mode decides how the clicked day is styled and stored
        switch (settings.getSelectionMode()) {
            // Mode 0 records the tapped day without month, bound or disabled checks, and stores
            // the whole item view rather than the day label.
            case 0:
                model.selectDay(new SelectedDay(v, date));
                break;
            case 1:
                styleSingleDay(v, date);
                break;
            case 2:
                styleDayIfSelectable(v, date);
                break;
            // A mode outside 0 to 3 matches no case and leaves the tap unstyled.
            case 3:
                styleMultiDay(v, date);
                break;
        }
    }
}
