/*
 * Supplies a reminder-added listener that ignores the added reminder, so the add/edit dialog can
 * run with no follow-up action.
 */
package reminders;

import app.reminder.AddReminderDialog;

import com.ixnetro.memorize.data.database.entity.Reminder;

public final class EmptyReminderCallback implements AddReminderDialog.OnReminderAddedListener {
    EmptyReminderCallback() {
    }

    @Override
    public void onReminderAdded(Reminder reminder) {
        // No follow-up action is needed here.
    }
}
