/*
 * Implements the reminder operations through the DaoSupport helpers. Both list reads and the
 * lookup by id share the REMINDER reader, both lists are sorted by nextTrigger, and writes use the
 * insertion adapter or raw SQL.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.ixnetro.memorize.data.database.entity.Reminder;

import java.util.List;

/**
 * Room data access for the reminder table.
 */
public final class ReminderDaoImpl extends DaoSupport implements ReminderDao {
    /**
     * Maps one reminder row. The date and time are kept as strings, and nextTrigger is a long.
     */
    private static final Reader<Reminder> REMINDER = new Reader<Reminder>() {
        @Override
        public Reminder read(Cursor cursor) {
            final Reminder _item = new Reminder();
            _item.setId(getLong(cursor, "id"));
            _item.setTitle(string(cursor, "title"));
            _item.setDate(string(cursor, "date"));
            _item.setTime(string(cursor, "time"));
            _item.setNextTrigger(getLong(cursor, "nextTrigger"));
            // enabled and repeat are stored as integers, and any non-zero value reads as true.
            _item.setEnabled(getLong(cursor, "enabled") != 0);
            _item.setRepeat(getLong(cursor, "repeat") != 0);
            // repeatInterval is read as a long and narrowed to int.
            _item.setRepeatInterval((int) getLong(cursor, "repeatInterval"));
            return _item;
        }
    };

    private final EntityInsertionAdapter<Reminder> reminderInsertionAdapter;

    public ReminderDaoImpl(final RoomDatabase database) {
        super(database);
        // The binder's values follow the seven listed columns in order, with the reminder id after
        // them.
        this.reminderInsertionAdapter = inserter("reminder", new String[]{"title", "date", "time", "nextTrigger", "enabled", "repeat", "repeatInterval"},
                reminder -> new Object[]{reminder.getTitle(), reminder.getDate(), reminder.getTime(), reminder.getNextTrigger(), reminder.getEnabled(), reminder.getRepeat(), reminder.getRepeatInterval(), reminder.getId()});
    }

    @Override
    public long insertReminder(final Reminder reminder) {
        return insert(this.reminderInsertionAdapter, reminder);
    }

    @Override
    public int updateReminder(final Reminder reminder) {
        return execute("UPDATE reminder SET title = ?, date = ?, time = ?, nextTrigger = ?, enabled = ?, repeat = ?, repeatInterval = ? WHERE id = ?",
                reminder.getTitle(), reminder.getDate(), reminder.getTime(), reminder.getNextTrigger(), reminder.getEnabled(), reminder.getRepeat(), reminder.getRepeatInterval(), reminder.getId());
    }

    @Override
    public int setReminderEnabled(final long id, final boolean enabled) {
        // Changes only the enabled column and leaves the other fields as they are.
        return execute("UPDATE reminder SET enabled = ? WHERE id = ?", enabled, id);
    }

    @Override
    public List<Reminder> getAllReminders() {
        // An ascending nextTrigger order puts the reminder that fires soonest first.
        return queryList(REMINDER, "SELECT * FROM reminder ORDER BY nextTrigger");
    }

    @Override
    public LiveData<List<Reminder>> getRemindersLive() {
        // Observes only the reminder table, with the same order as getAllReminders.
        return liveList(new String[]{"reminder"}, REMINDER, "SELECT * FROM reminder ORDER BY nextTrigger");
    }

    @Override
    public Reminder getReminderById(final long id) {
        return queryOne(REMINDER, "SELECT * FROM reminder WHERE id = ?", id);
    }

    @Override
    public int deleteReminder(final long id) {
        return execute("DELETE FROM reminder WHERE id = ?", id);
    }
}
