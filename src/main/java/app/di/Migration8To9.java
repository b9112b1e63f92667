/*
 * Version 9 adds color, isDeleted, markdown and lock columns to memory and a parentId to category.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration8To9 extends Migration {
    Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE memory ADD COLUMN textColor INTEGER");
        database.execSQL("ALTER TABLE memory ADD COLUMN background INTEGER");

        // NOT NULL columns need a DEFAULT so existing rows can be filled: memories start with
        // isDeleted 0, markdown 1 and lock 0.
        database.execSQL("ALTER TABLE memory ADD COLUMN isDeleted INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE memory ADD COLUMN markdown INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE memory ADD COLUMN lock INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE memory ADD COLUMN lockType INTEGER");
        database.execSQL("ALTER TABLE memory ADD COLUMN password TEXT");

        // parentId is nullable, so existing categories get NULL.
        database.execSQL("ALTER TABLE category ADD COLUMN parentId INTEGER");
    }
}
