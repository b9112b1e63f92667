/*
 * Version 4 adds the audio table, indexed on memoryId, and a lastSyncTime column on memory that
 * starts at 0 for existing rows.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration3To4 extends Migration {
    Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE audio(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, md5 TEXT NOT NULL, date INTEGER NOT NULL, extension TEXT NOT NULL, audioType TEXT NOT NULL, path TEXT NOT NULL, label TEXT, memoryId INTEGER NOT NULL)");
        // The index name follows Room's index_table_column form, which Room's schema check
        // compares against.
        database.execSQL("CREATE INDEX index_audio_memoryId ON audio (memoryId)");
        database.execSQL("ALTER TABLE memory ADD COLUMN lastSyncTime INTEGER NOT NULL DEFAULT 0");
    }
}
