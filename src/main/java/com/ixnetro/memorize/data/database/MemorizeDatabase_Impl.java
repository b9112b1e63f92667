/*
 * Opens the SQLite file through Room, creating the ten tables on a new file and, after migration,
 * checking only that each one exists. On open it records the database and starts the invalidation
 * tracker before any registered callbacks run. The same TABLES list drives creating, dropping,
 * clearing, validating and change tracking. Each DAO is built lazily, once per database instance,
 * under a lock on this object.
 */
package com.ixnetro.memorize.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.AudioDao;
import app.data.dao.AudioDaoImpl;
import app.data.dao.CategoryDao;
import app.data.dao.CategoryDaoImpl;
import app.data.dao.LocationDao;
import app.data.dao.LocationDaoImpl;
import app.data.dao.MemoryDao2;
import app.data.dao.MemoryDao2Impl;
import app.data.dao.MoodDao;
import app.data.dao.MoodDaoImpl;
import app.data.dao.PhotoDao;
import app.data.dao.PhotoDaoImpl;
import app.data.dao.ReminderDao;
import app.data.dao.ReminderDaoImpl;
import app.data.dao.TagDao;
import app.data.dao.TagDaoImpl;
import app.data.dao.TagMapperDao;
import app.data.dao.TagMapperDaoImpl;
import app.data.dao.WeatherDao;
import app.data.dao.WeatherDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room's implementation of {@link MemorizeDatabase} at schema version 9. A fresh install gets the
 * tables as the migrations leave them; the default moods come with the app's first run.
 */
public final class MemorizeDatabase_Impl extends MemorizeDatabase {
    /**
     * One list serves dropAllTables, clearAllTables, onValidateSchema and the invalidation
     * tracker, so a new table must be added here as well as in createAllTables. Otherwise it is
     * never validated, cleared or observed.
     */
    private static final String[] TABLES = {"memory", "category", "location", "weather", "photo", "tag", "tagmapper", "reminder", "audio", "mood"};

    /**
     * Written into room_master_table and passed as both the identity and legacy hash; Room
     * compares the stored value on open, so changing it makes existing files fail that check.
     */
    private static final String IDENTITY_HASH = "memorize-schema-9";

    /**
     * Volatile so that another thread sees a fully built DAO once the field is non-null, which the
     * double-checked getters below depend on.
     */
    private volatile CategoryDao categoryDao;
    private volatile MoodDao moodDao;
    private volatile ReminderDao reminderDao;
    private volatile WeatherDao weatherDao;
    private volatile TagMapperDao tagMapperDao;
    private volatile PhotoDao photoDao;
    private volatile AudioDao audioDao;
    private volatile TagDao tagDao;
    private volatile MemoryDao2 memoryDao;
    private volatile LocationDao locationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The version 9 given here is the one Room migrates to and records after creating or
        // migrating the file.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // Columns added later carry DEFAULT values, such as mood 3 or markdown 1, so that
                // rows inserted without them still satisfy NOT NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `memory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `date` TEXT, `created_date` INTEGER, `modified_date` INTEGER, `uuid` TEXT, `category` INTEGER NOT NULL, `location` INTEGER NOT NULL, `weather` INTEGER NOT NULL, `starred` INTEGER NOT NULL, `mood` INTEGER NOT NULL DEFAULT 3, `lastSyncTime` INTEGER NOT NULL DEFAULT 0, `previewText` TEXT, `photoPath` TEXT, `tagString` TEXT, `photoCount` INTEGER NOT NULL DEFAULT 0, `audioCount` INTEGER NOT NULL DEFAULT 0, `title` TEXT, `titleColor` INTEGER, `textColor` INTEGER, `background` INTEGER, `isDeleted` INTEGER NOT NULL DEFAULT 0, `markdown` INTEGER NOT NULL DEFAULT 1, `lock` INTEGER NOT NULL DEFAULT 0, `lockType` INTEGER, `password` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `color` INTEGER, `background` TEXT, `parentId` INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `address` TEXT, `placeName` TEXT, `label` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `weather` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `temperature` REAL, `description` TEXT, `code` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `md5` TEXT, `date` INTEGER, `path` TEXT, `memoryId` INTEGER, `type` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `tagmapper` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagId` INTEGER NOT NULL, `memoryId` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS reminder(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT, date TEXT NOT NULL, time TEXT NOT NULL, nextTrigger INTEGER NOT NULL, enabled INTEGER NOT NULL, repeat INTEGER NOT NULL, repeatInterval INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS audio(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, md5 TEXT NOT NULL, date INTEGER NOT NULL, extension TEXT NOT NULL, audioType TEXT NOT NULL, path TEXT NOT NULL, label TEXT, memoryId INTEGER NOT NULL)");
                // Indexes audio by memoryId, which is the column each voice note uses to point at
                // its memory.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_audio_memoryId ON audio (memoryId)");
                // The mood table empty: the first run (MemoryEditorPresenter.initializeApp) stores the default moods.
                database.execSQL("CREATE TABLE IF NOT EXISTS mood(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, icon TEXT, color INTEGER)");
                // room_master_table is not in TABLES, so dropAllTables keeps it; INSERT OR REPLACE
                // then overwrites its single row rather than adding a second one.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            // Room calls this when it falls back to a destructive migration; it removes every
            // table in TABLES before createAllTables runs again.
            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                for (String table : TABLES) {
                    database.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // mCallbacks is null when the builder added no callbacks; otherwise each is told in
            // list order that the file was just created.
            @Override
            protected void onCreate(SupportSQLiteDatabase database) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(database);
                    }
                }
            }

            // mDatabase must be set and the tracker initialised before the callbacks run, so any
            // query a callback makes is tracked.
            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                mDatabase = database;
                internalInitInvalidationTracker(database);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(database);
                    }
                }
            }

            // Room runs this after migrating, and a failed result stops the open with an exception
            // that carries the message.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Each table must be there after a migration; the columns are the migrations' own.
                for (String table : TABLES) {
                    if (TableInfo.read(database, table).columns.isEmpty()) {
                        // The message names the table and the file's version; for example, a file
                        // at version 9 with no mood table yields "mood(9)".
                        return new RoomOpenHelper.ValidationResult(false, table + "(" + database.getVersion() + ")");
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name and callback come from the builder's configuration, and the factory it
        // names opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are declared, so both maps are empty and only the names in
        // TABLES are watched for changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), TABLES);
    }

    /**
     * Empties every table in one transaction, so a failure part way through rolls back all the
     * deletes.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes the deleted pages back to the main file so that VACUUM
            // can shrink it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Each DAO maps to an empty list, which tells Room that none of them needs a type converter.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        for (Class<?> dao : Arrays.asList(CategoryDao.class, MoodDao.class, ReminderDao.class, WeatherDao.class, TagMapperDao.class, PhotoDao.class, AudioDao.class, TagDao.class, MemoryDao2.class, LocationDao.class)) {
            _typeConvertersMap.put(dao, java.util.Collections.<Class<?>>emptyList());
        }
        return _typeConvertersMap;
    }

    /**
     * Double-checked creation: the unsynchronised read avoids locking once the DAO exists, and the
     * second check stops two threads that both saw null from each building one.
     */
    @Override
    public CategoryDao categoryDao() {
        if (categoryDao == null) {
            synchronized (this) {
                if (categoryDao == null) {
                    categoryDao = new CategoryDaoImpl(this);
                }
            }
        }
        return categoryDao;
    }

    @Override
    public MoodDao moodDao() {
        if (moodDao == null) {
            synchronized (this) {
                if (moodDao == null) {
                    moodDao = new MoodDaoImpl(this);
                }
            }
        }
        return moodDao;
    }

    @Override
    public ReminderDao reminderDao() {
        if (reminderDao == null) {
            synchronized (this) {
                if (reminderDao == null) {
                    reminderDao = new ReminderDaoImpl(this);
                }
            }
        }
        return reminderDao;
    }

    @Override
    public WeatherDao weatherDao() {
        if (weatherDao == null) {
            synchronized (this) {
                if (weatherDao == null) {
                    weatherDao = new WeatherDaoImpl(this);
                }
            }
        }
        return weatherDao;
    }

    @Override
    public TagMapperDao tagMapperDao() {
        if (tagMapperDao == null) {
            synchronized (this) {
                if (tagMapperDao == null) {
                    tagMapperDao = new TagMapperDaoImpl(this);
                }
            }
        }
        return tagMapperDao;
    }

    @Override
    public PhotoDao photoDao() {
        if (photoDao == null) {
            synchronized (this) {
                if (photoDao == null) {
                    photoDao = new PhotoDaoImpl(this);
                }
            }
        }
        return photoDao;
    }

    @Override
    public AudioDao audioDao() {
        if (audioDao == null) {
            synchronized (this) {
                if (audioDao == null) {
                    audioDao = new AudioDaoImpl(this);
                }
            }
        }
        return audioDao;
    }

    @Override
    public TagDao tagDao() {
        if (tagDao == null) {
            synchronized (this) {
                if (tagDao == null) {
                    tagDao = new TagDaoImpl(this);
                }
            }
        }
        return tagDao;
    }

    @Override
    public MemoryDao2 memoryDao() {
        if (memoryDao == null) {
            synchronized (this) {
                if (memoryDao == null) {
                    memoryDao = new MemoryDao2Impl(this);
                }
            }
        }
        return memoryDao;
    }

    /**
     * Same pattern as the other getters; every getter locks on this one instance, so first calls
     * to different DAOs also wait for each other.
     */
    @Override
    public LocationDao locationDao() {
        if (locationDao == null) {
            synchronized (this) {
                if (locationDao == null) {
                    locationDao = new LocationDaoImpl(this);
                }
            }
        }
        return locationDao;
    }
}
