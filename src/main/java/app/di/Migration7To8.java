/*
 * Adds a nullable titleColor integer to memory at version 8; existing rows get NULL.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration7To8 extends Migration {
    Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE memory ADD COLUMN titleColor INTEGER");
    }
}
