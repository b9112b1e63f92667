/*
 * Manages the tagmapper table, whose rows each link one memoryId to one tagId, and reads tags
 * through it for a given memory. Inserts bind both ids through an entity adapter, fixed deletes
 * reuse shared compiled statements, and the queries over a list of memory ids build their SQL with
 * one placeholder per element on every call. Each write runs in its own transaction that commits
 * only if the statement completes. Most reads map cursor columns by name into TagMapper objects
 * whose id is set after construction, while getTagsForMemory reads by position.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.database.entity.TagMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TagMapperDaoImpl implements TagMapperDao {
    private final RoomDatabase database;

    /**
     * Binds a TagMapper's memoryId, tagId and id into a reusable insert; insertMappings feeds it a
     * whole list.
     */
    private final EntityInsertionAdapter<TagMapper> mappingInsertionAdapter;

    /**
     * Deletes one mapping row matched by its id.
     */
    private final EntityDeletionOrUpdateAdapter<TagMapper> mappingDeletionAdapter;

    /**
     * Shared delete for one memory–tag pair; deleteByMemoryAndTag binds memoryId first and tagId
     * second.
     */
    private final SharedSQLiteStatement deleteByMemoryAndTagStatement;

    private final SharedSQLiteStatement deleteByTagIdStatement;

    /**
     * Shared delete for mappings whose memoryId no longer appears among memory ids.
     */
    private final SharedSQLiteStatement deleteOrphanedMappingsStatement;

    public TagMapperDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.mappingInsertionAdapter = new EntityInsertionAdapter<TagMapper>(database) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL through nullif, so a new mapping gets its key from
                // SQLite; with OR ABORT a constraint conflict throws, and insertMappings then
                // rolls back every row of the batch.
                return "INSERT OR ABORT INTO `tagmapper` (`memoryId`,`tagId`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final TagMapper entity) {
                statement.bindLong(1, entity.getMemoryId());
                statement.bindLong(2, entity.getTagId());
                statement.bindLong(3, entity.getId());
            }
        };
        this.mappingDeletionAdapter = new EntityDeletionOrUpdateAdapter<TagMapper>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tagmapper` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final TagMapper entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.deleteByMemoryAndTagStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM tagmapper WHERE memoryId = ? AND tagId = ?";
            }
        };
        this.deleteByTagIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM tagmapper WHERE tagId = ?";
            }
        };
        this.deleteOrphanedMappingsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM tagmapper WHERE memoryId NOT IN (SELECT id FROM memory)";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int deleteByMemoryIds(final List<Long> memoryIds) {
        this.database.assertNotSuspendingTransaction();
        // The IN list gets one placeholder per element, so the SQL changes with the list size and
        // is compiled on each call instead of living in a shared statement. For [3, 7] it becomes
        // DELETE FROM tagmapper WHERE memoryId IN (?,?) with 3 bound at index 1 and 7 at index 2.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM tagmapper WHERE memoryId IN (");
        final int _inputSize = memoryIds.size();
        // An empty list yields IN (), which SQLite accepts and which matches no row, so the result
        // is 0; a null list throws here when its size is read.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : memoryIds) {
            // A null element is bound as NULL, and memoryId IN (NULL) matches nothing, so that
            // element removes no row.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding is done before the transaction opens; only the delete itself runs inside it.
        this.database.beginTransaction();
        try {
            // Returns how many mapping rows were removed across all the given memories.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<TagMapper> getAllMappings() {
        // Unfiltered and without ORDER BY, so rows come back in whatever order SQLite yields.
        final String _sql = "SELECT * FROM tagmapper";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfMemoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "memoryId");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<TagMapper> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TagMapper _item;
                final long _tmpMemoryId;
                _tmpMemoryId = _cursor.getLong(_cursorIndexOfMemoryId);
                final long _tmpTagId;
                _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
                // TagMapper takes memoryId and tagId in its constructor, and the row id is
                // assigned afterwards with setId.
                _item = new TagMapper(_tmpMemoryId, _tmpTagId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteOrphanedMappings() {
        this.database.assertNotSuspendingTransaction();
        // The statement takes no arguments, so it is executed exactly as compiled.
        final SupportSQLiteStatement _stmt = this.deleteOrphanedMappingsStatement.acquire();
        this.database.beginTransaction();
        try {
            // Count of mapping rows removed because their memory is gone.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteOrphanedMappingsStatement.release(_stmt);
        }
    }

    @Override
    public List<Long> insertMappings(final List<TagMapper> mappings) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Inserts every mapping in list order inside one transaction and returns their row ids
            // in the same order; if any insert throws, none of the batch persists.
            final List<Long> _result = this.mappingInsertionAdapter.insertAndReturnIdsList(mappings);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteByMemoryAndTag(final long memoryId, final long tagId) {
        this.database.assertNotSuspendingTransaction();
        // memoryId goes to index 1 and tagId to index 2, matching the order of the WHERE clause.
        final SupportSQLiteStatement _stmt = this.deleteByMemoryAndTagStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, memoryId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, tagId);
        this.database.beginTransaction();
        try {
            // Removes every row for that pair, so repeated links of the same tag to the same
            // memory all go; 0 when the memory does not carry that tag.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteByMemoryAndTagStatement.release(_stmt);
        }
    }

    @Override
    public int deleteByTagId(final long tagId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByTagIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, tagId);
        this.database.beginTransaction();
        try {
            // Returns how many mapping rows referenced this tag, which is how many links to
            // memories it lost.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteByTagIdStatement.release(_stmt);
        }
    }

    @Override
    public List<TagMapper> getByMemoryIds(final List<Long> memoryIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM tagmapper WHERE memoryId IN (");
        final int _inputSize = memoryIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The pooled query is sized to one argument per element, so [3, 7] gives a query holding
        // two bindings.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : memoryIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The check runs only after all ids are bound, just before the query executes.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfMemoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "memoryId");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<TagMapper> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TagMapper _item_1;
                final long _tmpMemoryId;
                _tmpMemoryId = _cursor.getLong(_cursorIndexOfMemoryId);
                final long _tmpTagId;
                _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
                _item_1 = new TagMapper(_tmpMemoryId, _tmpTagId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TagMapper> getByMemoryId(final long memoryId) {
        // Yields an empty list when the memory has no mappings.
        final String _sql = "SELECT * FROM tagmapper WHERE memoryId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, memoryId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfMemoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "memoryId");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<TagMapper> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TagMapper _item;
                final long _tmpMemoryId;
                _tmpMemoryId = _cursor.getLong(_cursorIndexOfMemoryId);
                final long _tmpTagId;
                _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
                _item = new TagMapper(_tmpMemoryId, _tmpTagId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Tag> getTagsForMemory(final long memoryId) {
        // The WHERE condition on tm.memoryId discards tags with no matching mapping, so the LEFT
        // JOIN acts as an inner join and returns only tags linked to this memory; titles sort as
        // stored and are case sensitive, unlike the LOWER(title) order in TagDaoImpl.
        final String _sql = "SELECT t.id, t.title FROM tag t LEFT JOIN tagmapper tm ON t.id = tm.tagId WHERE tm.memoryId = ? ORDER BY t.title";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, memoryId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final List<Tag> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpTitle;
                // Columns are read by position because the query selects exactly t.id at index 0
                // and t.title at index 1.
                if (_cursor.isNull(1)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(1);
                }
                final Tag _item;
                _item = new Tag(_tmpTitle);
                final long _tmpId;
                _tmpId = _cursor.getLong(0);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
