/*
 * Declares the memory table operations. These are inserts and updates, refreshes of cached
 * columns, and one-time or LiveData reads filtered by date, category, mood, location, tag or id.
 * They also include counts for anniversary views and statistics, and bulk changes to the trash,
 * lock, star, category, mood and location of memories.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.model.memory.DateCount;
import com.ixnetro.memorize.data.model.memory.MapItem;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.MemoryTextItem;
import com.ixnetro.memorize.data.model.memory.MetadataCount;

import java.util.List;

public interface MemoryDao2 {

    long insert(Memory memory);

    int update(Memory memory);

    void upsertMemories(List<Memory> memories);

    /**
     * Returns the number of rows refreshed, which is 0 when the id is not present.
     */
    int refreshMemory(long id);

    List<Integer> getMemoryIdList();

    int refreshMemories(List<Long> ids);

    String getMemoryTextById(long memoryId);

    MemoryItem getMemoryById(long memoryId);

    List<MemoryItem> getMemoriesByIds(List<Long> ids);

    List<MemoryItem> loadAllMemories();

    List<MemoryTextItem> getMemoryTexts(List<Long> ids);

    /**
     * dayOfMonth is a two-digit day and currentMonthAndYear is "mm-YYYY". Memories created in that
     * month are left out of the count.
     */
    int countMemoriesOfMonth(String dayOfMonth, String currentMonthAndYear);

    /**
     * dayAndMonth is "mm-dd". Memories created in currentYear are left out of the count.
     */
    int countMemoriesOfYear(String dayAndMonth, String currentYear);

    /**
     * A null date leaves the date column unfiltered. The range includes both ends.
     */
    int countMemoriesByDate(long startDate, long endDate, String date);

    LiveData<List<MemoryItem>> getAllMemories();

    LiveData<List<MemoryItem>> getArchivedMemories();

    LiveData<List<MemoryItem>> getDeletedMemories();

    LiveData<List<MemoryItem>> getMemoriesByCategory(long categoryId);

    LiveData<List<MemoryItem>> getMemoriesByMood(long moodId);

    LiveData<List<MemoryItem>> getMemoriesByLocation(long locationId);

    LiveData<List<MemoryItem>> getMemoriesByTag(long tagId);

    LiveData<List<MemoryItem>> getStarredMemories();

    int deleteMemoriesOfCategory(long categoryId);

    int deleteMemoriesOfTag(long tagId);

    int updateMemoryDate(long id, long createdDate, String date);

    LiveData<List<MemoryItem>> getMemoriesByDate(String date);

    LiveData<List<MemoryItem>> getMemoriesBetween(long startDate, long endDate);

    LiveData<List<MemoryItem>> getMemoriesOfYear(String dayAndMonth, String currentYear);

    LiveData<List<MemoryItem>> getMemoriesOfMonth(String dayOfMonth, String currentMonthAndYear);

    /**
     * The query should select the column names that the implementation's item reader looks up;
     * missing columns read as null or 0.
     */
    LiveData<List<MemoryItem>> getMemoriesByQuery(SupportSQLiteQuery query);

    LiveData<List<MemoryItem>> observeMemoriesByIds(List<Long> ids);

    /**
     * An empty list adds no condition for that kind of filter.
     */
    LiveData<List<MemoryItem>> filterMemoriesMatchingAll(long startDate, long endDate, List<Long> categoryIds, List<Long> moodIds, List<Long> tagIds);

    LiveData<List<MemoryItem>> filterMemoriesMatchingAny(long startDate, long endDate, List<Long> categoryIds, List<Long> moodIds, List<Long> tagIds);

    LiveData<MetadataCount> getMetadataCount();

    LiveData<List<DateCount>> getDateCounts();

    LiveData<List<MapItem>> getMapItems();

    int deleteMemory(long id);

    int deleteMemories(List<Long> ids);

    int deleteMemoriesByUuids(List<String> uuids);

    int archiveMemory(long id);

    int archiveMemories(List<Long> ids);

    int unarchiveMemory(long id);

    int unarchiveMemories(List<Long> ids);

    int restoreMemory(long id);

    int restoreMemories(List<Long> ids);

    int lockMemory(long id);

    int unlockMemory(long id);

    /**
     * locked is written as given into the lock column of each listed memory.
     */
    int setMemoriesLocked(List<Long> ids, int locked);

    int setMemoriesCategory(List<Long> ids, long categoryId);

    int setMemoriesMood(List<Long> ids, long moodId);

    int setMemoriesLocation(List<Long> ids, long locationId);

    /**
     * starred is written as given into each listed memory.
     */
    int updateMemoryStarred(int starred, List<Long> ids);

    int updateMemoryText(long id, String text, String previewText);

    int removeCategoryFromMemories(long categoryId);

    /**
     * Every memory at this location gets location 0.
     */
    int removeLocationFromMemories(long locationId);
}
