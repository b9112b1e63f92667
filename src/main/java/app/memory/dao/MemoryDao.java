package app.memory.dao;

import androidx.lifecycle.LiveData;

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

import gd.e_2;
import gd.i_2;

import java.util.List;

public interface MemoryDao {
    e_2<Integer> updateLocation(Location location);

    e_2<Long> insertCategory(Category category);

    e_2<Integer> updateCategories(List<Category> categories);

    int deleteMemoriesByIds(List<Long> ids);

    e_2<Integer> updateMood(Mood mood);

    LiveData<List<MemoryItem>> getMemoryItemsLive();

    e_2<List<Location>> getLocations();

    int updateMemoriesByIds(List<Long> ids, int value);

    /**
     * The ids come first and the owning memory id last.
     */
    int deletePhotosByIdsForMemory(List<Long> ids, long memoryId);

    e_2<Long> insertAudio(Audio audio);

    LiveData<MetadataCount> getMetadataCount();

    List<Audio> getAudiosForMemory(long memoryId);

    /**
     * This returns a boxed Integer, unlike the other count methods, which return int.
     */
    Integer getCountForNames(long id, List<String> names);

    LiveData<List<MemoryItem>> getMemoryItemsForCategory(long categoryId);

    LiveData<List<PhotoItem>> getPhotoItemsLive();

    e_2<List<Audio>> getAudios();

    int deleteMemory(long id);

    e_2<Long> insertLocation(Location location);

    e_2<List<Reminder>> getReminders();

    e_2<Integer> countReminders();

    int updateTextById(long id, String text);

    LiveData<List<TagItem>> getTagItemsLive();

    i_2<Integer> observeMemoryCount();

    LiveData<List<Reminder>> getRemindersLive();

    LiveData<List<MemoryItem>> getRecentMemoryItemsLive();

    int deleteCategory(long id);

    /**
     * These bounds are strings, while observeCountInRange and countMemoriesInRange take long
     * values.
     */
    i_2<Integer> observeCountBetween(String start, String end);

    e_2<List<Category>> getCategories();

    e_2<List<Long>> insertAudios(List<Audio> audios);

    int deletePhotosByIds(List<Long> ids);

    LiveData<List<CategoryItem>> getCategoryItemsLive();

    e_2<Integer> deleteTagsByIds(List<Long> ids);

    e_2<Integer> updateMemory(Memory memory);

    /**
     * The value comes before the ids here, the reverse of updateMemoriesByIds.
     */
    e_2<Integer> setValueForIds(int value, List<Long> ids);

    int deletePhotosForMemory(long memoryId);

    int updateTitleAndText(long id, String title, String text);

    LiveData<List<MemoryItem>> getMemoryItemsForTag(long tagId);

    i_2<Integer> observeCountInRange(long startDate, long endDate, String query);

    e_2<Long> insertReminder(Reminder reminder);

    e_2<List<Tag>> getTags();

    int deleteAudiosByIds(List<Long> ids);

    e_2<Integer> countMemoriesTotal();

    int deleteAudiosForMemory(long memoryId);

    /**
     * This takes string bounds, unlike the InRange methods, which take long values.
     */
    i_2<Integer> countMemoriesBetween(String startDate, String endDate);

    void updateMemories(List<Memory> memories);

    e_2<List<TagMapper>> getTagMappers();

    e_2<List<Long>> insertPhotos(List<Photo> photos);

    int countAllPhotos();

    int countAllAudios();

    int deleteLocationsByIds(List<Long> ids);

    e_2<List<Long>> insertMoods(List<Mood> moods);

    LiveData<List<MemoryItem>> getMemoryItemsForMood(long moodId);

    /**
     * The result is wrapped in Optional, so a missing name is not reported as null.
     */
    e_2<Optional<Location>> findLocationByName(String name);

    int deleteLocationsForMemory(long memoryId);

    e_2<List<Long>> insertTagMappers(List<TagMapper> tagMappers);

    List<Photo> getPhotosForMemory(long memoryId);

    LiveData<List<MoodItem>> getMoodItemsLive();

    int deleteRemindersForMemory(long memoryId);

    int deleteTagsByNames(List<String> names);

    int deleteTagMappersForMemory(long memoryId);

    LiveData<List<MemoryItem>> getStarredMemoryItemsLive();

    e_2<List<LocationItem>> getLocationItems();

    e_2<List<MoodItem>> getMoodItems();

    LiveData<List<Audio>> getAudiosLive();

    LiveData<List<MemoryItem>> getMemoryItemsBetween(String startDate, String endDate);

    e_2<Long> insertWeather(Weather weather);

    e_2<Integer> updateTag(Tag tag);

    e_2<Long> insertTag(Tag tag);

    int deleteTag(long id);

    e_2<List<Audio>> getAudiosByIds(List<Long> ids);

    LiveData<List<DateCount>> getDateCounts();

    int deleteMood(long id);

    LiveData<List<MapItem>> getMapItems();

    LiveData<List<MemoryItem>> filterMemoryItems(long startDate, long endDate, List<Long> categoryIds, List<Long> tagIds, List<Long> moodIds, String text);

    e_2<List<Photo>> getPhotosByIds(List<Long> ids);

    /**
     * The tag ids come first and the memory id last, the reverse of deleteTagMapper.
     */
    int deleteTagMappersByIds(List<Long> tagIds, long memoryId);

    LiveData<List<MemoryItem>> searchMemoryItems(String text, String pattern);

    e_2<List<TagMapper>> getTagMappersByIds(List<Long> ids);

    LiveData<List<MemoryItem>> searchMemoryItemsByText(String text);

    int deleteReminder(long id);

    LiveData<List<MemoryItem>> getMemoryItemsRaw(z0.a_2 query);

    e_2<Integer> updateCategory(Category category);

    int countMemories();

    e_2<MemoryItem> getMemoryItem(long id);

    int deletePhoto(long id);

    List<TagMapper> getTagMappersForMemory(long memoryId);

    LiveData<List<MemoryItem>> getMemoryItemsForLocation(long locationId);

    e_2<String> getMemoryTitle(long memoryId);

    int deleteAudio(long id);

    e_2<Integer> updateReminder(Reminder reminder);

    e_2<List<Photo>> getPhotos();

    e_2<Integer> updateMemoryFavorite(long uid, boolean favorite);

    /**
     * The memory id comes before the tag id, the reverse of deleteTagMappersByIds.
     */
    int deleteTagMapper(long memoryId, long tagId);

    int deleteLocation(long id);

    e_2<Long> insertMemory(Memory memory);

    /**
     * This takes long bounds, whereas getMemoryItemsBetween takes strings.
     */
    LiveData<List<MemoryItem>> getMemoryItemsInRange(long startDate, long endDate);

    LiveData<List<LocationItem>> getLocationItemsLive();

    i_2<List<TagItem>> observeTagItems();

    int countPhotosForMemory(long memoryId);

    i_2<List<String>> observeNames();

    int countAudiosForMemory(long memoryId);

    e_2<Integer> countMemoriesForCategory(long categoryId);

    i_2<StatisticsCount> observeStatistics();

    e_2<List<MemoryItem>> getMemoryItemsByIds(List<Long> ids);

    LiveData<List<MemoryItem>> getMemoryItemsByIdsLive(List<Long> ids);

    int countLocationsForMemory(long memoryId);

    List<MemoryTextItem> getMemoryTextItems(List<Long> ids);

    int countMemoriesInRange(long startDate, long endDate);

    e_2<Reminder> getReminder(long id);

    e_2<List<MemoryItem>> getAllMemoryItems();

    e_2<Long> insertMood(Mood mood);

    e_2<List<Tag>> getTagsForMemory(long memoryId);

    e_2<Integer> deleteTagMappers(List<TagMapper> tagMappers);
}
