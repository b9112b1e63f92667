/*
 * Writes weather rows, removes weather rows no memory refers to, and counts rows across several
 * tables of the same database. The insert runs through an entity adapter inside its own
 * transaction, the orphan delete reuses one shared compiled statement, and getStatistics reads one
 * row of seven counts into a StatisticsCount.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnetro.memorize.data.database.entity.Weather;
import com.ixnetro.memorize.data.model.memory.StatisticsCount;

import java.util.Collections;
import java.util.List;

public final class WeatherDaoImpl implements WeatherDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Weather> weatherInsertionAdapter;

    private final SharedSQLiteStatement deleteOrphanedWeatherStatement;

    public WeatherDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.weatherInsertionAdapter = new EntityInsertionAdapter<Weather>(database) {
            @Override
            public String createQuery() {
                // An id of 0 is stored as NULL through nullif, leaving the key to SQLite;
                // temperature, description and code are each bound as NULL when absent.
                return "INSERT OR ABORT INTO `weather` (`id`,`temperature`,`description`,`code`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Weather entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getTemperature() == null) {
                    statement.bindNull(2);
                } else {
                    // Temperature is stored as a floating-point value.
                    statement.bindDouble(2, entity.getTemperature());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCode());
                }
            }
        };
        this.deleteOrphanedWeatherStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Keeps only weather rows whose id appears in the weather column of memory and
                // deletes the rest in one statement.
                return "DELETE FROM weather WHERE id NOT IN (SELECT weather FROM memory)";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int deleteOrphanedWeather() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteOrphanedWeatherStatement.acquire();
        this.database.beginTransaction();
        try {
            // Returns how many weather rows were removed.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteOrphanedWeatherStatement.release(_stmt);
        }
    }

    @Override
    public long insertWeather(final Weather weather) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row id, the value that deleteOrphanedWeather compares against
            // memory.weather.
            final long _result = this.weatherInsertionAdapter.insertAndReturnId(weather);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public StatisticsCount getStatistics() {
        // Each scalar subquery counts non-null ids in one table, so the result is one row of seven
        // columns in the order entry, category, tag, location, photo, audio, mood.
        final String _sql = "SELECT (SELECT count(id) FROM memory) AS entryCount, (SELECT count(id) FROM category) AS categoryCount, (SELECT count(id) FROM tag) AS tagCount, (SELECT count(id) FROM location) AS locationCount, (SELECT count(id) FROM photo) AS photoCount, (SELECT count(id) FROM audio) AS audioCount, (SELECT count(id) FROM mood) AS moodCount";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final StatisticsCount _result;
            // The SELECT has no FROM clause of its own, so it yields one row whenever it runs; the
            // null branch is reached only if no row comes back.
            if (_cursor.moveToFirst()) {
                final int _tmpEntryCount;
                _tmpEntryCount = _cursor.getInt(0);
                final int _tmpCategoryCount;
                _tmpCategoryCount = _cursor.getInt(1);
                final int _tmpTagCount;
                _tmpTagCount = _cursor.getInt(2);
                final int _tmpLocationCount;
                _tmpLocationCount = _cursor.getInt(3);
                final int _tmpPhotoCount;
                _tmpPhotoCount = _cursor.getInt(4);
                final int _tmpAudioCount;
                _tmpAudioCount = _cursor.getInt(5);
                final int _tmpMoodCount;
                _tmpMoodCount = _cursor.getInt(6);
                // Constructor order differs from column order: the tag count, read from column 2,
                // is passed last, after the mood count. Column values 10,4,7,2,5,1,3 give
                // StatisticsCount(10,4,2,5,1,3,7).
                _result = new StatisticsCount(_tmpEntryCount,_tmpCategoryCount,_tmpLocationCount,_tmpPhotoCount,_tmpAudioCount,_tmpMoodCount,_tmpTagCount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
