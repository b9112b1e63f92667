/*
 * Builds, binds and runs SQL for the DAO classes that extend it, using Room's pooled queries and
 * insertion adapters. Reads go through acquire, which expands each collection argument into its
 * own placeholders and binds every value, and then through readAll, which maps each cursor row
 * with a Reader. Writes go through execute, insert or insertAll, each in one transaction that
 * commits only when the statement returns. liveList keeps one bound query for the lifetime of a
 * LiveData and reruns it when Room's invalidation tracker reports a change in the listed tables.
 * The cursor helpers read columns by name and turn a missing or NULL column into null or 0.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The statements the Room DAO implementations of this package share: values are bound as
 * parameters, a collection argument expands to one placeholder per item where the SQL holds "(?*)",
 * and every write runs in its own transaction.
 */
abstract class DaoSupport {
    /**
     * Maps the row the cursor is on to one value. readAll moves the cursor itself, so a reader
     * must read only the current row and must not move the cursor.
     */
    interface Reader<T> {
        T read(Cursor cursor);
    }

    /**
     * The one database that every statement of a subclass is compiled against and run on.
     */
    final RoomDatabase database;

    DaoSupport(final RoomDatabase database) {
        this.database = database;
    }

    /**
     * Replaces each "(?*)" in the SQL, left to right, with one placeholder per item of the next
     * collection argument, and leaves the plain "?" of other arguments as they are. There must be
     * at least as many "(?*)" markers as collection arguments, in the same order. Example: "WHERE
     * id IN (?*)" with a list of three ids becomes "WHERE id IN (?,?,?)"; an empty list gives
     * "()".
     */
    private static String expand(final String sql, final Object[] args) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        int _from = 0;
        for (Object arg : args) {
            if (!(arg instanceof Collection)) {
                continue;
            }
            final int _at = sql.indexOf("(?*)", _from);
            _stringBuilder.append(sql, _from, _at).append("(");
            StringUtil.appendPlaceholders(_stringBuilder, ((Collection<?>) arg).size());
            _stringBuilder.append(")");
            // Skips the four characters of "(?*)" so that the next search and the final copy of
            // the tail start after the marker.
            _from = _at + 4;
        }
        return _stringBuilder.append(sql.substring(_from)).toString();
    }

    /**
     * Lines the bind values up with the placeholders that expand produces. A collection
     * contributes its items in order, at the spot where its "(?*)" stood, and every other argument
     * contributes one value. Booleans become 1 or 0 because SQLite has no boolean type; items
     * inside a collection are added unchanged.
     */
    private static List<Object> flatten(final Object[] args) {
        final List<Object> _values = new ArrayList<>();
        for (Object arg : args) {
            if (arg instanceof Collection) {
                _values.addAll((Collection<?>) arg);
            } else {
                _values.add(arg instanceof Boolean ? (((Boolean) arg) ? 1 : 0) : arg);
            }
        }
        return _values;
    }

    /**
     * Combines expand and flatten, then binds by SQLite's 1-based index. Each value must be null,
     * a String or a Number: Double and Float bind as REAL, any other Number is cut to a long, and
     * anything else fails the cast. Example: "UPDATE memory SET lock = ? WHERE id IN (?*)" with 1
     * and [5, 7] becomes "... IN (?,?)", bound to 1, 5 and 7.
     */
    private static RoomSQLiteQuery acquire(final String sql, final Object[] args) {
        final List<Object> _values = flatten(args);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(expand(sql, args), _values.size());
        for (int _i = 0; _i < _values.size(); _i++) {
            final Object _value = _values.get(_i);
            if (_value == null) {
                _statement.bindNull(_i + 1);
            } else if (_value instanceof String) {
                _statement.bindString(_i + 1, (String) _value);
            } else if (_value instanceof Double || _value instanceof Float) {
                _statement.bindDouble(_i + 1, ((Number) _value).doubleValue());
            } else {
                _statement.bindLong(_i + 1, ((Number) _value).longValue());
            }
        }
        return _statement;
    }

    /**
     * Runs an UPDATE or DELETE and returns the number of rows it changed.
     */
    final int execute(final String sql, final Object... args) {
        this.database.assertNotSuspendingTransaction();
        final RoomSQLiteQuery _query = acquire(sql, args);
        // The pooled query only carries the SQL and the bindings. They are copied onto a compiled
        // statement, and the query goes back to Room's pool before the write runs.
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_query.getSql());
        _query.bindTo(_stmt);
        _query.release();
        // endTransaction in the finally block commits only when setTransactionSuccessful was
        // reached, so a failing statement is rolled back.
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            // SupportSQLiteStatement is Closeable and declares IOException. A failed close is
            // ignored so that it cannot replace the result or the original exception.
            try {
                _stmt.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Inserts one entity through a Room adapter in its own transaction and returns the new row id.
     */
    final <T> long insert(final EntityInsertionAdapter<T> adapter, final T entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long _result = adapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction, so either every row is written or none is, and
     * returns the row ids in list order.
     */
    final <T> List<Long> insertAll(final EntityInsertionAdapter<T> adapter, final List<T> entities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final List<Long> _result = adapter.insertAndReturnIdsList(entities);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the bound query without copying the cursor and maps every row in order. The cursor is
     * closed even when a reader throws. The statement is not released here, because liveList
     * reuses it.
     */
    private static <T> List<T> readAll(final RoomDatabase database, final RoomSQLiteQuery statement, final Reader<T> reader) {
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            final List<T> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(reader.read(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Runs a one-time query. The pooled statement goes back to Room's pool in the finally block,
     * whether or not reading succeeds.
     */
    final <T> List<T> queryList(final Reader<T> reader, final String sql, final Object... args) {
        final RoomSQLiteQuery _statement = acquire(sql, args);
        this.database.assertNotSuspendingTransaction();
        try {
            return readAll(this.database, _statement, reader);
        } finally {
            _statement.release();
        }
    }

    /**
     * The first row, or null when the query finds none.
     */
    final <T> T queryOne(final Reader<T> reader, final String sql, final Object... args) {
        // Every matching row is read before the first one is kept, so callers add LIMIT 1 where
        // more than one row could match.
        final List<T> _result = queryList(reader, sql, args);
        return _result.isEmpty() ? null : _result.get(0);
    }

    /**
     * Reruns the query whenever one of the tables changes.
     */
    final <T> LiveData<List<T>> liveList(final String[] tables, final Reader<T> reader, final String sql, final Object... args) {
        // The statement is bound once and held by the callable, so every rerun uses the same
        // argument values. It is released only in finalize, when the garbage collector reclaims
        // the callable.
        final RoomSQLiteQuery _statement = acquire(sql, args);
        return this.database.getInvalidationTracker().createLiveData(tables, false, new Callable<List<T>>() {
            @Override
            public List<T> call() {
                return readAll(database, _statement, reader);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Each helper looks a column up by name and treats a missing column like a NULL value, so one
     * reader can serve queries that select different sets of columns. string, longOrNull,
     * intOrNull and doubleOrNull give null; getLong gives 0.
     */
    static String string(final Cursor cursor, final String column) {
        final int _index = cursor.getColumnIndex(column);
        return _index < 0 || cursor.isNull(_index) ? null : cursor.getString(_index);
    }

    static long getLong(final Cursor cursor, final String column) {
        final int _index = cursor.getColumnIndex(column);
        return _index < 0 || cursor.isNull(_index) ? 0L : cursor.getLong(_index);
    }

    static Long longOrNull(final Cursor cursor, final String column) {
        final int _index = cursor.getColumnIndex(column);
        return _index < 0 || cursor.isNull(_index) ? null : cursor.getLong(_index);
    }

    static Integer intOrNull(final Cursor cursor, final String column) {
        final int _index = cursor.getColumnIndex(column);
        return _index < 0 || cursor.isNull(_index) ? null : cursor.getInt(_index);
    }

    static Double doubleOrNull(final Cursor cursor, final String column) {
        final int _index = cursor.getColumnIndex(column);
        return _index < 0 || cursor.isNull(_index) ? null : cursor.getDouble(_index);
    }

    /**
     * Binds one value for an insertion adapter. Booleans become 1 or 0, Doubles bind as REAL and
     * any other Number binds as a long, so an Integer colour is stored as an integer.
     */
    static void bind(final SupportSQLiteStatement statement, final int index, final Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof String) {
            statement.bindString(index, (String) value);
        } else if (value instanceof Double) {
            statement.bindDouble(index, (Double) value);
        } else if (value instanceof Boolean) {
            statement.bindLong(index, ((Boolean) value) ? 1 : 0);
        } else {
            statement.bindLong(index, ((Number) value).longValue());
        }
    }

    /**
     * An insertion adapter for a table whose id column is last: an id of 0 gets a fresh row id.
     */
    final <T> EntityInsertionAdapter<T> inserter(final String table, final String[] columns, final Binder<T> binder) {
        // Example: table "location" with columns latitude and longitude gives INSERT OR REPLACE
        // INTO `location` (`latitude`,`longitude`,`id`) VALUES (?,?,nullif(?, 0)). nullif turns an
        // id of 0 into NULL so SQLite picks a new row id, while an existing id replaces that row.
        final StringBuilder _columns = new StringBuilder();
        final StringBuilder _values = new StringBuilder();
        for (String column : columns) {
            _columns.append('`').append(column).append("`,");
            _values.append("?,");
        }
        final String _sql = "INSERT OR REPLACE INTO `" + table + "` (" + _columns + "`id`) VALUES (" + _values + "nullif(?, 0))";
        return new EntityInsertionAdapter<T>(this.database) {
            @Override
            public String createQuery() {
                return _sql;
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final T entity) {
                // The binder must return exactly one value per column plus the id, in column
                // order, because the values are bound by position.
                final Object[] _row = binder.row(entity);
                for (int _i = 0; _i < _row.length; _i++) {
                    DaoSupport.bind(statement, _i + 1, _row[_i]);
                }
            }
        };
    }

    /**
     * The values of one entity, in the order of the adapter's columns, its id last.
     */
    interface Binder<T> {
        Object[] row(T entity);
    }
}
