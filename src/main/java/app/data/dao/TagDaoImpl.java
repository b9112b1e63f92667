/*
 * Reads and writes rows of the tag table through a RoomDatabase, and pairs each tag with the
 * number of tagmapper rows that reference it for display. Inserts and updates go through entity
 * adapters that bind a Tag's title and id, and deletes go through reusable shared statements. Each
 * write runs in its own transaction that commits only after setTransactionSuccessful, so an
 * exception leaves the table unchanged. Tag lists are ordered by title ignoring case, and
 * observeTags re-runs its query whenever the tag or tagmapper table changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.model.memory.TagItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TagDaoImpl implements TagDao {
    private final RoomDatabase database;

    /**
     * Compiles the insert once and binds each Tag into it; insertTag uses it to obtain the new row
     * id.
     */
    private final EntityInsertionAdapter<Tag> tagInsertionAdapter;

    private final EntityDeletionOrUpdateAdapter<Tag> tagUpdateAdapter;

    /**
     * Holds a delete of every tag whose id appears in no tagmapper.tagId value.
     */
    private final SharedSQLiteStatement deleteUnusedTagsStatement;

    /**
     * Reusable delete-by-id statement; deleteTag binds the id into it before running it.
     */
    private final SharedSQLiteStatement deleteTagStatement;

    public TagDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.tagInsertionAdapter = new EntityInsertionAdapter<Tag>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a Tag that was never saved gets its key
                // from SQLite instead of storing 0; OR ABORT makes a constraint conflict throw and
                // undo the statement.
                return "INSERT OR ABORT INTO `tag` (`title`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Tag entity) {
                // Null titles are written as SQL NULL, and getAllTags and observeTags read them
                // back as null titles.
                if (entity.getTitle() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTitle());
                }
                statement.bindLong(2, entity.getId());
            }
        };
        this.tagUpdateAdapter = new EntityDeletionOrUpdateAdapter<Tag>(database) {
            @Override
            public String createQuery() {
                // Sets id to its own current value, so only the title actually changes; a Tag
                // whose id matches no row updates nothing and updateTag returns 0.
                return "UPDATE OR ABORT `tag` SET `title` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Tag entity) {
                if (entity.getTitle() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTitle());
                }
                // Parameter 2 is the SET value and parameter 3 the WHERE key, and both take the
                // same id.
                statement.bindLong(2, entity.getId());
                statement.bindLong(3, entity.getId());
            }
        };
        this.deleteUnusedTagsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM tag WHERE id NOT IN (SELECT tagId FROM tagmapper)";
            }
        };
        this.deleteTagStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM tag WHERE id=?";
            }
        };
    }

    /**
     * Reports that none of this DAO's queries need type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public LiveData<List<TagItem>> observeTags() {
        // The correlated subquery counts, for each tag, the tagmapper rows whose tagId matches it,
        // so a tag with no mappings gets memoryCount 0 and a tag named in three mapping rows gets
        // 3.
        final String _sql = "SELECT t.*, (SELECT count(id) FROM tagmapper WHERE tagmapper.tagId = t.id) AS memoryCount FROM tag t ORDER BY LOWER(title)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Listing both tables makes the LiveData re-run the query after any write to tag or
        // tagmapper, so counts stay current when only mappings change; false means the query is
        // not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"tagmapper", "tag"}, false, new Callable<List<TagItem>>() {
            @Override
            public List<TagItem> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMemoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memoryCount");
                    // Sized from the cursor's row count so the list does not grow while it is
                    // filled.
                    final List<TagItem> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpMemoryCount;
                        _tmpMemoryCount = _cursor.getInt(_cursorIndexOfMemoryCount);
                        _result.add(new TagItem(_tmpId, _tmpTitle, _tmpMemoryCount));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The same query object serves every re-run of this callable, so it is released only
            // when the callable itself is collected rather than after each query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<Tag> getAllTags() {
        final String _sql = "SELECT * FROM tag ORDER BY LOWER(title)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Guards against running this blocking query while a suspending transaction is in
        // progress.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<Tag> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final Tag _item;
                // Tag is built from its title alone, and the id is assigned afterwards with setId.
                _item = new Tag(_tmpTitle);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and pooled query are both released in finally, so a failed read leaks
            // neither.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int updateTag(final Tag tag) {
        int _total = 0;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows the UPDATE changed.
            _total += this.tagUpdateAdapter.handle(tag);
            this.database.setTransactionSuccessful();
        } finally {
            // Ending without setTransactionSuccessful rolls the update back, which is what happens
            // when handle throws.
            this.database.endTransaction();
        }
        return _total;
    }

    @Override
    public long insertTag(final Tag tag) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id SQLite assigned, or the id the Tag already carried when it was
            // non-zero.
            final long _result = this.tagInsertionAdapter.insertAndReturnId(tag);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteTag(final long id) {
        this.database.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled statement, and the release in finally returns it
        // for the next call.
        final SupportSQLiteStatement _stmt = this.deleteTagStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.database.beginTransaction();
        try {
            // Number of tag rows removed; 0 when no tag has this id.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteTagStatement.release(_stmt);
        }
    }

    @Override
    public List<TagItem> getAllTagItems() {
        // Same query as observeTags, but run once on the calling thread and returned as a snapshot
        // instead of a live stream.
        final String _sql = "SELECT t.*, (SELECT count(id) FROM tagmapper WHERE tagmapper.tagId = t.id) AS memoryCount FROM tag t ORDER BY LOWER(title)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMemoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memoryCount");
            final List<TagItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpMemoryCount;
                _tmpMemoryCount = _cursor.getInt(_cursorIndexOfMemoryCount);
                _result.add(new TagItem(_tmpId, _tmpTitle, _tmpMemoryCount));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
