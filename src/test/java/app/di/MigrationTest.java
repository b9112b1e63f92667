/*
 * Tests the database upgrades on hand-written older schemas. One test builds a version 4 database
 * in memory, fills it with memories, photos, audio and tags, runs the 4 to 5 migration directly on
 * it, and checks the derived columns it fills. The other test creates a version 1 database file
 * under the app's database name, closes it, then opens it through AppModule so Room runs every
 * migration up to 9, and reads the surviving memories back through the repository.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.memory.dao.MemoryRepository;
import com.ixnetro.memorize.App;
import com.ixnetro.memorize.data.database.MemorizeDatabase;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import java.util.List;

import android.app.Application;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs under a plain Application so the app's own startup does not open the database first; the
 * full migration test overrides this per method.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MigrationTest {

    /**
     * The callback's version 4 and empty onUpgrade mean the helper only ever calls onCreate here,
     * on a brand-new database, so the tables are exactly these hand-written ones.
     */
    private static SupportSQLiteDatabase versionFourDatabase() {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(4) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE memory(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, text TEXT, mood INTEGER NOT NULL DEFAULT 3, lastSyncTime INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE photo(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, md5 TEXT NOT NULL, date INTEGER NOT NULL, path TEXT NOT NULL, memoryId INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE audio(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, md5 TEXT NOT NULL, date INTEGER NOT NULL, extension TEXT NOT NULL, audioType TEXT NOT NULL, path TEXT NOT NULL, label TEXT, memoryId INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE tag(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT)");
                db.execSQL("CREATE TABLE tagmapper(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, tagId INTEGER NOT NULL, memoryId INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // A null name makes the helper open an in-memory database, so each call starts empty and
        // leaves no file behind.
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(ApplicationProvider.getApplicationContext()).name(null).callback(callback).build())
                .getWritableDatabase();
    }

    @Test
    public void versionFiveBackfillsPreviewFirstPhotoCountsAndTags() {
        SupportSQLiteDatabase db = versionFourDatabase();
        StringBuilder longText = new StringBuilder();
        // 1200 digits, longer than the 1000 characters the preview is expected to keep.
        for (int i = 0; i < 1200; i++) {
            longText.append(i % 10);
        }
        db.execSQL("INSERT INTO memory(id, text) VALUES (1, ?), (2, 'plain')", new Object[]{longText.toString()});
        // The photo inserted second has the earlier date, 10 against 20, so the expected photoPath
        // "/early.jpg" shows the earliest-dated photo wins, not the first row.
        db.execSQL("INSERT INTO photo(md5, date, path, memoryId) VALUES ('a', 20, '/late.jpg', 1), ('b', 10, '/early.jpg', 1)");
        db.execSQL("INSERT INTO audio(md5, date, extension, audioType, path, memoryId) VALUES ('c', 1, 'm4a', 'voice', '/a.m4a', 1)");
        db.execSQL("INSERT INTO tag(id, title) VALUES (1, 'home'), (2, 'work')");
        db.execSQL("INSERT INTO tagmapper(tagId, memoryId) VALUES (1, 1), (2, 1)");

        // The migration is called directly on the raw database, without Room, so only its SQL is
        // tested.
        new Migration4To5().migrate(db);

        try (Cursor c = db.query("SELECT previewText, photoPath, photoCount, audioCount, tagString FROM memory ORDER BY id")) {
            c.moveToFirst();
            // The preview of the 1200-character text is cut to 1000 characters.
            assertEquals(1000, c.getString(0).length());
            assertEquals("/early.jpg", c.getString(1));
            assertEquals(2, c.getInt(2));
            assertEquals(1, c.getInt(3));
            // Only the number of tags is checked, not their order: two titles joined with ", "
            // split back into two parts.
            assertEquals(2, c.getString(4).split(", ").length);
            c.moveToNext();
            assertEquals("plain", c.getString(0));
            // Memory 2 has no photos, audio or tags, so its photo path and tag string stay null
            // and its photo count is 0.
            assertNull(c.getString(1));
            assertEquals(0, c.getInt(2));
            assertNull(c.getString(4));
        }
    }

    @Test
    @Config(application = App.class)
    public void versionOneDatabaseMigratesToNineKeepingItsMemories() throws Exception {
        // Version 1 schema as the callback creates it: no mood or title columns, and category,
        // location and weather as plain ids.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE memory(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, text TEXT, date TEXT, created_date INTEGER, modified_date INTEGER, uuid TEXT, category INTEGER NOT NULL, location INTEGER NOT NULL, weather INTEGER NOT NULL, starred INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE category(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, color INTEGER, background TEXT)");
                db.execSQL("CREATE TABLE location(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, address TEXT, placeName TEXT, label TEXT)");
                db.execSQL("CREATE TABLE weather(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, temperature REAL, description TEXT, code TEXT)");
                db.execSQL("CREATE TABLE photo(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, md5 TEXT, date INTEGER, path TEXT, memoryId INTEGER, type TEXT)");
                db.execSQL("CREATE TABLE tag(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT)");
                db.execSQL("CREATE TABLE tagmapper(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, tagId INTEGER NOT NULL, memoryId INTEGER NOT NULL)");
                db.execSQL("INSERT INTO category(id, name) VALUES (1, 'Work')");
                // The first memory has created_date 2, category 1 (Work) and is starred; the
                // second has created_date 1 and no category. Neither row has a mood.
                db.execSQL("INSERT INTO memory(text, created_date, category, location, weather, starred) VALUES ('first', 2, 1, 0, 0, 1), ('second', 1, 0, 0, 0, 0)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        AppModule module = new AppModule();
        // Creates the version 1 file under the same name the module uses and closes it, so the
        // Room database opened next finds it and migrates it instead of creating a new one.
        new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(ApplicationProvider.getApplicationContext()).name(module.provideDbName()).callback(callback).build())
                .getWritableDatabase().close();

        // Opening through the module applies its registered migrations; the first query below is
        // what actually triggers them.
        MemorizeDatabase database = module.provideDatabase(module.provideDbName(), ApplicationProvider.getApplicationContext());
        List<MemoryItem> memories = new MemoryRepository(database).loadAllMemories().blockingFirst();
        assertEquals(9, database.getOpenHelper().getReadableDatabase().getVersion());
        assertEquals(2, memories.size());
        assertEquals("first", memories.get(0).getText());
        assertEquals("Work", memories.get(0).getCategoryName());
        assertEquals(1, memories.get(0).getStarred());
        // The second memory had no mood column in version 1, so it reads back the default mood of
        // 3.
        assertEquals(3, memories.get(1).getMood());
        // Five moods are expected after migrating; the version 1 schema created here has no mood
        // table at all.
        assertEquals(5, new MemoryRepository(database).getAllMoods().blockingFirst().size());
        database.close();
    }
}
