/*
 * Implements the mood operations on top of the DaoSupport helpers: writes go through a shared
 * insertion adapter or raw SQL, and reads go through one row reader. getAllMoods and getMoodItems
 * run the same query, the first once and the second as LiveData.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.ixnetro.memorize.data.database.entity.Mood;
import com.ixnetro.memorize.data.model.memory.MoodItem;

import java.util.List;

/**
 * Room data access for the mood table.
 */
public final class MoodDaoImpl extends DaoSupport implements MoodDao {
    /**
     * Each mood gets a memoryCount from a correlated subquery over memories that are not deleted.
     * For example, mood 3 with memories 5 (isDeleted 0) and 6 (isDeleted 1) yields memoryCount 1,
     * and a mood with no memories yields 0.
     */
    private static final String MOOD_ITEMS = "SELECT mo.*, (SELECT count(id) FROM memory WHERE memory.mood = mo.id AND isDeleted = 0) AS memoryCount FROM mood mo ORDER BY id";

    /**
     * The memoryCount column is read as a long and narrowed to int, and color is read as a
     * nullable int.
     */
    private static final Reader<MoodItem> MOOD_ITEM = cursor -> {
        final MoodItem _item = new MoodItem(getLong(cursor, "id"), string(cursor, "name"), string(cursor, "icon"), intOrNull(cursor, "color"));
        _item.setMemoryCount((int) getLong(cursor, "memoryCount"));
        return _item;
    };

    private final EntityInsertionAdapter<Mood> moodInsertionAdapter;

    public MoodDaoImpl(final RoomDatabase database) {
        super(database);
        // The binder's values follow the three listed columns in order, with the mood id after
        // them.
        this.moodInsertionAdapter = inserter("mood", new String[]{"name", "icon", "color"},
                mood -> new Object[]{mood.getName(), mood.getIcon(), mood.getColor(), mood.getId()});
    }

    @Override
    public long insertMood(final Mood mood) {
        return insert(this.moodInsertionAdapter, mood);
    }

    @Override
    public List<Long> insertAllMoods(final List<Mood> moods) {
        return insertAll(this.moodInsertionAdapter, moods);
    }

    @Override
    public int updateMood(final Mood mood) {
        return execute("UPDATE mood SET name = ?, icon = ?, color = ? WHERE id = ?", mood.getName(), mood.getIcon(), mood.getColor(), mood.getId());
    }

    @Override
    public List<MoodItem> getAllMoods() {
        return queryList(MOOD_ITEM, MOOD_ITEMS);
    }

    @Override
    public LiveData<List<MoodItem>> getMoodItems() {
        // memory is listed next to mood because memoryCount is computed from the memory table.
        return liveList(new String[]{"mood", "memory"}, MOOD_ITEM, MOOD_ITEMS);
    }

    @Override
    public int getMoodsCount() {
        // count(id) always returns exactly one row, so column 0 holds 0 when the table is empty.
        return queryOne(cursor -> cursor.getInt(0), "SELECT count(id) FROM mood");
    }

    @Override
    public int deleteMood(final long id) {
        return execute("DELETE FROM mood WHERE id = ?", id);
    }
}
