/*
 * Adds a nullable title column to memory at version 6; existing rows get NULL.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration5To6 extends Migration {
    Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE memory ADD COLUMN title TEXT");
    }
}
