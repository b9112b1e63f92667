/*
 * Declares data access for memories and the categories, moods, tags, locations, photos, audio,
 * weather and reminders attached to them. Results come in three shapes: plain values the caller
 * gets when the call returns, RxJava Observable or Single streams, and LiveData held by observers.
 * Many operations come in single-id and id-list pairs, such as archiveMemory and archiveMemories.
 * Tags are linked to memories through TagMapper records, which have their own insert, delete and
 * cleanup methods.
 */
package app.memory.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.data.database.entity.Category;
import com.ixnetro.memorize.data.database.entity.Location;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.database.entity.Mood;
import com.ixnetro.memorize.data.database.entity.Photo;
import com.ixnetro.memorize.data.database.entity.Reminder;
import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.database.entity.TagMapper;
import com.ixnetro.memorize.data.database.entity.Weather;
import com.ixnetro.memorize.data.model.memory.CategoryItem;
import com.ixnetro.memorize.data.model.memory.DateCount;
import com.ixnetro.memorize.data.model.memory.LocationItem;
import com.ixnetro.memorize.data.model.memory.MapItem;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.MemoryTextItem;
import com.ixnetro.memorize.data.model.memory.MetadataCount;
import com.ixnetro.memorize.data.model.memory.MoodItem;
import com.ixnetro.memorize.data.model.memory.PhotoItem;
import com.ixnetro.memorize.data.model.memory.StatisticsCount;
import com.ixnetro.memorize.data.model.memory.TagItem;

import app.rx.Optional;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface MemoryDao {
    Observable<Integer> updateLocation(Location location);

    Observable<Long> insertCategory(Category category);

    Observable<Integer> updateAllCategories(List<Category> categories);

    /**
     * Bulk form of deleteMemory; it returns a plain int, while updateMemoryStarred returns an
     * Observable.
     */
    int deleteMemories(List<Long> ids);

    Observable<Integer> updateMood(Mood mood);

    LiveData<List<MemoryItem>> getAllMemories();

    Observable<List<Location>> getAllLocations();

    /**
     * locked is passed as an int rather than a boolean; lockMemory and unlockMemory are the
     * single-id forms.
     */
    int setMemoriesLocked(List<Long> ids, int locked);

    /**
     * The memory ids come first and the category id last.
     */
    int setMemoriesCategory(List<Long> ids, long categoryId);

    Observable<Long> insertAudio(Audio audio);

    LiveData<MetadataCount> getMetadataCount();

    List<Audio> getAudiosByMemoryId(long memoryId);

    /**
     * Returns a boxed Integer; photos are chosen by path here but by md5 in deletePhotosExcept,
     * both within one memory.
     */
    Integer deletePhotos(long memoryId, List<String> paths);

    int deletePhotosExcept(long memoryId, List<String> md5s);

    LiveData<List<MemoryItem>> getMemoriesByCategory(long categoryId);

    LiveData<List<PhotoItem>> getPhotoItems();

    Observable<List<Audio>> getAllAudio();

    int deleteMood(long id);

    Observable<Long> insertLocation(Location location);

    Observable<List<Reminder>> getAllReminders();

    /**
     * Weather cleanup exists only as an Observable, while photo and audio cleanup return int and
     * tag mapper cleanup has both forms.
     */
    Observable<Integer> deleteUnusedWeathers();

    int updateAudioLabel(long id, String label);

    LiveData<List<TagItem>> getTagItems();

    Single<Integer> getMoodsCount();

    LiveData<List<Reminder>> getRemindersLive();

    LiveData<List<MemoryItem>> getArchivedMemories();

    int deleteMemory(long id);

    /**
     * The day and month (MM-dd) of the memories, and the current year (yyyy) they are not from.
     */
    Single<Integer> countMemoriesOfYear(String date, String currentYear);

    Observable<List<Category>> getAllCategories();

    Observable<List<Long>> insertAllAudio(List<Audio> audio);

    int restoreMemories(List<Long> ids);

    LiveData<List<CategoryItem>> getCategoryItems();

    Observable<Integer> deleteTagMappersByMemoryIds(List<Long> memoryIds);

    Observable<Integer> updateMemory(Memory memory);

    /**
     * The value comes before the ids here, the reverse of setMemoriesLocked.
     */
    Observable<Integer> updateMemoryStarred(int starred, List<Long> ids);

    int restoreMemory(long id);

    /**
     * Takes the full text and its preview together, so a caller changing the text supplies both.
     */
    int updateMemoryText(long id, String text, String previewText);

    LiveData<List<MemoryItem>> getMemoriesByMood(long moodId);

    /**
     * Mixes long bounds with a date string, unlike countMemoriesOfYear and countMemoriesOfMonth,
     * which take only strings.
     */
    Single<Integer> countMemoriesByDate(long startDate, long endDate, String date);

    Observable<Long> insertReminder(Reminder reminder);

    Observable<List<Tag>> getAllTags();

    int archiveMemories(List<Long> ids);

    Observable<Integer> deleteUnusedTagMappersAsync();

    int archiveMemory(long id);

    /**
     * The day of month (dd) of the memories, and the current month and year (MM-yyyy) they are not from.
     */
    Single<Integer> countMemoriesOfMonth(String date, String currentMonthAndYear);

    /**
     * Gives no result at all, unlike updateMemory, which returns an Observable<Integer>.
     */
    void updateMemories(List<Memory> memories);

    Observable<List<TagMapper>> getAllTagMappers();

    Observable<List<Long>> insertAllPhotos(List<Photo> photos);

    int deleteUnusedTagMappers();

    int deleteUnusedPhotos();

    int unarchiveMemories(List<Long> ids);

    Observable<List<Long>> insertAllMoods(List<Mood> moods);

    LiveData<List<MemoryItem>> getMemoriesByLocation(long locationId);

    /**
     * The result is wrapped in Optional, so a missing address is not reported as null.
     */
    Observable<Optional<Location>> getLocationByAddress(String address);

    int refreshMemory(long id);

    List<Integer> getMemoryIdList();

    int refreshMemories(List<Long> ids);

    Observable<List<Long>> insertAllTagMappers(List<TagMapper> tagMappers);

    List<Photo> getPhotosByMemoryId(long memoryId);

    LiveData<List<MoodItem>> getMoodItems();

    int unarchiveMemory(long id);

    /**
     * Selects memories by uuid string instead of the numeric ids taken by deleteMemories.
     */
    int deleteMemoriesByUuids(List<String> uuids);

    int lockMemory(long id);

    LiveData<List<MemoryItem>> getDeletedMemories();

    Observable<List<LocationItem>> getLocationsWithMemoryCount();

    Observable<List<MoodItem>> getAllMoods();

    LiveData<List<Audio>> getAudiosLive();

    /**
     * Takes the same two strings as countMemoriesOfYear, here named whereArgs and currentYear, and
     * yields the list instead of a count.
     */
    LiveData<List<MemoryItem>> getMemoriesOfYear(String whereArgs, String currentYear);

    Observable<Long> insertWeather(Weather weather);

    Observable<Integer> updateTag(Tag tag);

    Observable<Long> insertTag(Tag tag);

    int unlockMemory(long id);

    Observable<List<Audio>> getAudioByMemoryIds(List<Long> ids);

    LiveData<List<DateCount>> getDateCounts();

    int deleteTagMappersByTagId(long tagId);

    LiveData<List<MapItem>> getMapItems();

    /**
     * Combines a long date range with category, mood and tag id lists; operator is a plain String
     * whose accepted values the signature does not restrict.
     */
    LiveData<List<MemoryItem>> filterMemories(long startDate, long endDate, List<Long> categoryIds, List<Long> moodIds, List<Long> tagIds, String operator);

    Observable<List<Photo>> getPhotosByMemoryIds(List<Long> ids);

    /**
     * The memory ids come first and the mood id last.
     */
    int setMemoriesMood(List<Long> ids, long moodId);

    int setMemoriesLocation(List<Long> ids, long locationId);

    /**
     * Month counterpart of getMemoriesOfYear, taking the same strings as countMemoriesOfMonth.
     */
    LiveData<List<MemoryItem>> getMemoriesOfMonth(String whereArgs, String currentMonthAndYear);

    Observable<List<TagMapper>> getTagMappersByMemories(List<Long> ids);

    LiveData<List<MemoryItem>> getMemoriesByDate(String date);

    int deleteLocation(long id);

    /**
     * The caller composes the SQL text and bind arguments in a SimpleSQLiteQuery instead of using
     * a fixed query.
     */
    LiveData<List<MemoryItem>> getMemoriesByQuery(SimpleSQLiteQuery query);

    Observable<Integer> updateCategory(Category category);

    int deleteUnusedAudio();

    /**
     * Delivers one MemoryItem through an Observable; getMemoryTextById gives only its text.
     */
    Observable<MemoryItem> getMemoryById(long memoryId);

    int deleteTag(long id);

    List<TagMapper> getTagMappersByMemoryId(long memoryId);

    LiveData<List<MemoryItem>> getMemoriesByTag(long tagId);

    LiveData<List<MemoryItem>> getStarredMemories();

    /**
     * Separate from removeCategoryFromMemories, which takes the same category id;
     * deleteMemoriesOfTag is the tag counterpart.
     */
    int deleteMemoriesOfCategory(long categoryId);

    int deleteMemoriesOfTag(long tagId);

    /**
     * The only memory update that returns a Single; it takes the timestamp and the date string
     * together, so callers pass both.
     */
    Single<Integer> updateMemoryDate(long id, long createdDate, String date);

    Observable<String> getMemoryTextById(long memoryId);

    int removeCategoryFromMemories(long categoryId);

    Observable<Integer> updateReminder(Reminder reminder);

    Observable<List<Photo>> getAllPhotos();

    /**
     * enabled is a boolean here, whereas setMemoriesLocked takes its flag as an int.
     */
    Observable<Integer> setReminderEnabled(long id, boolean enabled);

    /**
     * Moves the photos of the first memory to the second.
     */
    int updatePhotoMemoryId(long oldMemoryId, long newMemoryId);

    int updatePhotoDates(long memoryId, long date);

    int deleteCategory(long id);

    Observable<Long> insertMemory(Memory memory);

    /**
     * This takes long bounds, whereas getMemoriesOfYear takes strings.
     */
    LiveData<List<MemoryItem>> getMemoriesBetween(long startDate, long endDate);

    LiveData<List<LocationItem>> getLocationItemsLive();

    Single<List<TagItem>> getTagsWithMemoryCount();

    int deletePhoto(long id);

    Single<List<String>> getCategoryNames();

    int removeLocationFromMemories(long locationId);

    Observable<Integer> deleteReminder(long id);

    Single<StatisticsCount> getStatistics();

    /**
     * Observable form; observeMemoriesByIds takes the same ids and returns LiveData instead.
     */
    Observable<List<MemoryItem>> getMemoriesByIds(List<Long> ids);

    LiveData<List<MemoryItem>> observeMemoriesByIds(List<Long> ids);

    int deleteAudio(long id);

    /**
     * Returns the text items for the given ids directly rather than through a stream.
     */
    List<MemoryTextItem> getMemoryTexts(List<Long> ids);

    /**
     * Audio counterpart of updatePhotoMemoryId, with the same old-then-new parameter order.
     */
    int updateAudioMemoryId(long oldMemoryId, long newMemoryId);

    int updateAudioDates(long memoryId, long date);

    Observable<Reminder> getReminderById(long id);

    Observable<List<MemoryItem>> loadAllMemories();

    Observable<Long> insertMood(Mood mood);

    Observable<List<Tag>> getTagsByMemoryId(long memoryId);

    /**
     * Returns an Integer result, whereas insertAllTagMappers returns a list of Long values.
     */
    Observable<Integer> addTagMappers(List<TagMapper> tagMappers);

    Observable<Integer> deleteTagMappers(List<TagMapper> tagMappers);
}
