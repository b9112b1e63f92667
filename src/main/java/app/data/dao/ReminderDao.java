/*
 * Declares the reminder table operations, including insert, full update, toggling enabled, reads
 * and delete by id.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.ixnetro.memorize.data.database.entity.Reminder;

import java.util.List;

public interface ReminderDao {

    long insertReminder(Reminder reminder);

    int updateReminder(Reminder reminder);

    int setReminderEnabled(long id, boolean enabled);

    List<Reminder> getAllReminders();

    LiveData<List<Reminder>> getRemindersLive();

    Reminder getReminderById(long id);

    int deleteReminder(long id);
}
