/*
 * Backs the reminders screen. It exposes the stored reminders as LiveData, opens the add/edit
 * dialog, deletes reminders through the scheduler extension, and reads and writes the daily
 * reminder settings held by the SettingsProvider. Repeat days are stored as one comma-separated
 * string of day indices: setRepeatDays writes it from a checkbox array, and getRepeatDays and
 * getRepeatDaysText parse it back. Methods that need a Context reach it through the HasContext
 * payload, so the payload must be set before addReminder or showEditDialog runs.
 */
package reminders;

import androidx.lifecycle.LiveData;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.reminder.AddReminderDialog;
import app.rx.SchedulerProvider;
import app.util.DateHelper;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Reminder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class RemindersPresenter extends BaseViewModel<HasContext> {
    /**
     * Holds the same instance that is passed to the base class, kept here to call settings and
     * reminder methods directly.
     */
    private final SettingsProvider dataManager2;

    public RemindersPresenter(SettingsProvider d, SchedulerProvider sp) {
        super(d, sp);
        dataManager2 = d;
    }

    /**
     * Gives a new reminder a time one hour from now, with no repeat. At 23:30 this rolls over to
     * "00:30:00" and the next day's date, because the time and the date both come from the same
     * advanced Calendar.
     */
    private Reminder createNewReminder() {
        final Reminder r = new Reminder();
        r.setTitle(getPayload().getContext().getResources().getString(R.string.reminder));

        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        c.add(Calendar.HOUR, 1);

        final long newTime = c.getTimeInMillis();
        r.setTime(DateHelper.instance.format(newTime, "HH:mm") + ":00");

        final DecimalFormat format = new DecimalFormat("00");

        final Calendar cal2 = c;
        // Calendar months are zero-based, hence the +1. Month and day are padded, giving a form
        // such as year/03/07.
        r.setDate(cal2.get(Calendar.YEAR) + "/"
                + format.format(cal2.get(Calendar.MONTH) + 1) + "/"
                + format.format(cal2.get(Calendar.DAY_OF_MONTH)));
        r.setRepeat(false);
        r.setRepeatInterval(0);
        return r;
    }

    public int getReminderCount() {
        return dataManager2.getDailyReminderHour();
    }

    /**
     * Parses the stored day list, so "1,3,5" gives [1, 3, 5]. An empty string gives an empty list,
     * and a non-numeric part throws NumberFormatException.
     */
    public List<Integer> getRepeatDays() {
        final String s = dataManager2.getDailyReminderDays();
        if (s.length() > 0) {
            final Iterable<String> parts = (Iterable<String>) StringsKt.split(s, new String[]{","}, false, 0);
            final Collection<Integer> i = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            Iterator<String> it = parts.iterator();
            while (true) {
                Object element;
                if (!it.hasNext()) {
                    break;
                }
                element = it.next();

                String str = (String) element;
                int parsedInt = Integer.parseInt(str);
                i.add(parsedInt);
            }
            return CollectionsKt.toMutableList(i);
        }

        return CollectionsKt.emptyList();
    }

    public LiveData<List<Reminder>> getReminders() {
        return dataManager2.getRemindersLive();
    }

    public void addReminder() {
        final Reminder r = createNewReminder();
        showEditDialog(r);
    }


    /**
     * Collects the indices of checked days, so [true, false, true] saves "0,2". An all-false array
     * saves an empty string, which getRepeatDays reads as no days.
     */
    public void setRepeatDays(boolean[] days) {
        final Set<Integer> set = new LinkedHashSet<>();

        for (int i = 0, len = days.length; i < len; i++) {
            if (days[i]) {
                set.add(i);
            }
        }

        final Iterable indices = CollectionsKt.sorted(set);
        // A limit of -1 joins every element without truncation.
        final String s =
                CollectionsKt.joinToString(indices, ",", "", "", -1, "...",
                        null);

        saveRepeatDays(s);
    }

    public void saveRepeatDays(String days) {
        dataManager2.setDailyReminderDays(days);
    }

    /**
     * Writes the daily reminder hour setting, which getReminderCount reads back.
     */
    public void setRepeatInterval(int repeatInterval) {
        dataManager2.setDailyReminderHour(repeatInterval);
    }

    public void deleteReminder(Reminder r) {
        // The subscription is added to the composite disposable so it can be disposed along with
        // the presenter's other subscriptions.
        getCompositeDisposable()
                .add(CommonExtensionsKt.applySchedulers(dataManager2.deleteReminder(r.getId()))
                        .subscribe());
    }

    public void showEditDialog(Reminder r) {
        // The dialog gets an EmptyReminderCallback, so saving triggers no further action in this
        // presenter.
        new AddReminderDialog(getPayload().getContext(), getDataManager(), r, new EmptyReminderCallback()).show();
    }

    /**
     * Maps each stored index to a short weekday name and joins the names with ", ", so "0,2" gives
     * the names at positions 0 and 2. With no days it returns "N/A", and an index beyond the name
     * array throws.
     */
    public String getRepeatDaysText() {
        final Set<CharSequence> set = new LinkedHashSet<>();
        final CharSequence[] weekDays = getShortWeekdayNames();

        for (int i : getRepeatDays()) {
            set.add(weekDays[i]);
        }

        if (set.isEmpty()) {
            return "N/A";
        }

        return CollectionsKt.joinToString(set, ", ", "", "", -1, "...",
                null);
    }
}
