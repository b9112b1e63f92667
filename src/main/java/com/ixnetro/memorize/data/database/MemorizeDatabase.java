/*
 * Declares the database's data-access accessors, one for each stored kind of record: categories,
 * moods, reminders, weather, tag mappings, photos, audio, tags, memories and locations. A concrete
 * subclass must implement them all. Callers obtain a database instance and ask it for the DAO they
 * need.
 */
package com.ixnetro.memorize.data.database;

import app.data.dao.AudioDao;
import app.data.dao.CategoryDao;
import app.data.dao.LocationDao;
import app.data.dao.MemoryDao2;
import app.data.dao.MoodDao;
import app.data.dao.PhotoDao;
import app.data.dao.ReminderDao;
import app.data.dao.TagDao;
import app.data.dao.TagMapperDao;
import app.data.dao.WeatherDao;

import androidx.room.RoomDatabase;

public abstract class MemorizeDatabase extends RoomDatabase {
    public abstract CategoryDao categoryDao();

    public abstract MoodDao moodDao();

    public abstract ReminderDao reminderDao();

    public abstract WeatherDao weatherDao();

    public abstract TagMapperDao tagMapperDao();

    public abstract PhotoDao photoDao();

    public abstract AudioDao audioDao();

    public abstract TagDao tagDao();

    /**
     * memoryDao returns the MemoryDao2 type.
     */
    public abstract MemoryDao2 memoryDao();

    public abstract LocationDao locationDao();
}
