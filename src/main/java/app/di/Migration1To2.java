/*
 * Adds a required mood column at version 2. Existing memories get 3, the id that Migration6To7
 * later gives its third mood row.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To2 extends Migration {
    Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE memory ADD COLUMN mood INTEGER NOT NULL DEFAULT 3");
    }
}
