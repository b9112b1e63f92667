/*
 * Implements MemoryDao2 with DaoSupport's helpers. Most reads append a WHERE clause to one joined
 * select, SELECT_ITEMS, order it newest first and map each row with MEMORY_ITEM. They run either
 * once, through queryList and queryOne, or as LiveData through live, which reruns whenever one of
 * TABLES changes. Full-row writes share one column list, COLUMNS, and one value array, row, so the
 * insertion adapter and update bind the same fields in the same order. Smaller writes are single
 * UPDATE or DELETE statements through execute, with list arguments expanded at their "(?*)"
 * markers, and anniversary queries compare parts of the local creation time produced by SQLite's
 * strftime.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.model.memory.DateCount;
import com.ixnetro.memorize.data.model.memory.MapItem;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.MemoryTextItem;
import com.ixnetro.memorize.data.model.memory.MetadataCount;
import com.ixnetro.memorize.data.model.memory.RoomConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the memory table. Lists join each memory with its category, location,
 * weather and mood; a memory in the trash has isDeleted = 1 and shows only in the deleted list.
 */
public final class MemoryDao2Impl extends DaoSupport implements MemoryDao2 {
    /**
     * The tables a memory list depends on. A write to any of them makes Room rerun every LiveData
     * query that is given this array.
     */
    private static final String[] TABLES = {"memory", "category", "location", "weather", "mood", "tagmapper"};

    /**
     * The aliases match the names that MEMORY_ITEM and the map reader look up, and the string ends
     * with a space so that a WHERE clause can be appended directly. The LEFT JOINs keep a memory
     * whose category, location, weather or mood has no matching row; the joined columns are then
     * NULL and read back as null or 0.
     */
    private static final String SELECT_ITEMS = "SELECT m.*, m.id AS memoryId, m.created_date AS createdDate, m.modified_date AS modifiedDate, m.category AS categoryId, c.name AS categoryName, "
            + "c.color AS categoryColor, c.background AS categoryBackground, m.location AS locationId, l.latitude, l.longitude, l.address, "
            + "l.placeName, l.label AS userLabel, m.weather AS weatherId, w.temperature, w.code AS weatherCode, w.description AS weatherDescription, "
            + "mo.name AS moodName, mo.icon AS moodIcon, mo.color AS moodColor FROM memory m LEFT JOIN category c ON m.category = c.id "
            + "LEFT JOIN location l ON m.location = l.id LEFT JOIN weather w ON m.weather = w.id LEFT JOIN mood mo ON m.mood = mo.id ";

    private static final String ORDER = " ORDER BY m.created_date DESC";

    /**
     * The local day (dd), month (mm) and year (YYYY) of a memory's creation time.
     */
    private static final String DAY = "strftime('%d', m.created_date / 1000, 'unixepoch', 'localtime')";

    /**
     * created_date holds milliseconds, so it is divided by 1000 for 'unixepoch', and 'localtime'
     * moves it into the device's time zone. The results are zero-padded strings, so callers must
     * pass the day and month with a leading zero, such as "07" rather than "7".
     */
    private static final String DAY_AND_MONTH = "strftime('%m-%d', m.created_date / 1000, 'unixepoch', 'localtime')";

    private static final String MONTH_AND_YEAR = "strftime('%m-%Y', m.created_date / 1000, 'unixepoch', 'localtime')";

    private static final String YEAR = "strftime('%Y', m.created_date / 1000, 'unixepoch', 'localtime')";

    /**
     * Reads every field by column name through the tolerant helpers, so it also serves
     * getMemoriesByQuery, whose query may select fewer columns. Missing or NULL ids, counts,
     * starred and mood read as 0; other fields read as null.
     */
    static final Reader<MemoryItem> MEMORY_ITEM = cursor -> {
        final MemoryItem _item = new MemoryItem();
        _item.setMemoryId(getLong(cursor, "memoryId"));
        _item.setText(string(cursor, "text"));
        _item.setTitle(string(cursor, "title"));
        _item.setDate(string(cursor, "date"));
        _item.setCreatedDate(longOrNull(cursor, "createdDate"));
        _item.setModifiedDate(longOrNull(cursor, "modifiedDate"));
        _item.setUuid(string(cursor, "uuid"));
        _item.setStarred((int) getLong(cursor, "starred"));
        _item.setMood((int) getLong(cursor, "mood"));
        _item.setLastSyncTime(getLong(cursor, "lastSyncTime"));
        _item.setPreviewText(string(cursor, "previewText"));
        _item.setPhotoPath(string(cursor, "photoPath"));
        _item.setTagString(string(cursor, "tagString"));
        _item.setPhotoCount(getLong(cursor, "photoCount"));
        _item.setAudioCount(getLong(cursor, "audioCount"));
        _item.setTitleColor(intOrNull(cursor, "titleColor"));
        _item.setCategoryId(getLong(cursor, "categoryId"));
        _item.setCategoryName(string(cursor, "categoryName"));
        _item.setCategoryColor(intOrNull(cursor, "categoryColor"));
        _item.setCategoryBackground(string(cursor, "categoryBackground"));
        _item.setLocationId(getLong(cursor, "locationId"));
        _item.setLatitude(doubleOrNull(cursor, "latitude"));
        _item.setLongitude(doubleOrNull(cursor, "longitude"));
        _item.setAddress(string(cursor, "address"));
        _item.setPlaceName(string(cursor, "placeName"));
        _item.setUserLabel(string(cursor, "userLabel"));
        _item.setWeatherId(getLong(cursor, "weatherId"));
        _item.setTemperature(doubleOrNull(cursor, "temperature"));
        _item.setWeatherCode(string(cursor, "weatherCode"));
        _item.setWeatherDescription(string(cursor, "weatherDescription"));
        _item.setMoodName(string(cursor, "moodName"));
        _item.setMoodIcon(string(cursor, "moodIcon"));
        _item.setMoodColor(intOrNull(cursor, "moodColor"));
        return _item;
    };

    /**
     * The memory columns written on insert and update, without id. row must return their values in
     * exactly this order.
     */
    private static final String[] COLUMNS = {"text", "date", "created_date", "modified_date", "uuid", "category", "location", "weather", "starred",
            "mood", "lastSyncTime", "previewText", "photoPath", "tagString", "photoCount", "audioCount", "title", "titleColor", "textColor",
            "background", "isDeleted", "markdown", "lock", "lockType", "password"};

    /**
     * Returns the 25 column values followed by the id, 26 values in all. isDeleted is a boolean
     * and is bound as 1 or 0, both by the adapter's bind and by execute's flatten.
     */
    private static Object[] row(final Memory memory) {
        return new Object[]{memory.getText(), memory.getDate(), memory.getCreatedDate(), memory.getModifiedDate(), memory.getUuid(),
                memory.getCategory(), memory.getLocation(), memory.getWeather(), memory.getStarred(), memory.getMood(), memory.getLastSyncTime(),
                memory.getPreviewText(), memory.getPhotoPath(), memory.getTagString(), memory.getPhotoCount(), memory.getAudioCount(),
                memory.getTitle(), memory.getTitleColor(), memory.getTextColor(), memory.getBackground(), memory.isDeleted(),
                memory.getMarkdown(), memory.getLock(), memory.getLockType(), memory.getPassword(), memory.getId()};
    }

    private final EntityInsertionAdapter<Memory> memoryInsertionAdapter;

    public MemoryDao2Impl(final RoomDatabase database) {
        super(database);
        this.memoryInsertionAdapter = inserter("memory", COLUMNS, MemoryDao2Impl::row);
    }

    /**
     * where must start with "WHERE". SELECT_ITEMS ends with a space and ORDER begins with one, so
     * the pieces join without extra spacing.
     */
    private LiveData<List<MemoryItem>> live(final String where, final Object... args) {
        return liveList(TABLES, MEMORY_ITEM, SELECT_ITEMS + where + ORDER, args);
    }

    @Override
    public long insert(final Memory memory) {
        return insert(this.memoryInsertionAdapter, memory);
    }

    @Override
    public int update(final Memory memory) {
        // Builds "`text` = ?, `date` = ?, ... `password` = ?", trims the last ", " and appends the
        // id test. This gives 26 placeholders for the 26 values of row.
        final StringBuilder _sql = new StringBuilder("UPDATE memory SET ");
        for (String column : COLUMNS) {
            _sql.append('`').append(column).append("` = ?, ");
        }
        _sql.setLength(_sql.length() - 2);
        // The array from row is passed as the varargs array itself, so each element binds as its
        // own argument.
        return execute(_sql.append(" WHERE id = ?").toString(), row(memory));
    }

    @Override
    public void upsertMemories(final List<Memory> memories) {
        // Uses one transaction for the whole list. INSERT OR REPLACE overwrites rows with matching
        // ids and gives rows with id 0 new ids; the returned ids are discarded.
        insertAll(this.memoryInsertionAdapter, memories);
    }

    /**
     * Recomputes the cached preview, first photo, counts and tag titles of one memory, as the
     * upgrade to version 5 fills them.
     */
    @Override
    public int refreshMemory(final long id) {
        // REFRESH ends with "WHERE id", so this suffix completes the condition.
        return execute(REFRESH + " = ?", id);
    }

    @Override
    public List<Integer> getMemoryIdList() {
        // Reads column 0 as an int. Memories in the trash are left out.
        return queryList(cursor -> cursor.getInt(0), "SELECT id FROM memory WHERE isDeleted = 0");
    }

    @Override
    public int refreshMemories(final List<Long> ids) {
        return execute(REFRESH + " IN (?*)", ids);
    }

    /**
     * Each subquery is evaluated for each updated row. previewText keeps the first 1000
     * characters, and photoPath takes the earliest photo by date, or NULL when there is none. The
     * counts are 0 when there are no photos or no audio, and tagString joins the tag titles with
     * ", " or is NULL when there are no tags.
     */
    private static final String REFRESH = "UPDATE memory SET previewText = SUBSTR(memory.text, 1, 1000), "
                + "photoPath = (SELECT path FROM photo WHERE memoryId = memory.id ORDER BY date limit 1), "
                + "photoCount = (SELECT count(id) FROM photo WHERE memoryId = memory.id), "
                + "audioCount = (SELECT count(id) FROM audio WHERE memoryId = memory.id), "
                + "tagString = (SELECT group_concat(t.title, ', ') FROM tag t LEFT JOIN tagmapper tm ON t.id = tm.tagId "
                + "WHERE tm.memoryId = memory.id ORDER BY t.title) WHERE id";

    @Override
    public String getMemoryTextById(final long memoryId) {
        // A NULL text and an unknown id both give null.
        return queryOne(cursor -> cursor.isNull(0) ? null : cursor.getString(0), "SELECT text FROM memory WHERE id = ?", memoryId);
    }

    @Override
    public MemoryItem getMemoryById(final long memoryId) {
        // There is no isDeleted test, so a memory in the trash is found as well.
        return queryOne(MEMORY_ITEM, SELECT_ITEMS + "WHERE m.id = ?", memoryId);
    }

    @Override
    public List<MemoryItem> getMemoriesByIds(final List<Long> ids) {
        // Trashed memories are included, and the list is ordered newest first rather than in the
        // order of the ids.
        return queryList(MEMORY_ITEM, SELECT_ITEMS + "WHERE m.id IN (?*)" + ORDER, ids);
    }

    @Override
    public List<MemoryItem> loadAllMemories() {
        return queryList(MEMORY_ITEM, SELECT_ITEMS + "WHERE m.isDeleted = 0" + ORDER);
    }

    @Override
    public List<MemoryTextItem> getMemoryTexts(final List<Long> ids) {
        // Columns are read by position: 0 is the id and 1 is the text, which may be NULL.
        return queryList(cursor -> new MemoryTextItem(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1)),
                "SELECT id, text FROM memory WHERE id IN (?*)", ids);
    }

    @Override
    public int countMemoriesOfMonth(final String dayOfMonth, final String currentMonthAndYear) {
        // Counts memories on the given day of any month except the month given as "mm-YYYY", for
        // example the same day in earlier months. A count without GROUP BY always yields one row,
        // so queryOne never returns null here.
        return queryOne(cursor -> cursor.getInt(0), "SELECT count(m.id) FROM memory m WHERE m.isDeleted = 0 AND " + DAY + " = ? AND "
                + MONTH_AND_YEAR + " != ?", dayOfMonth, currentMonthAndYear);
    }

    @Override
    public int countMemoriesOfYear(final String dayAndMonth, final String currentYear) {
        return queryOne(cursor -> cursor.getInt(0), "SELECT count(m.id) FROM memory m WHERE m.isDeleted = 0 AND " + DAY_AND_MONTH + " = ? AND "
                + YEAR + " != ?", dayAndMonth, currentYear);
    }

    @Override
    public int countMemoriesByDate(final long startDate, final long endDate, final String date) {
        // The date is bound twice: once for the IS NULL test, so that null skips the date filter,
        // and once for the comparison. BETWEEN includes both ends.
        return queryOne(cursor -> cursor.getInt(0), "SELECT count(m.id) FROM memory m WHERE m.isDeleted = 0 AND m.created_date BETWEEN ? AND ? "
                + "AND (? IS NULL OR m.date = ?)", startDate, endDate, date, date);
    }

    @Override
    public LiveData<List<MemoryItem>> getAllMemories() {
        // Includes only memories outside the trash.
        return live("WHERE m.isDeleted = 0");
    }

    @Override
    public LiveData<List<MemoryItem>> getArchivedMemories() {
        return live("WHERE m.isDeleted = 1");
    }

    @Override
    public LiveData<List<MemoryItem>> getDeletedMemories() {
        return live("WHERE m.isDeleted = 1");
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByCategory(final long categoryId) {
        // Filters non-trashed memories on the raw category id column.
        return live("WHERE m.isDeleted = 0 AND m.category = ?", categoryId);
    }

    @Override
    public LiveData<List<MemoryItem>> getStarredMemories() {
        return live("WHERE m.isDeleted = 0 AND m.starred = 1");
    }

    @Override
    public int deleteMemoriesOfCategory(final long categoryId) {
        // Removes the rows outright, trashed or not, instead of setting isDeleted.
        return execute("DELETE FROM memory WHERE category = ?", categoryId);
    }

    @Override
    public int deleteMemoriesOfTag(final long tagId) {
        // Finds the memory ids through the tag mapping table, so every memory that carries this
        // tag is removed.
        return execute("DELETE FROM memory WHERE id IN (SELECT memoryId FROM tagmapper WHERE tagId = ?)", tagId);
    }

    @Override
    public int updateMemoryDate(final long id, final long createdDate, final String date) {
        // Date lists filter on the date string while anniversary queries use created_date, so both
        // are written together.
        return execute("UPDATE memory SET created_date = ?, date = ? WHERE id = ?", createdDate, date, id);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByMood(final long moodId) {
        return live("WHERE m.isDeleted = 0 AND m.mood = ?", moodId);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByLocation(final long locationId) {
        return live("WHERE m.isDeleted = 0 AND m.location = ?", locationId);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByTag(final long tagId) {
        // Uses the mapping table rather than the cached tagString.
        return live("WHERE m.isDeleted = 0 AND m.id IN (SELECT memoryId FROM tagmapper WHERE tagId = ?)", tagId);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByDate(final String date) {
        return live("WHERE m.isDeleted = 0 AND m.date = ?", date);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesBetween(final long startDate, final long endDate) {
        // Includes both ends, in the same milliseconds as created_date.
        return live("WHERE m.isDeleted = 0 AND m.created_date BETWEEN ? AND ?", startDate, endDate);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesOfYear(final String dayAndMonth, final String currentYear) {
        // Matches the same month and day in any year other than currentYear.
        return live("WHERE m.isDeleted = 0 AND " + DAY_AND_MONTH + " = ? AND " + YEAR + " != ?", dayAndMonth, currentYear);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesOfMonth(final String dayOfMonth, final String currentMonthAndYear) {
        // Matches the same day in any month other than currentMonthAndYear.
        return live("WHERE m.isDeleted = 0 AND " + DAY + " = ? AND " + MONTH_AND_YEAR + " != ?", dayOfMonth, currentMonthAndYear);
    }

    /**
     * The caller's query selects the memory rows; their items are read by column name.
     */
    @Override
    public LiveData<List<MemoryItem>> getMemoriesByQuery(final SupportSQLiteQuery query) {
        // The caller's query is neither bound nor released here. It reruns when any of TABLES
        // changes, whatever tables it actually reads.
        return this.database.getInvalidationTracker().createLiveData(TABLES, false, new Callable<List<MemoryItem>>() {
            @Override
            public List<MemoryItem> call() {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final List<MemoryItem> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(MEMORY_ITEM.read(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<MemoryItem>> observeMemoriesByIds(final List<Long> ids) {
        // There is no isDeleted test, so trashed memories stay visible.
        return live("WHERE m.id IN (?*)", ids);
    }

    /**
     * Memories in the date range that match every given list: an empty list does not filter.
     */
    @Override
    public LiveData<List<MemoryItem>> filterMemoriesMatchingAll(final long startDate, final long endDate, final List<Long> categoryIds,
                                                                final List<Long> moodIds, final List<Long> tagIds) {
        // Each list's size is bound just before the list, so "? = 0" turns that test off for an
        // empty list. Example: categories [3, 4], no moods and tags [9] give "m.category IN
        // (?,?)", "m.mood IN ()" and "tagId IN (?)", bound as start, end, 2, 3, 4, 0, 1, 9. The
        // mood test passes through its 0 = 0.
        return live("WHERE m.isDeleted = 0 AND m.created_date BETWEEN ? AND ? AND (? = 0 OR m.category IN (?*)) AND (? = 0 OR m.mood IN (?*)) "
                        + "AND (? = 0 OR m.id IN (SELECT memoryId FROM tagmapper WHERE tagId IN (?*)))", startDate, endDate,
                categoryIds.size(), categoryIds, moodIds.size(), moodIds, tagIds.size(), tagIds);
    }

    /**
     * Memories in the date range that match any of the given categories, moods or tags.
     */
    @Override
    public LiveData<List<MemoryItem>> filterMemoriesMatchingAny(final long startDate, final long endDate, final List<Long> categoryIds,
                                                                final List<Long> moodIds, final List<Long> tagIds) {
        // Example: categories [3], moods [2, 5] and no tags give "IN (?)", "IN (?,?)" and "IN ()",
        // bound as start, end, 3, 2, 5. A memory must fall in the date range and match at least
        // one list.
        return live("WHERE m.isDeleted = 0 AND m.created_date BETWEEN ? AND ? AND (m.category IN (?*) OR m.mood IN (?*) "
                + "OR m.id IN (SELECT memoryId FROM tagmapper WHERE tagId IN (?*)))", startDate, endDate, categoryIds, moodIds, tagIds);
    }

    @Override
    public LiveData<MetadataCount> getMetadataCount() {
        // The tag table is watched here as well because its count is selected. min and max are 0
        // when no memory is outside the trash. The column order matches the MetadataCount
        // constructor.
        final LiveData<List<MetadataCount>> _list = liveList(new String[]{"memory", "category", "location", "weather", "mood", "tagmapper", "tag"},
                cursor -> new MetadataCount(cursor.getInt(0), cursor.getInt(1),
                cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getLong(5), cursor.getLong(6)),
                "SELECT (SELECT count(id) FROM category), (SELECT count(id) FROM tag), (SELECT count(id) FROM mood), "
                        + "(SELECT count(id) FROM location), (SELECT count(id) FROM weather), "
                        + "(SELECT ifnull(min(created_date), 0) FROM memory WHERE isDeleted = 0), (SELECT ifnull(max(created_date), 0) FROM memory WHERE isDeleted = 0)");
        // The select has no outer FROM, so it yields one row, and that row becomes the LiveData's
        // value.
        return androidx.lifecycle.Transformations.map(_list, list -> list.isEmpty() ? null : list.get(0));
    }

    /**
     * One row per day that has memories, with the number of them and the colour of the day's
     * latest mood.
     */
    @Override
    public LiveData<List<DateCount>> getDateCounts() {
        final RoomConverters _converters = new RoomConverters();
        // Column 0 is the date, 1 the latest creation time, 2 the count and 3 the mood colour.
        // SQLite takes a bare column next to a single max() from the row holding that max, so the
        // colour is the mood colour of the day's latest memory. A missing mood colour gives 0.
        return liveList(TABLES, cursor -> new DateCount(_converters.toWeek(cursor.getLong(1)), cursor.getString(0), cursor.getLong(1),
                        cursor.getInt(2), cursor.isNull(3) ? 0 : cursor.getInt(3)),
                "SELECT m.date, max(m.created_date), count(m.id), (SELECT mo.color FROM mood mo WHERE mo.id = m.mood) FROM memory m "
                        + "WHERE m.isDeleted = 0 AND m.date IS NOT NULL GROUP BY m.date ORDER BY max(m.created_date) DESC");
    }

    @Override
    public LiveData<List<MapItem>> getMapItems() {
        // l.id IS NOT NULL keeps only memories whose location row exists. Each item is one memory,
        // so a location with several memories appears several times.
        return liveList(TABLES, cursor -> {
            final MapItem _item = new MapItem();
            // The item id is the location id, not the memory id.
            _item.setId(getLong(cursor, "locationId"));
            _item.setMemoryId(getLong(cursor, "memoryId"));
            _item.setCreatedDate(getLong(cursor, "createdDate"));
            _item.setPlaceName(string(cursor, "placeName"));
            _item.setAddress(string(cursor, "address"));
            _item.setLatitude(doubleOrNull(cursor, "latitude"));
            _item.setLongitude(doubleOrNull(cursor, "longitude"));
            _item.setUserLabel(string(cursor, "userLabel"));
            _item.setPhotoPath(string(cursor, "photoPath"));
            return _item;
        }, SELECT_ITEMS + "WHERE m.isDeleted = 0 AND l.id IS NOT NULL" + ORDER);
    }

    @Override
    public int deleteMemory(final long id) {
        // Deletes the row permanently, whereas archiveMemory sets isDeleted instead.
        return execute("DELETE FROM memory WHERE id = ?", id);
    }

    @Override
    public int deleteMemories(final List<Long> ids) {
        return execute("DELETE FROM memory WHERE id IN (?*)", ids);
    }

    @Override
    public int deleteMemoriesByUuids(final List<String> uuids) {
        return execute("DELETE FROM memory WHERE uuid IN (?*)", uuids);
    }

    @Override
    public int archiveMemory(final long id) {
        // Sets isDeleted = 1, which takes the row out of every isDeleted = 0 list.
        return execute("UPDATE memory SET isDeleted = 1 WHERE id = ?", id);
    }

    @Override
    public int archiveMemories(final List<Long> ids) {
        return execute("UPDATE memory SET isDeleted = 1 WHERE id IN (?*)", ids);
    }

    @Override
    public int unarchiveMemory(final long id) {
        // Delegates to restoreMemory, which clears isDeleted.
        return restoreMemory(id);
    }

    @Override
    public int unarchiveMemories(final List<Long> ids) {
        return restoreMemories(ids);
    }

    @Override
    public int restoreMemory(final long id) {
        return execute("UPDATE memory SET isDeleted = 0 WHERE id = ?", id);
    }

    @Override
    public int restoreMemories(final List<Long> ids) {
        return execute("UPDATE memory SET isDeleted = 0 WHERE id IN (?*)", ids);
    }

    @Override
    public int lockMemory(final long id) {
        return execute("UPDATE memory SET lock = 1 WHERE id = ?", id);
    }

    @Override
    public int unlockMemory(final long id) {
        return execute("UPDATE memory SET lock = 0 WHERE id = ?", id);
    }

    @Override
    public int setMemoriesLocked(final List<Long> ids, final int locked) {
        // locked is bound before the expanded ids because the SET placeholder comes first in the
        // SQL.
        return execute("UPDATE memory SET lock = ? WHERE id IN (?*)", locked, ids);
    }

    @Override
    public int setMemoriesCategory(final List<Long> ids, final long categoryId) {
        return execute("UPDATE memory SET category = ? WHERE id IN (?*)", categoryId, ids);
    }

    @Override
    public int setMemoriesMood(final List<Long> ids, final long moodId) {
        return execute("UPDATE memory SET mood = ? WHERE id IN (?*)", moodId, ids);
    }

    @Override
    public int setMemoriesLocation(final List<Long> ids, final long locationId) {
        return execute("UPDATE memory SET location = ? WHERE id IN (?*)", locationId, ids);
    }

    @Override
    public int updateMemoryStarred(final int starred, final List<Long> ids) {
        // starred is bound first, then one value for each id.
        return execute("UPDATE memory SET starred = ? WHERE id IN (?*)", starred, ids);
    }

    @Override
    public int updateMemoryText(final long id, final String text, final String previewText) {
        // previewText is taken from the caller and is not derived from the text as REFRESH does.
        return execute("UPDATE memory SET text = ?, previewText = ? WHERE id = ?", text, previewText, id);
    }

    @Override
    public int removeCategoryFromMemories(final long categoryId) {
        // Sets the reference to 0 instead of deleting the memories, so categoryId reads back as 0.
        return execute("UPDATE memory SET category = 0 WHERE category = ?", categoryId);
    }

    @Override
    public int removeLocationFromMemories(final long locationId) {
        // Resets the location reference to 0 on every memory that points at this location.
        return execute("UPDATE memory SET location = 0 WHERE location = ?", locationId);
    }
}
