/*
 * Version 5 adds summary columns to memory and fills them from the existing memory, photo, audio
 * and tag data in one UPDATE.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration4To5 extends Migration {
    Migration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE memory ADD COLUMN previewText TEXT");
        database.execSQL("ALTER TABLE memory ADD COLUMN photoPath TEXT");
        database.execSQL("ALTER TABLE memory ADD COLUMN tagString TEXT");
        database.execSQL("ALTER TABLE memory ADD COLUMN photoCount INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE memory ADD COLUMN audioCount INTEGER NOT NULL DEFAULT 0");
        // For each memory, previewText is the first 1000 characters of text and photoPath is the
        // path of the earliest photo by date. Both counts count non-null md5 values, and tagString
        // joins tag titles with ', '. A memory with no photos or tags keeps NULL in photoPath and
        // tagString, while its counts become 0.
        database.execSQL("UPDATE memory SET " +
                "previewText = SUBSTR(memory.text, 1, 1000), " +
                "photoPath = (SELECT path FROM photo WHERE memoryId = memory.id ORDER BY date limit 1), " +
                "photoCount = (SELECT count(md5) FROM photo WHERE memoryId = memory.id), " +
                "audioCount = (SELECT count(md5) FROM audio WHERE memoryId = memory.id), " +
                "tagString = (SELECT group_concat(t.title, ', ') " +
                " FROM tag t LEFT JOIN tagmapper tm ON t.id = tm.tagId " +
                "WHERE tm.memoryId = memory.id ORDER BY t.title)");
    }
}
