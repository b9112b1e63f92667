package fragment.calendar;

import java.util.Calendar;
import java.util.Date;

/**
 * The vertical calendar's answers to CalendarViewModel's date dialogs.
 */
public interface DateSelectionListener {

    void moveToDate(Date date);

    /**
     * startDate is set to 00:00:00 and endDate to 23:59:59 of the picked days.
     */
    void onRangeSelected(Calendar startDate, Calendar endDate);
}
