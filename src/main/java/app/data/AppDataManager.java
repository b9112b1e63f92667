/*
 * Hands each result back exactly as its collaborator returns it, whether a plain value, an Rx
 * Observable or Single, or LiveData, and adds no threading, caching or error handling of its own.
 * Only a few methods do their own work. isDarkTheme turns the current time and two stored times
 * into minutes of the day and compares them. reset runs two cleanup deletes one after the other.
 * isSwipeEnabled and getAnimationIndex derive a flag and an index from the stored security
 * question and answer. No state is kept beyond the references set in the constructor, so calls may
 * come in any order and every read goes back to its collaborator.
 */
package app.data;

import android.content.Context;
import android.net.Uri;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;
import app.export.SettingKey;
import app.memory.dao.MemoryDao;
import app.prefs.AppPreferences;
import app.rx.Optional;
import app.weather.WeatherService;
import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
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
import com.ixnetro.memorize.data.model.AppVersion;
import com.ixnetro.memorize.data.model.memory.CategoryItem;
import com.ixnetro.memorize.data.model.memory.DateCount;
import com.ixnetro.memorize.data.model.memory.ListMetadataStatus;
import com.ixnetro.memorize.data.model.memory.LocationItem;
import com.ixnetro.memorize.data.model.memory.MapItem;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.MemoryTextItem;
import com.ixnetro.memorize.data.model.memory.MetadataCount;
import com.ixnetro.memorize.data.model.memory.MoodItem;
import com.ixnetro.memorize.data.model.memory.PhotoItem;
import com.ixnetro.memorize.data.model.memory.StatisticsCount;
import com.ixnetro.memorize.data.model.memory.TagItem;
import com.ixnetro.memorize.data.model.memory.WeatherModel;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements SettingsProvider by forwarding each call to one of three collaborators: database
 * reads and writes go to dbHelper, stored settings to preferenceHelper, and weather requests to
 * apiHelper.
 */
public final class AppDataManager implements SettingsProvider {
    private Context context;
    /**
     * Receives every database method from updateLocation through addTagMappers, and also the two
     * deletes that reset makes through this class's own methods; its return values are passed on
     * without wrapping.
     */
    private MemoryDao dbHelper;
    /**
     * Backs every setting getter and setter, the purchase bookkeeping and the two stored URLs;
     * isDarkTheme, isSwipeEnabled and getAnimationIndex combine several of its values rather than
     * passing one through.
     */
    private AppPreferences preferenceHelper;
    private Gson gson;
    /**
     * Read only by fetchWeather.
     */
    private WeatherService apiHelper;

    /**
     * Each argument goes to Intrinsics.checkNotNullParameter with its own parameter name as the label, and all five
     * calls happen before the first field is assigned. The fields are private and assigned nowhere
     * else in this class, so they hold these five references for the life of the object.
     */
    public AppDataManager(Context context, MemoryDao dbHelper, AppPreferences preferenceHelper, Gson gson, WeatherService apiHelper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dbHelper, "dbHelper");
        Intrinsics.checkNotNullParameter(preferenceHelper, "preferenceHelper");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(apiHelper, "apiHelper");
        this.context = context;
        this.dbHelper = dbHelper;
        this.preferenceHelper = preferenceHelper;
        this.gson = gson;
        this.apiHelper = apiHelper;
    }

    @Override
    public Observable<Integer> updateLocation(Location location) {
        // Nothing in this class subscribes to the returned stream; a caller gets the updated-row
        // Integer only by subscribing itself, and the same holds for every Observable and Single
        // handed back below.
        return dbHelper.updateLocation(location);
    }

    @Override
    public Observable<Long> insertCategory(Category category) {
        return dbHelper.insertCategory(category);
    }

    @Override
    public Observable<Integer> updateAllCategories(List<Category> categories) {
        // The whole list goes to dbHelper in one call; splitting it, or handling an empty list, is
        // left to dbHelper.
        return dbHelper.updateAllCategories(categories);
    }

    @Override
    public int deleteMemories(List<Long> ids) {
        // Returns a plain int, so the count exists once the call returns; dbHelper.deleteMemories
        // runs on the caller's thread because this class moves nothing elsewhere.
        return dbHelper.deleteMemories(ids);
    }

    @Override
    public Observable<Integer> updateMood(Mood mood) {
        return dbHelper.updateMood(mood);
    }

    @Override
    public LiveData<List<MemoryItem>> getAllMemories() {
        // Each call asks dbHelper again and returns what it gives; this class keeps no LiveData of
        // its own, so any sharing between observers depends on dbHelper.
        return dbHelper.getAllMemories();
    }

    @Override
    public Observable<List<Location>> getAllLocations() {
        return dbHelper.getAllLocations();
    }

    @Override
    public int setMemoriesLocked(List<Long> ids, int locked) {
        // The int locked flag goes through unchanged; this class checks no range on it. The ids
        // come first here, unlike updateMemoryStarred, which takes the flag first.
        return dbHelper.setMemoriesLocked(ids, locked);
    }

    @Override
    public int setMemoriesCategory(List<Long> ids, long categoryId) {
        // Gives every listed memory the same categoryId in one call; the result is whatever count
        // dbHelper reports.
        return dbHelper.setMemoriesCategory(ids, categoryId);
    }

    @Override
    public Observable<Long> insertAudio(Audio audio) {
        return dbHelper.insertAudio(audio);
    }

    @Override
    public LiveData<MetadataCount> getMetadataCount() {
        return dbHelper.getMetadataCount();
    }

    @Override
    public List<Audio> getAudiosByMemoryId(long memoryId) {
        // Synchronous list for one memory, unlike getAudioByMemoryIds, which takes many ids and
        // returns an Observable.
        return dbHelper.getAudiosByMemoryId(memoryId);
    }

    @Override
    public Integer deletePhotos(long memoryId, List<String> paths) {
        // Returns a boxed Integer, not an int like deletePhoto; a caller that assigns it to an int
        // unboxes it, and unboxing throws if dbHelper ever returns null.
        return dbHelper.deletePhotos(memoryId, paths);
    }

    @Override
    public int deletePhotosExcept(long memoryId, List<String> md5s) {
        // The memoryId and the md5s list go to dbHelper unchanged; what an empty list does is
        // decided there.
        return dbHelper.deletePhotosExcept(memoryId, md5s);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByCategory(long categoryId) {
        return dbHelper.getMemoriesByCategory(categoryId);
    }

    @Override
    public LiveData<List<PhotoItem>> getPhotoItems() {
        return dbHelper.getPhotoItems();
    }

    @Override
    public Observable<List<Audio>> getAllAudio() {
        return dbHelper.getAllAudio();
    }

    @Override
    public int deleteMood(long id) {
        // Removes the mood row by id only; this class does not touch memories that refer to it,
        // and setMemoriesMood is a separate call.
        return dbHelper.deleteMood(id);
    }

    @Override
    public Observable<Long> insertLocation(Location location) {
        return dbHelper.insertLocation(location);
    }

    @Override
    public Observable<List<Reminder>> getAllReminders() {
        return dbHelper.getAllReminders();
    }

    @Override
    public Observable<Integer> deleteUnusedWeathers() {
        // Returns a stream like deleteUnusedTagMappersAsync, whereas deleteUnusedPhotos and
        // deleteUnusedAudio return plain ints.
        return dbHelper.deleteUnusedWeathers();
    }

    @Override
    public int updateAudioLabel(long id, String label) {
        return dbHelper.updateAudioLabel(id, label);
    }

    @Override
    public LiveData<List<TagItem>> getTagItems() {
        return dbHelper.getTagItems();
    }

    @Override
    public Single<Integer> getMoodsCount() {
        // A Single, so a subscriber gets exactly one count or an error.
        return dbHelper.getMoodsCount();
    }

    @Override
    public LiveData<List<Reminder>> getRemindersLive() {
        return dbHelper.getRemindersLive();
    }

    @Override
    public LiveData<List<MemoryItem>> getArchivedMemories() {
        return dbHelper.getArchivedMemories();
    }

    @Override
    public int deleteMemory(long id) {
        return dbHelper.deleteMemory(id);
    }

    @Override
    public Single<Integer> countMemoriesOfYear(String date, String currentYear) {
        // Both strings are forwarded as given; their format is not checked here, so it must match
        // what dbHelper compares them against.
        return dbHelper.countMemoriesOfYear(date, currentYear);
    }

    @Override
    public Observable<List<Category>> getAllCategories() {
        return dbHelper.getAllCategories();
    }

    @Override
    public Observable<List<Long>> insertAllAudio(List<Audio> audio) {
        return dbHelper.insertAllAudio(audio);
    }

    @Override
    public int restoreMemories(List<Long> ids) {
        return dbHelper.restoreMemories(ids);
    }

    @Override
    public LiveData<List<CategoryItem>> getCategoryItems() {
        return dbHelper.getCategoryItems();
    }

    @Override
    public Observable<Integer> deleteTagMappersByMemoryIds(List<Long> memoryIds) {
        // Takes memory ids, while deleteTagMappers takes the mapper objects and
        // deleteTagMappersByTagId takes one tag id; all three go straight to dbHelper.
        return dbHelper.deleteTagMappersByMemoryIds(memoryIds);
    }

    @Override
    public Observable<Integer> deleteTagMappers(List<TagMapper> tagMappers) {
        return dbHelper.deleteTagMappers(tagMappers);
    }

    @Override
    public Observable<Integer> updateMemory(Memory memory) {
        // Writes one Memory; updateMemories writes a list but returns nothing.
        return dbHelper.updateMemory(memory);
    }

    @Override
    public Observable<Integer> updateMemoryStarred(int starred, List<Long> ids) {
        // Takes the starred flag first and the ids second; swapping the arguments at a call site
        // would not compile, because the types differ.
        return dbHelper.updateMemoryStarred(starred, ids);
    }

    @Override
    public int restoreMemory(long id) {
        return dbHelper.restoreMemory(id);
    }

    @Override
    public int updateMemoryText(long id, String text, String previewText) {
        // id, text and previewText are forwarded separately; nothing here derives previewText from
        // text or checks that the two match.
        return dbHelper.updateMemoryText(id, text, previewText);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByMood(long moodId) {
        return dbHelper.getMemoriesByMood(moodId);
    }

    @Override
    public Single<Integer> countMemoriesByDate(long startDate, long endDate, String date) {
        // startDate and endDate are longs and date is a string, all forwarded as given.
        return dbHelper.countMemoriesByDate(startDate, endDate, date);
    }

    @Override
    public Observable<Long> insertReminder(Reminder reminder) {
        return dbHelper.insertReminder(reminder);
    }

    @Override
    public Observable<List<Tag>> getAllTags() {
        return dbHelper.getAllTags();
    }

    @Override
    public int archiveMemories(List<Long> ids) {
        return dbHelper.archiveMemories(ids);
    }

    @Override
    public Observable<Integer> deleteUnusedTagMappersAsync() {
        // Stream counterpart of deleteUnusedTagMappers; both exist side by side, and this class
        // calls neither from the other.
        return dbHelper.deleteUnusedTagMappersAsync();
    }

    @Override
    public int archiveMemory(long id) {
        return dbHelper.archiveMemory(id);
    }

    @Override
    public Single<Integer> countMemoriesOfMonth(String date, String currentMonthAndYear) {
        // Same pattern as countMemoriesOfYear, with the second string carrying a month and year.
        return dbHelper.countMemoriesOfMonth(date, currentMonthAndYear);
    }

    @Override
    public void updateMemories(List<Memory> memories) {
        // Void, so a caller gets no count of the rows written.
        dbHelper.updateMemories(memories);
    }

    @Override
    public Observable<List<TagMapper>> getAllTagMappers() {
        return dbHelper.getAllTagMappers();
    }

    @Override
    public Observable<List<Long>> insertAllPhotos(List<Photo> photos) {
        return dbHelper.insertAllPhotos(photos);
    }

    @Override
    public int deleteUnusedTagMappers() {
        return dbHelper.deleteUnusedTagMappers();
    }

    @Override
    public int deleteUnusedPhotos() {
        // reset calls this before deleteUnusedAudio.
        return dbHelper.deleteUnusedPhotos();
    }

    @Override
    public int unarchiveMemories(List<Long> ids) {
        return dbHelper.unarchiveMemories(ids);
    }

    @Override
    public Observable<List<Long>> insertAllMoods(List<Mood> moods) {
        return dbHelper.insertAllMoods(moods);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByLocation(long locationId) {
        return dbHelper.getMemoriesByLocation(locationId);
    }

    @Override
    public Observable<Optional<Location>> getLocationByAddress(String address) {
        // The address string is the lookup key; a miss comes back as whatever Optional dbHelper
        // emits, not as null.
        return dbHelper.getLocationByAddress(address);
    }

    @Override
    public int refreshMemory(long id) {
        return dbHelper.refreshMemory(id);
    }

    @Override
    public List<Integer> getMemoryIdList() {
        // Ids come back as Integer here, while every method in this class that takes memory ids
        // takes long or Long, so callers convert between the two.
        return dbHelper.getMemoryIdList();
    }

    @Override
    public int refreshMemories(List<Long> ids) {
        return dbHelper.refreshMemories(ids);
    }

    @Override
    public Observable<List<Long>> insertAllTagMappers(List<TagMapper> tagMappers) {
        return dbHelper.insertAllTagMappers(tagMappers);
    }

    @Override
    public List<Photo> getPhotosByMemoryId(long memoryId) {
        return dbHelper.getPhotosByMemoryId(memoryId);
    }

    @Override
    public LiveData<List<MoodItem>> getMoodItems() {
        return dbHelper.getMoodItems();
    }

    @Override
    public int unarchiveMemory(long id) {
        return dbHelper.unarchiveMemory(id);
    }

    @Override
    public int deleteMemoriesByUuids(List<String> uuids) {
        // Deletes by uuid string rather than by numeric id; the list goes through unchanged.
        return dbHelper.deleteMemoriesByUuids(uuids);
    }

    @Override
    public int lockMemory(long id) {
        return dbHelper.lockMemory(id);
    }

    @Override
    public LiveData<List<MemoryItem>> getDeletedMemories() {
        return dbHelper.getDeletedMemories();
    }

    @Override
    public Observable<List<LocationItem>> getLocationsWithMemoryCount() {
        return dbHelper.getLocationsWithMemoryCount();
    }

    @Override
    public Observable<List<MoodItem>> getAllMoods() {
        return dbHelper.getAllMoods();
    }

    @Override
    public LiveData<List<Audio>> getAudiosLive() {
        return dbHelper.getAudiosLive();
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesOfYear(String whereArgs, String currentYear) {
        // The first string is named whereArgs but is passed like any other argument; this class
        // builds no SQL from it.
        return dbHelper.getMemoriesOfYear(whereArgs, currentYear);
    }

    @Override
    public Observable<Long> insertWeather(Weather weather) {
        return dbHelper.insertWeather(weather);
    }

    @Override
    public Observable<Integer> updateTag(Tag tag) {
        return dbHelper.updateTag(tag);
    }

    @Override
    public Observable<Long> insertTag(Tag tag) {
        return dbHelper.insertTag(tag);
    }

    @Override
    public int unlockMemory(long id) {
        return dbHelper.unlockMemory(id);
    }

    @Override
    public Observable<List<Audio>> getAudioByMemoryIds(List<Long> ids) {
        return dbHelper.getAudioByMemoryIds(ids);
    }

    @Override
    public LiveData<List<DateCount>> getDateCounts() {
        return dbHelper.getDateCounts();
    }

    @Override
    public int deleteTagMappersByTagId(long tagId) {
        return dbHelper.deleteTagMappersByTagId(tagId);
    }

    @Override
    public LiveData<List<MapItem>> getMapItems() {
        return dbHelper.getMapItems();
    }

    @Override
    public LiveData<List<MemoryItem>> filterMemories(long startDate, long endDate, List<Long> categoryIds, List<Long> moodIds, List<Long> tagIds, String operator) {
        // All six arguments reach dbHelper in the same order; the operator string and the three id
        // lists are not checked here, so an empty or null list is handled however dbHelper handles
        // it.
        return dbHelper.filterMemories(startDate, endDate, categoryIds, moodIds, tagIds, operator);
    }

    @Override
    public Observable<List<Photo>> getPhotosByMemoryIds(List<Long> ids) {
        return dbHelper.getPhotosByMemoryIds(ids);
    }

    @Override
    public int setMemoriesMood(List<Long> ids, long moodId) {
        return dbHelper.setMemoriesMood(ids, moodId);
    }

    @Override
    public int setMemoriesLocation(List<Long> ids, long locationId) {
        return dbHelper.setMemoriesLocation(ids, locationId);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesOfMonth(String whereArgs, String currentMonthAndYear) {
        return dbHelper.getMemoriesOfMonth(whereArgs, currentMonthAndYear);
    }

    @Override
    public Observable<List<TagMapper>> getTagMappersByMemories(List<Long> ids) {
        return dbHelper.getTagMappersByMemories(ids);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByDate(String date) {
        return dbHelper.getMemoriesByDate(date);
    }

    @Override
    public int deleteLocation(long id) {
        return dbHelper.deleteLocation(id);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByQuery(SimpleSQLiteQuery query) {
        // The query is built entirely by the caller and forwarded; this class adds no clauses or
        // bindings.
        return dbHelper.getMemoriesByQuery(query);
    }

    @Override
    public Observable<Integer> updateCategory(Category category) {
        return dbHelper.updateCategory(category);
    }

    @Override
    public int deleteUnusedAudio() {
        // reset calls this after deleteUnusedPhotos.
        return dbHelper.deleteUnusedAudio();
    }

    @Override
    public Observable<MemoryItem> getMemoryById(long memoryId) {
        return dbHelper.getMemoryById(memoryId);
    }

    @Override
    public int deleteTag(long id) {
        return dbHelper.deleteTag(id);
    }

    @Override
    public List<TagMapper> getTagMappersByMemoryId(long memoryId) {
        return dbHelper.getTagMappersByMemoryId(memoryId);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByTag(long tagId) {
        return dbHelper.getMemoriesByTag(tagId);
    }

    @Override
    public LiveData<List<MemoryItem>> getStarredMemories() {
        return dbHelper.getStarredMemories();
    }

    @Override
    public int deleteMemoriesOfCategory(long categoryId) {
        return dbHelper.deleteMemoriesOfCategory(categoryId);
    }

    @Override
    public int deleteMemoriesOfTag(long tagId) {
        return dbHelper.deleteMemoriesOfTag(tagId);
    }

    @Override
    public Single<Integer> updateMemoryDate(long id, long createdDate, String date) {
        // createdDate and date are forwarded independently; nothing here keeps the long and the
        // string form of the date in step.
        return dbHelper.updateMemoryDate(id, createdDate, date);
    }

    @Override
    public Observable<String> getMemoryTextById(long memoryId) {
        return dbHelper.getMemoryTextById(memoryId);
    }

    @Override
    public int removeCategoryFromMemories(long categoryId) {
        return dbHelper.removeCategoryFromMemories(categoryId);
    }

    @Override
    public Observable<Integer> updateReminder(Reminder reminder) {
        return dbHelper.updateReminder(reminder);
    }

    @Override
    public Observable<List<Photo>> getAllPhotos() {
        return dbHelper.getAllPhotos();
    }

    @Override
    public Observable<Integer> setReminderEnabled(long id, boolean enabled) {
        return dbHelper.setReminderEnabled(id, enabled);
    }

    @Override
    public int updatePhotoMemoryId(long oldMemoryId, long newMemoryId) {
        // Moves photo rows from one memory id to another; updateAudioMemoryId is a separate call,
        // and this class wraps neither in a shared transaction.
        return dbHelper.updatePhotoMemoryId(oldMemoryId, newMemoryId);
    }

    @Override
    public int updatePhotoDates(long memoryId, long date) {
        // Sets one date on every photo of a memory; updateAudioDates does the same for audio as a
        // separate call.
        return dbHelper.updatePhotoDates(memoryId, date);
    }

    @Override
    public int deleteCategory(long id) {
        return dbHelper.deleteCategory(id);
    }

    @Override
    public Observable<Long> insertMemory(Memory memory) {
        // Emits the inserted row id through the stream; nothing here stores it.
        return dbHelper.insertMemory(memory);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesBetween(long startDate, long endDate) {
        return dbHelper.getMemoriesBetween(startDate, endDate);
    }

    @Override
    public LiveData<List<LocationItem>> getLocationItemsLive() {
        return dbHelper.getLocationItemsLive();
    }

    @Override
    public Single<List<TagItem>> getTagsWithMemoryCount() {
        return dbHelper.getTagsWithMemoryCount();
    }

    @Override
    public int deletePhoto(long id) {
        return dbHelper.deletePhoto(id);
    }

    @Override
    public Single<List<String>> getCategoryNames() {
        return dbHelper.getCategoryNames();
    }

    @Override
    public int removeLocationFromMemories(long locationId) {
        return dbHelper.removeLocationFromMemories(locationId);
    }

    @Override
    public Observable<Integer> deleteReminder(long id) {
        return dbHelper.deleteReminder(id);
    }

    @Override
    public Single<StatisticsCount> getStatistics() {
        return dbHelper.getStatistics();
    }

    @Override
    public Observable<List<MemoryItem>> getMemoriesByIds(List<Long> ids) {
        return dbHelper.getMemoriesByIds(ids);
    }

    @Override
    public LiveData<List<MemoryItem>> observeMemoriesByIds(List<Long> ids) {
        return dbHelper.observeMemoriesByIds(ids);
    }

    @Override
    public int deleteAudio(long id) {
        return dbHelper.deleteAudio(id);
    }

    @Override
    public List<MemoryTextItem> getMemoryTexts(List<Long> ids) {
        // Synchronous list for the given ids; getMemoriesByIds returns them as a stream and
        // observeMemoriesByIds as LiveData.
        return dbHelper.getMemoryTexts(ids);
    }

    @Override
    public int updateAudioMemoryId(long oldMemoryId, long newMemoryId) {
        // Audio counterpart of updatePhotoMemoryId; a caller moving both kinds of rows makes two
        // calls.
        return dbHelper.updateAudioMemoryId(oldMemoryId, newMemoryId);
    }

    @Override
    public int updateAudioDates(long memoryId, long date) {
        return dbHelper.updateAudioDates(memoryId, date);
    }

    @Override
    public Observable<Reminder> getReminderById(long id) {
        return dbHelper.getReminderById(id);
    }

    @Override
    public Observable<List<MemoryItem>> loadAllMemories() {
        return dbHelper.loadAllMemories();
    }

    @Override
    public Observable<Long> insertMood(Mood mood) {
        return dbHelper.insertMood(mood);
    }

    @Override
    public Observable<List<Tag>> getTagsByMemoryId(long memoryId) {
        return dbHelper.getTagsByMemoryId(memoryId);
    }

    @Override
    public Observable<Integer> addTagMappers(List<TagMapper> tagMappers) {
        // Returns an Observable of Integer, unlike insertAllTagMappers, which returns the new ids
        // as Longs.
        return dbHelper.addTagMappers(tagMappers);
    }

    @Override
    public int getThemeColor() {
        // First of the setting accessors; each getter and setter from here to getAnimationIndex
        // reads or writes preferenceHelper, directly or through this class's own getters.
        return preferenceHelper.getThemeColor();
    }

    @Override
    public void setThemeColor(int value) {
        preferenceHelper.setThemeColor(value);
    }

    @Override
    public boolean isApplyThemeToNavigation() {
        return preferenceHelper.isApplyThemeToNavigation();
    }

    @Override
    public void setApplyThemeToNavigation(boolean value) {
        preferenceHelper.setApplyThemeToNavigation(value);
    }

    /**
     * On a schedule the screens are dark from the start time to the end time of each day (across
     * midnight when the end comes first); otherwise the dark theme switch decides.
     */
    @Override
    public boolean isDarkTheme() {
        // With the schedule off, the stored dark flag decides and neither stored time is read.
        if (!preferenceHelper.isAutoDarkTheme()) return preferenceHelper.isDarkTheme();
        // The clock is read on every call and nothing is cached, so two calls a minute apart can
        // disagree once a boundary has passed.
        int now = minuteOfDay(System.currentTimeMillis());
        int start = minuteOfDay(preferenceHelper.getDarkStartTime());
        int end = minuteOfDay(preferenceHelper.getDarkEndTime());
        // When start is not after end, the window is start inclusive to end exclusive: start 09:00
        // is 540 and end 17:00 is 1020, so 1019 is dark and 1020 is not. When start is after end,
        // the window wraps past midnight: start 22:00 is 1320 and end 07:00 is 420, so 23:30
        // (1410) and 06:59 (419) are dark and 12:00 (720) is not. Equal start and end take the
        // first branch, which no minute satisfies, so the result is false all day.
        return start <= end ? now >= start && now < end : now >= start || now < end;
    }

    /**
     * Keeps only the hour and minute of a millis value in the default time zone, giving 0 to 1439;
     * seconds and the date are dropped, e.g. 14:05:59 on any day gives 14*60+5 = 845.
     */
    private static int minuteOfDay(long millis) {
        // A new Calendar per call, so calls on different threads share no instance.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(java.util.Calendar.HOUR_OF_DAY) * 60 + calendar.get(java.util.Calendar.MINUTE);
    }

    /** The dark theme setting as stored, whatever the schedule makes the screens now. */
    @Override
    public boolean isDarkThemeStored() {
        return preferenceHelper.isDarkTheme();
    }

    @Override
    public void setDarkTheme(boolean value) {
        // Changes what isDarkTheme returns only while the schedule is off; with it on, the value
        // is stored and later read only by isDarkThemeStored and the unscheduled path.
        preferenceHelper.setDarkTheme(value);
    }

    @Override
    public boolean isAutoDarkTheme() {
        return preferenceHelper.isAutoDarkTheme();
    }

    @Override
    public void setAutoDarkTheme(boolean value) {
        // From the next isDarkTheme call on, this switch picks between the stored flag and the
        // start/end comparison.
        preferenceHelper.setAutoDarkTheme(value);
    }

    @Override
    public int getThemeMode() {
        return preferenceHelper.getThemeMode();
    }

    @Override
    public void setThemeMode(int value) {
        preferenceHelper.setThemeMode(value);
    }

    @Override
    public long getDarkStartTime() {
        // Raw stored millis; isDarkTheme uses only its hour and minute, so the day it carries does
        // not matter.
        return preferenceHelper.getDarkStartTime();
    }

    @Override
    public void setDarkStartTime(long value) {
        // Any millis value is accepted; one for 21:30 on any day becomes 1290 in isDarkTheme.
        // Storing the same hour and minute as the end time makes isDarkTheme false at every
        // minute.
        preferenceHelper.setDarkStartTime(value);
    }

    @Override
    public long getDarkEndTime() {
        return preferenceHelper.getDarkEndTime();
    }

    @Override
    public void setDarkEndTime(long value) {
        // The end minute itself is outside the dark window, so an end of 07:00 stops being dark at
        // 07:00, not 07:01.
        preferenceHelper.setDarkEndTime(value);
    }

    @Override
    public boolean isPremiumUser() {
        // Read on its own; this class does not derive it from getPurchasedFeatures,
        // hasPremiumFeature or the saved purchase, each of which reads its own value.
        return preferenceHelper.isPremiumUser();
    }

    @Override
    public void setPremiumUser(boolean value) {
        preferenceHelper.setPremiumUser(value);
    }

    @Override
    public boolean isAdFreeSubscription() {
        return preferenceHelper.isAdFreeSubscription();
    }

    @Override
    public Set<String> getPurchasedFeatures() {
        return preferenceHelper.getPurchasedFeatures();
    }

    @Override
    public void setPurchasedFeatures(Set<String> value) {
        // The set is forwarded as passed; whether the store keeps that instance or a copy is
        // decided by preferenceHelper.
        preferenceHelper.setPurchasedFeatures(value);
    }

    @Override
    public String getPurchaseJson() {
        return preferenceHelper.getPurchaseJson();
    }

    @Override
    public boolean isPrivacyAccepted() {
        return preferenceHelper.isPrivacyAccepted();
    }

    @Override
    public void setPrivacyAccepted(boolean value) {
        preferenceHelper.setPrivacyAccepted(value);
    }

    @Override
    public boolean isRated() {
        return preferenceHelper.isRated();
    }

    @Override
    public void setRated(boolean value) {
        preferenceHelper.setRated(value);
    }

    @Override
    public String getAnimation() {
        // getAnimationIndex does not read this value; it depends only on isSwipeEnabled.
        return preferenceHelper.getAnimation();
    }

    @Override
    public void setAnimation(String value) {
        preferenceHelper.setAnimation(value);
    }

    @Override
    public boolean isScreenSecurityEnabled() {
        return preferenceHelper.isScreenSecurityEnabled();
    }

    @Override
    public void setScreenSecurityEnabled(boolean value) {
        preferenceHelper.setScreenSecurityEnabled(value);
    }

    @Override
    public boolean isFullScreenEnabled() {
        return preferenceHelper.isFullScreenEnabled();
    }

    @Override
    public void setFullScreenEnabled(boolean value) {
        preferenceHelper.setFullScreenEnabled(value);
    }

    @Override
    public String getReaderFontName() {
        return preferenceHelper.getReaderFontName();
    }

    @Override
    public void setReaderFontName(String value) {
        preferenceHelper.setReaderFontName(value);
    }

    @Override
    public String getEditorFontName() {
        return preferenceHelper.getEditorFontName();
    }

    @Override
    public void setEditorFontName(String value) {
        preferenceHelper.setEditorFontName(value);
    }

    @Override
    public String getReaderFontPath() {
        return preferenceHelper.getReaderFontPath();
    }

    @Override
    public void setReaderFontPath(String value) {
        preferenceHelper.setReaderFontPath(value);
    }

    @Override
    public String getEditorFontPath() {
        return preferenceHelper.getEditorFontPath();
    }

    @Override
    public void setEditorFontPath(String value) {
        preferenceHelper.setEditorFontPath(value);
    }

    @Override
    public int getTextSize() {
        return preferenceHelper.getTextSize();
    }

    @Override
    public void setTextSize(int value) {
        preferenceHelper.setTextSize(value);
    }

    @Override
    public int getLineSpacing() {
        return preferenceHelper.getLineSpacing();
    }

    @Override
    public void setLineSpacing(int value) {
        preferenceHelper.setLineSpacing(value);
    }

    @Override
    public int getTextStyleIndex() {
        return preferenceHelper.getTextStyleIndex();
    }

    @Override
    public void setTextStyleIndex(int value) {
        preferenceHelper.setTextStyleIndex(value);
    }

    @Override
    public Integer getMemoryTextColor() {
        // Boxed Integer, so a null can pass through to callers as it comes back from
        // preferenceHelper.
        return preferenceHelper.getMemoryTextColor();
    }

    @Override
    public void setMemoryTextColor(Integer value) {
        preferenceHelper.setMemoryTextColor(value);
    }

    @Override
    public boolean isTitleColorOn() {
        return preferenceHelper.isTitleColorOn();
    }

    @Override
    public void setTitleColorOn(boolean value) {
        preferenceHelper.setTitleColorOn(value);
    }

    @Override
    public boolean isSoundOn() {
        return preferenceHelper.isSoundOn();
    }

    @Override
    public void setSoundOn(boolean value) {
        preferenceHelper.setSoundOn(value);
    }

    @Override
    public List<String> getPrimaryMenuOrder() {
        // Ordered list forwarded as is; the same holds for the secondary order and getTabsOrder.
        return preferenceHelper.getPrimaryMenuOrder();
    }

    @Override
    public void setPrimaryMenuOrder(List<String> value) {
        preferenceHelper.setPrimaryMenuOrder(value);
    }

    @Override
    public List<String> getSecondaryMenuOrder() {
        return preferenceHelper.getSecondaryMenuOrder();
    }

    @Override
    public void setSecondaryMenuOrder(List<String> value) {
        preferenceHelper.setSecondaryMenuOrder(value);
    }

    @Override
    public boolean isApplyMetadataEnabled() {
        return preferenceHelper.isApplyMetadataEnabled();
    }

    @Override
    public void setApplyMetadataEnabled(boolean value) {
        preferenceHelper.setApplyMetadataEnabled(value);
    }

    @Override
    public int getDateTextSize() {
        return preferenceHelper.getDateTextSize();
    }

    @Override
    public void setDateTextSize(int value) {
        preferenceHelper.setDateTextSize(value);
    }

    @Override
    public int getMainTextSize() {
        return preferenceHelper.getMainTextSize();
    }

    @Override
    public void setMainTextSize(int value) {
        preferenceHelper.setMainTextSize(value);
    }

    @Override
    public int getMetaTextSize() {
        return preferenceHelper.getMetaTextSize();
    }

    @Override
    public void setMetaTextSize(int value) {
        preferenceHelper.setMetaTextSize(value);
    }

    @Override
    public int getMainLineCount() {
        return preferenceHelper.getMainLineCount();
    }

    @Override
    public void setMainLineCount(int value) {
        preferenceHelper.setMainLineCount(value);
    }

    @Override
    public ListMetadataStatus getListMetadataStatus() {
        // Whole status object passed through; this class reads none of its fields.
        return preferenceHelper.getListMetadataStatus();
    }

    @Override
    public void setListMetadataStatus(ListMetadataStatus value) {
        preferenceHelper.setListMetadataStatus(value);
    }

    @Override
    public String getTempUnits() {
        return preferenceHelper.getTempUnits();
    }

    @Override
    public void setTempUnits(String value) {
        preferenceHelper.setTempUnits(value);
    }

    @Override
    public boolean isHighlightSearch() {
        return preferenceHelper.isHighlightSearch();
    }

    @Override
    public void setHighlightSearch(boolean value) {
        preferenceHelper.setHighlightSearch(value);
    }

    @Override
    public boolean isNightModeEnabled() {
        return preferenceHelper.isNightModeEnabled();
    }

    @Override
    public void setNightModeEnabled(boolean value) {
        preferenceHelper.setNightModeEnabled(value);
    }

    @Override
    public boolean isReaderMoreButtons() {
        return preferenceHelper.isReaderMoreButtons();
    }

    @Override
    public void setReaderMoreButtons(boolean value) {
        preferenceHelper.setReaderMoreButtons(value);
    }

    @Override
    public boolean isKeepScreenOn() {
        return preferenceHelper.isKeepScreenOn();
    }

    @Override
    public void setKeepScreenOn(boolean value) {
        preferenceHelper.setKeepScreenOn(value);
    }

    @Override
    public boolean isViewMapEnabled() {
        return preferenceHelper.isViewMapEnabled();
    }

    @Override
    public void setViewMapEnabled(boolean value) {
        preferenceHelper.setViewMapEnabled(value);
    }

    @Override
    public boolean isMapEnabled() {
        return preferenceHelper.isMapEnabled();
    }

    @Override
    public void setMapEnabled(boolean value) {
        preferenceHelper.setMapEnabled(value);
    }

    @Override
    public int getMapZoom() {
        return preferenceHelper.getMapZoom();
    }

    @Override
    public void setMapZoom(int value) {
        preferenceHelper.setMapZoom(value);
    }

    @Override
    public String getPreferredLocaleCode() {
        return preferenceHelper.getPreferredLocaleCode();
    }

    @Override
    public void setPreferredLocaleCode(String value) {
        preferenceHelper.setPreferredLocaleCode(value);
    }

    @Override
    public int getPhotoGroupType() {
        return preferenceHelper.getPhotoGroupType();
    }

    @Override
    public void setPhotoGroupType(int value) {
        preferenceHelper.setPhotoGroupType(value);
    }

    @Override
    public int getTagSortOrder() {
        return preferenceHelper.getTagSortOrder();
    }

    @Override
    public void setTagSortOrder(int value) {
        preferenceHelper.setTagSortOrder(value);
    }

    @Override
    public int getLocationSortOrder() {
        return preferenceHelper.getLocationSortOrder();
    }

    @Override
    public void setLocationSortOrder(int value) {
        preferenceHelper.setLocationSortOrder(value);
    }

    @Override
    public int getMoodIndex() {
        return preferenceHelper.getMoodIndex();
    }

    @Override
    public void setMoodIndex(int value) {
        preferenceHelper.setMoodIndex(value);
    }

    @Override
    public boolean isCalendarStyleEnabled() {
        return preferenceHelper.isCalendarStyleEnabled();
    }

    @Override
    public void setCalendarStyleEnabled(boolean value) {
        preferenceHelper.setCalendarStyleEnabled(value);
    }

    @Override
    public boolean isAdvancedHomeStyle() {
        return preferenceHelper.isAdvancedHomeStyle();
    }

    @Override
    public void setAdvancedHomeStyle(boolean value) {
        preferenceHelper.setAdvancedHomeStyle(value);
    }

    @Override
    public boolean isDailyReminderEnabled() {
        return preferenceHelper.isDailyReminderEnabled();
    }

    @Override
    public void setDailyReminderEnabled(boolean value) {
        preferenceHelper.setDailyReminderEnabled(value);
    }

    @Override
    public int getDailyReminderHour() {
        return preferenceHelper.getDailyReminderHour();
    }

    @Override
    public void setDailyReminderHour(int value) {
        preferenceHelper.setDailyReminderHour(value);
    }

    @Override
    public String getDailyReminderDays() {
        return preferenceHelper.getDailyReminderDays();
    }

    @Override
    public void setDailyReminderDays(String value) {
        preferenceHelper.setDailyReminderDays(value);
    }

    @Override
    public boolean isThrowbackEnabled() {
        return preferenceHelper.isThrowbackEnabled();
    }

    @Override
    public void setThrowbackEnabled(boolean value) {
        preferenceHelper.setThrowbackEnabled(value);
    }

    @Override
    public int getThrowbackIndex() {
        return preferenceHelper.getThrowbackIndex();
    }

    @Override
    public void setThrowbackIndex(int value) {
        preferenceHelper.setThrowbackIndex(value);
    }

    @Override
    public long getLastDailyReminderDate() {
        return preferenceHelper.getLastDailyReminderDate();
    }

    @Override
    public void setLastDailyReminderDate(long value) {
        preferenceHelper.setLastDailyReminderDate(value);
    }

    @Override
    public long getLastThrowbackDate() {
        return preferenceHelper.getLastThrowbackDate();
    }

    @Override
    public void setLastThrowbackDate(long value) {
        preferenceHelper.setLastThrowbackDate(value);
    }

    @Override
    public int getLockType() {
        return preferenceHelper.getLockType();
    }

    @Override
    public void setLockType(int value) {
        preferenceHelper.setLockType(value);
    }

    @Override
    public String getPassword() {
        // Returned as the store gives it; this class does no comparison or transformation. The
        // value it reads is written through setPasscode.
        return preferenceHelper.getPassword();
    }

    @Override
    public void setPasscode(String value) {
        preferenceHelper.setPasscode(value);
    }

    @Override
    public String getPattern() {
        return preferenceHelper.getPattern();
    }

    @Override
    public void setPattern(String value) {
        preferenceHelper.setPattern(value);
    }

    @Override
    public String getPatternKey() {
        return preferenceHelper.getPatternKey();
    }

    @Override
    public void setPatternKey(String value) {
        preferenceHelper.setPatternKey(value);
    }

    @Override
    public String getPatternSecret() {
        return preferenceHelper.getPatternSecret();
    }

    @Override
    public void setPatternSecret(String value) {
        preferenceHelper.setPatternSecret(value);
    }

    @Override
    public String getSecurityQuestion() {
        // isSwipeEnabled and getAnimationIndex both read this through this method, so its stored
        // value affects both of their results.
        return preferenceHelper.getSecurityQuestion();
    }

    @Override
    public void setSecurityQuestion(String value) {
        // Writing here can flip isSwipeEnabled and getAnimationIndex, together with the answer set
        // by setSecurityAnswer.
        preferenceHelper.setSecurityQuestion(value);
    }

    @Override
    public String getSecurityAnswer() {
        // Second input of isSwipeEnabled; with a non-null question but a null answer,
        // isSwipeEnabled is false and getAnimationIndex is 8.
        return preferenceHelper.getSecurityAnswer();
    }

    @Override
    public void setSecurityAnswer(String value) {
        preferenceHelper.setSecurityAnswer(value);
    }

    @Override
    public boolean isFingerprintEnabled() {
        return preferenceHelper.isFingerprintEnabled();
    }

    @Override
    public void setFingerprintEnabled(boolean value) {
        preferenceHelper.setFingerprintEnabled(value);
    }

    @Override
    public long getLastBackupTime() {
        return preferenceHelper.getLastBackupTime();
    }

    @Override
    public void setLastBackupTime(long value) {
        preferenceHelper.setLastBackupTime(value);
    }

    @Override
    public String getLastBackupName() {
        return preferenceHelper.getLastBackupName();
    }

    @Override
    public void setLastBackupName(String value) {
        preferenceHelper.setLastBackupName(value);
    }

    @Override
    public boolean isAutoBackupOn() {
        return preferenceHelper.isAutoBackupOn();
    }

    @Override
    public void setBackupEnabled(boolean value) {
        preferenceHelper.setBackupEnabled(value);
    }

    @Override
    public boolean isSyncOnWifiOnly() {
        return preferenceHelper.isSyncOnWifiOnly();
    }

    @Override
    public void setSyncOnWifiOnly(boolean value) {
        preferenceHelper.setSyncOnWifiOnly(value);
    }

    @Override
    public String getBackupState() {
        return preferenceHelper.getBackupState();
    }

    @Override
    public void setBackupState(String value) {
        preferenceHelper.setBackupState(value);
    }

    @Override
    public Uri getBackupUri() {
        // The Uri is returned as stored; this class does not check that it still points anywhere
        // usable.
        return preferenceHelper.getBackupUri();
    }

    @Override
    public void setBackupUri(Uri value) {
        preferenceHelper.setBackupUri(value);
    }

    @Override
    public int getSyncCount() {
        return preferenceHelper.getSyncCount();
    }

    @Override
    public void setSyncCount(int value) {
        preferenceHelper.setSyncCount(value);
    }

    @Override
    public boolean isSyncEnabled() {
        return preferenceHelper.isSyncEnabled();
    }

    @Override
    public void setSyncEnabled(boolean value) {
        preferenceHelper.setSyncEnabled(value);
    }

    @Override
    public long getDefaultCategoryId() {
        return preferenceHelper.getDefaultCategoryId();
    }

    @Override
    public void setDefaultCategoryId(long value) {
        preferenceHelper.setDefaultCategoryId(value);
    }

    @Override
    public AppVersion getLatestAppVersion() {
        return preferenceHelper.getLatestAppVersion();
    }

    @Override
    public void setLatestAppVersion(AppVersion value) {
        preferenceHelper.setLatestAppVersion(value);
    }

    @Override
    public int getLastVersionCode() {
        return preferenceHelper.getLastVersionCode();
    }

    @Override
    public void setLastVersionCode(int value) {
        preferenceHelper.setLastVersionCode(value);
    }

    @Override
    public String getUserEmail() {
        return preferenceHelper.getUserEmail();
    }

    @Override
    public void setEmail(String value) {
        preferenceHelper.setEmail(value);
    }

    @Override
    public String getUserName() {
        return preferenceHelper.getUserName();
    }

    @Override
    public void setUserName(String value) {
        preferenceHelper.setUserName(value);
    }

    @Override
    public boolean isNotificationEnabled() {
        return preferenceHelper.isNotificationEnabled();
    }

    @Override
    public void setNotificationsEnabled(boolean value) {
        preferenceHelper.setNotificationsEnabled(value);
    }

    @Override
    public void putPreference(String key, Object value) {
        // The value is an untyped Object; how each runtime type is stored, or rejected, is decided
        // by preferenceHelper.
        preferenceHelper.putPreference(key, value);
    }

    @Override
    public Map<String, ?> getAllPreferences() {
        // Wildcard map of every stored entry, handed back as preferenceHelper returns it.
        return preferenceHelper.getAllPreferences();
    }

    @Override
    public boolean hasPremiumFeature(SettingKey feature) {
        // The SettingKey goes straight to preferenceHelper; this class does not consult
        // isPremiumUser or getPurchasedFeatures first.
        return preferenceHelper.hasPremiumFeature(feature);
    }

    @Override
    public void savePurchase(Purchase purchase) {
        // The billing Purchase object is passed whole; getPurchaseJson reads back what the store
        // keeps for it.
        preferenceHelper.savePurchase(purchase);
    }

    @Override
    public void addPurchasedSku(String sku) {
        // Adds one sku; removeProduct takes the same kind of string and removes it.
        preferenceHelper.addPurchasedSku(sku);
    }

    @Override
    public void removeProduct(String sku) {
        preferenceHelper.removeProduct(sku);
    }

    @Override
    public boolean usesDefaultThemeColor() {
        return preferenceHelper.usesDefaultThemeColor();
    }

    @Override
    public String getWeatherBaseUrl() {
        // Only stored here; fetchWeather calls apiHelper directly and does not read this URL.
        return preferenceHelper.getWeatherBaseUrl();
    }

    @Override
    public void setWeatherBaseUrl(String url) {
        preferenceHelper.setWeatherBaseUrl(url);
    }

    @Override
    public String getDriveRootUrl() {
        return preferenceHelper.getDriveRootUrl();
    }

    @Override
    public void setDriveRootUrl(String url) {
        preferenceHelper.setDriveRootUrl(url);
    }

    @Override
    public int getDateFormat() {
        // Its setter appears further down, as setDateFormat.
        return preferenceHelper.getDateFormat();
    }

    @Override
    public int getLayoutStyle() {
        return preferenceHelper.getLayoutStyle();
    }

    @Override
    public int getCategorySortOrder() {
        return preferenceHelper.getCategorySortOrder();
    }

    @Override
    public void setCategorySortOrder(int value) {
        preferenceHelper.setCategorySortOrder(value);
    }

    @Override
    public boolean isCategoriesEnabled() {
        return preferenceHelper.isCategoriesEnabled();
    }

    @Override
    public void setCategoriesEnabled(boolean value) {
        preferenceHelper.setCategoriesEnabled(value);
    }

    @Override
    public boolean isCategoryColorOnList() {
        return preferenceHelper.isCategoryColorOnList();
    }

    @Override
    public void setCategoryColorOnList(boolean value) {
        preferenceHelper.setCategoryColorOnList(value);
    }

    @Override
    public boolean isCompact() {
        // Its setter appears further down, as setCompact; isDebugMode and isWidgetEnabled are
        // split the same way.
        return preferenceHelper.isCompact();
    }

    @Override
    public boolean isDebugMode() {
        return preferenceHelper.isDebugMode();
    }

    @Override
    public boolean isFirstRun() {
        return preferenceHelper.isFirstRun();
    }

    @Override
    public void setFirstRun(boolean value) {
        preferenceHelper.setFirstRun(value);
    }

    @Override
    public void setSetupTime(long value) {
        preferenceHelper.setSetupTime(value);
    }

    @Override
    public void setLastLaunchTime(long value) {
        preferenceHelper.setLastLaunchTime(value);
    }

    @Override
    public boolean shouldConfirmExit() {
        return preferenceHelper.shouldConfirmExit();
    }

    @Override
    public long getRatingCounter() {
        return preferenceHelper.getRatingCounter();
    }

    @Override
    public void setRatingCounter(long value) {
        preferenceHelper.setRatingCounter(value);
    }

    @Override
    public boolean isOfflineMode() {
        return preferenceHelper.isOfflineMode();
    }

    @Override
    public boolean isOnboardingDone() {
        // Its setter appears further down, as setOnboardingDone.
        return preferenceHelper.isOnboardingDone();
    }

    @Override
    public boolean isSharingEnabled() {
        return preferenceHelper.isSharingEnabled();
    }

    @Override
    public boolean isSyncRequired() {
        return preferenceHelper.isSyncRequired();
    }

    @Override
    public boolean isTrialActive() {
        return preferenceHelper.isTrialActive();
    }

    @Override
    public boolean isUploadPending() {
        return preferenceHelper.isUploadPending();
    }

    @Override
    public boolean isVibrationEnabled() {
        return preferenceHelper.isVibrationEnabled();
    }

    @Override
    public boolean isWidgetEnabled() {
        return preferenceHelper.isWidgetEnabled();
    }

    @Override
    public boolean isBackupRunning() {
        // A stored flag, read and written only through preferenceHelper; this class does nothing
        // to keep it in step with any running work.
        return preferenceHelper.isBackupRunning();
    }

    @Override
    public void setBackupRunning(boolean value) {
        preferenceHelper.setBackupRunning(value);
    }

    @Override
    public boolean hasPendingRestore() {
        return preferenceHelper.hasPendingRestore();
    }

    @Override
    public long getLastOpenedId() {
        return preferenceHelper.getLastOpenedId();
    }

    @Override
    public void setDefaultTitle(String value) {
        preferenceHelper.setDefaultTitle(value);
    }

    @Override
    public void setSearchQuery(String value) {
        preferenceHelper.setSearchQuery(value);
    }

    @Override
    public void setLocationPermissionStatus(int value) {
        preferenceHelper.setLocationPermissionStatus(value);
    }

    @Override
    public boolean isSearchActive() {
        return preferenceHelper.isSearchActive();
    }

    @Override
    public String getDeviceId() {
        return preferenceHelper.getDeviceId();
    }

    @Override
    public void markFeatureSeen(String feature) {
        preferenceHelper.markFeatureSeen(feature);
    }

    @Override
    public Set<String> getHiddenTabs() {
        return preferenceHelper.getHiddenTabs();
    }

    @Override
    public void setHiddenTabs(Set<String> value) {
        preferenceHelper.setHiddenTabs(value);
    }

    @Override
    public List<Integer> getTabsOrder() {
        return preferenceHelper.getTabsOrder();
    }

    @Override
    public void setTabsOrder(List<Integer> value) {
        preferenceHelper.setTabsOrder(value);
    }

    @Override
    public int getDefaultTabPosition() {
        return preferenceHelper.getDefaultTabPosition();
    }

    @Override
    public void setDefaultTabPosition(int value) {
        preferenceHelper.setDefaultTabPosition(value);
    }

    @Override
    public void setDateFormat(int value) {
        // Writes the value read by getDateFormat higher up.
        preferenceHelper.setDateFormat(value);
    }

    @Override
    public void setCompact(boolean value) {
        preferenceHelper.setCompact(value);
    }

    @Override
    public void setDebugMode(boolean value) {
        preferenceHelper.setDebugMode(value);
    }

    @Override
    public void setWidgetEnabled(boolean value) {
        preferenceHelper.setWidgetEnabled(value);
    }

    @Override
    public void setOnboardingDone(boolean value) {
        preferenceHelper.setOnboardingDone(value);
    }

    @Override
    public boolean isTitleInMemory() {
        return preferenceHelper.isTitleInMemory();
    }

    @Override
    public void setTitleInMemory(boolean value) {
        preferenceHelper.setTitleInMemory(value);
    }

    @Override
    public boolean isDoubleTapToEdit() {
        return preferenceHelper.isDoubleTapToEdit();
    }

    @Override
    public void setDoubleTapToEdit(boolean value) {
        preferenceHelper.setDoubleTapToEdit(value);
    }

    @Override
    public boolean isImageCenterCrop() {
        return preferenceHelper.isImageCenterCrop();
    }

    @Override
    public void setImageCenterCrop(boolean value) {
        preferenceHelper.setImageCenterCrop(value);
    }

    @Override
    public boolean isNavSwipeDisabled() {
        return preferenceHelper.isNavSwipeDisabled();
    }

    @Override
    public void setNavSwipeDisabled(boolean value) {
        preferenceHelper.setNavSwipeDisabled(value);
    }

    @Override
    public boolean isEditorFullScreen() {
        return preferenceHelper.isEditorFullScreen();
    }

    @Override
    public void setEditorFullScreen(boolean value) {
        preferenceHelper.setEditorFullScreen(value);
    }

    @Override
    public boolean isSettingsExpanded() {
        return preferenceHelper.isSettingsExpanded();
    }

    @Override
    public void setSettingsExpanded(boolean value) {
        preferenceHelper.setSettingsExpanded(value);
    }

    @Override
    public Observable<WeatherModel> fetchWeather(double latitude, double longitude, Long date, String lang) {
        // The boxed date, which may be null, and the language string go to apiHelper unchanged;
        // this is the only use of apiHelper in the class.
        return apiHelper.fetchWeather(latitude, longitude, date, lang);
    }

    /**
     * Drops the photo and voice-note rows of deleted memories; CleaningService calls it before it
     * compares the stored files with the rows.
     */
    @Override
    public void reset() {
        // Goes through this class's own deleteUnusedPhotos and deleteUnusedAudio, and so through
        // dbHelper; photos are deleted first, then audio.
        deleteUnusedPhotos();
        // Both returned counts are dropped, so a caller of reset cannot tell how many rows were
        // removed.
        deleteUnusedAudio();
    }

    /**
     * True once a security question and its answer are stored, so that the password dialog can
     * offer them.
     */
    @Override
    public boolean isSwipeEnabled() {
        // Only null counts as missing, so an empty question or answer still makes this true; both
        // values are read fresh through this class's getters on each call.
        return getSecurityQuestion() != null && getSecurityAnswer() != null;
    }

    @Override
    public int getAnimationIndex() {
        // Returns 0 when isSwipeEnabled is true and 8 otherwise, e.g. a stored question with a
        // null answer gives 8; the stored animation name plays no part.
        return isSwipeEnabled() ? 0 : 8;
    }
}
