/*
 * Receives the edit and delete requests for one reminder from the list.
 */
package reminders;

import com.ixnetro.memorize.data.database.entity.Reminder;

public interface ReminderActionListener {
    void onEdit(Reminder reminder);

    void onDelete(Reminder reminder);
}
