/*
 * Creates the reminder table at version 3, with NOT NULL on every column except title. Room's
 * post-migration check compares this table against the entity schema, so the column names, types
 * and null rules here must match it.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration2To3 extends Migration {
    Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE reminder(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT, date TEXT NOT NULL, time TEXT NOT NULL, nextTrigger INTEGER NOT NULL, enabled INTEGER NOT NULL, repeat INTEGER NOT NULL, repeatInterval INTEGER NOT NULL)");
    }
}
