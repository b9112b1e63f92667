/*
 * Forwards each MemoryDao operation to one of the database's per-entity DAOs: memory, photo,
 * audio, mood, reminder, tag, tag mapper, category, location and weather. Synchronous methods
 * query at once on the calling thread and return the DAO result. LiveData methods hand back the
 * DAO's LiveData unwrapped. Observable and Single methods wrap a callable, mostly a private static
 * helper, in fromCallable, so the query runs only on subscription and on the caller's scheduler.
 * The one piece of shared state is the database reference, read fresh by every call. updateMemory
 * chains an update with refreshMemory, and the tag mapper methods loop over their input one pair
 * at a time.
 */
package app.memory.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.data.dao.AudioDao;
import app.data.dao.CategoryDao;
import app.data.dao.LocationDao;
import app.data.dao.MemoryDao2;
import app.data.dao.TagDao;
import app.data.dao.TagMapperDao;
import app.data.dao.WeatherDao;
import app.rx.Optional;

import com.ixnetro.memorize.data.database.MemorizeDatabase;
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

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Objects;

/**
 * Runs the app's database operations through the DAOs of {@link MemorizeDatabase}.
 */
public final class MemoryRepository implements MemoryDao {

    /**
     * Only the constructor assigns this field, and no DAO is cached: every call goes back through
     * it. Helpers built on the ternary chain turn a null database or DAO into a null result, while
     * those using requireNonNull throw NullPointerException at once. Inside fromCallable both end
     * as onError, because RxJava 2 treats a null return from the callable as a
     * NullPointerException.
     */
    private MemorizeDatabase database;

    /**
     * A null database is accepted without a check. It only throws or yields null when an operation
     * first reads the field.
     */
    public MemoryRepository(MemorizeDatabase database) {
        this.database = database;
    }

    /**
     * A null database or a null memory DAO returns null here. The Observable from
     * getMemoryTextById(long) then delivers that as an error, not as an empty stream. The same
     * happens if the DAO itself returns null text.
     */
    private static String getMemoryTextById(MemoryRepository repository, long memoryId) {
        MemorizeDatabase database = repository.database;
        MemoryDao2 memoryDao2 = database != null ? database.memoryDao() : null;
        return memoryDao2 != null ? memoryDao2.getMemoryTextById(memoryId) : null;
    }

    private static Integer getMoodsCount(MemoryRepository repository) {
        // Fails fast: requireNonNull throws on a null database before moodDao() is reached, so the
        // Single from getMoodsCount() errors instead of emitting.
        return Objects.requireNonNull(repository.database).moodDao().getMoodsCount();
    }

    private static List<Photo> getPhotosByMemoryIds(MemoryRepository repository, List<Long> ids) {
        // ids goes straight to the photo DAO, so what an empty list matches is decided by that
        // DAO's query, not here.
        return Objects.requireNonNull(repository.database).photoDao().getPhotosByMemoryIds(ids);
    }

    private static Reminder getReminderById(MemoryRepository repository, long id) {
        // Whatever the reminder DAO returns for id is passed through. A null result becomes an
        // error in the Observable from getReminderById(long).
        return Objects.requireNonNull(repository.database).reminderDao().getReminderById(id);
    }

    /**
     * The statistics are read through the weather DAO, not the memory DAO. A null weather DAO is
     * therefore what makes this return null and the Single error.
     */
    private static StatisticsCount getStatistics(MemoryRepository repository) {
        MemorizeDatabase database = repository.database;
        WeatherDao weatherDao = database != null ? database.weatherDao() : null;
        return weatherDao != null ? weatherDao.getStatistics() : null;
    }

    private static List<TagMapper> getTagMappersByMemories(MemoryRepository repository, List<Long> ids) {
        MemorizeDatabase database = repository.database;
        TagMapperDao tagMapperDao = database != null ? database.tagMapperDao() : null;
        return tagMapperDao != null ? tagMapperDao.getByMemoryIds(ids) : null;
    }

    /**
     * Tags for one memory are fetched through the tag mapper DAO rather than the tag DAO. Either
     * the database or that DAO being null yields null.
     */
    private static List<Tag> getTagsByMemoryId(MemoryRepository repository, long memoryId) {
        MemorizeDatabase database = repository.database;
        TagMapperDao tagMapperDao = database != null ? database.tagMapperDao() : null;
        return tagMapperDao != null ? tagMapperDao.getTagsForMemory(memoryId) : null;
    }

    /**
     * Feeds getTagsWithMemoryCount(). The counted items come from getAllTagItems on the tag DAO,
     * and a null result errors the Single.
     */
    private static List<TagItem> getTagsWithMemoryCount(MemoryRepository repository) {
        MemorizeDatabase database = repository.database;
        TagDao tagDao = database != null ? database.tagDao() : null;
        return tagDao != null ? tagDao.getAllTagItems() : null;
    }

    /**
     * date and currentMonthAndYear reach the DAO unchanged and in this order. Both are strings, so
     * swapping them compiles and silently changes what is counted.
     */
    private static Integer countMemoriesOfMonth(MemoryRepository repository, String date, String currentMonthAndYear) {
        MemorizeDatabase database = repository.database;
        MemoryDao2 memoryDao2 = database != null ? database.memoryDao() : null;
        return memoryDao2 != null ? memoryDao2.countMemoriesOfMonth(date, currentMonthAndYear) : null;
    }

    /**
     * Same order rule as the month count: date first, then currentYear, both passed unchanged.
     */
    private static Integer countMemoriesOfYear(MemoryRepository repository, String date, String currentYear) {
        MemorizeDatabase database = repository.database;
        MemoryDao2 memoryDao2 = database != null ? database.memoryDao() : null;
        return memoryDao2 != null ? memoryDao2.countMemoriesOfYear(date, currentYear) : null;
    }

    /**
     * Returns the id list the audio DAO reports for the insert. It returns null, and so errors the
     * Observable, when the database or audio DAO is missing.
     */
    private static List<Long> insertAllAudio(MemoryRepository repository, List<Audio> audio) {
        MemorizeDatabase database = repository.database;
        AudioDao audioDao = database != null ? database.audioDao() : null;
        return audioDao != null ? audioDao.insertAllAudio(audio) : null;
    }

    private static List<Long> insertAllMoods(MemoryRepository repository, List<Mood> moods) {
        // Uses requireNonNull on the database, unlike insertAllAudio, so a missing database throws
        // instead of returning null.
        return Objects.requireNonNull(repository.database).moodDao().insertAllMoods(moods);
    }

    private static List<Long> insertAllPhotos(MemoryRepository repository, List<Photo> photos) {
        return Objects.requireNonNull(repository.database).photoDao().insertAllPhotos(photos);
    }

    private static List<Long> insertAllTagMappers(MemoryRepository repository, List<TagMapper> tagMappers) {
        MemorizeDatabase database = repository.database;
        TagMapperDao tagMapperDao = database != null ? database.tagMapperDao() : null;
        return tagMapperDao != null ? tagMapperDao.insertMappings(tagMappers) : null;
    }

    private static Long insertAudio(MemoryRepository repository, Audio audio) {
        MemorizeDatabase database = repository.database;
        AudioDao audioDao = database != null ? database.audioDao() : null;
        return audioDao != null ? audioDao.insertAudio(audio) : null;
    }

    /**
     * Unlike the other ternary helpers, this one ends in requireNonNull on the DAO. A null
     * database or category DAO therefore throws here rather than returning null.
     */
    private static Long insertCategory(MemoryRepository repository, Category category) {
        MemorizeDatabase database = repository.database;
        CategoryDao categoryDao = database != null ? database.categoryDao() : null;
        Objects.requireNonNull(categoryDao);
        return categoryDao.insertCategory(category);
    }

    private static Long insertLocation(MemoryRepository repository, Location location) {
        MemorizeDatabase database = repository.database;
        LocationDao locationDao = database != null ? database.locationDao() : null;
        return locationDao != null ? locationDao.insertLocation(location) : null;
    }

    /**
     * The new row id comes from the memory DAO's insert. A null database or DAO gives null, which
     * errors the Observable from insertMemory(Memory).
     */
    private static Long insertMemory(MemoryRepository repository, Memory memory) {
        MemorizeDatabase database = repository.database;
        MemoryDao2 memoryDao2 = database != null ? database.memoryDao() : null;
        return memoryDao2 != null ? memoryDao2.insert(memory) : null;
    }

    private static Long insertMood(MemoryRepository repository, Mood mood) {
        return Objects.requireNonNull(repository.database).moodDao().insertMood(mood);
    }

    private static Long insertReminder(MemoryRepository repository, Reminder reminder) {
        return Objects.requireNonNull(repository.database).reminderDao().insertReminder(reminder);
    }

    private static Long insertTag(MemoryRepository repository, Tag tag) {
        MemorizeDatabase database = repository.database;
        TagDao tagDao = database != null ? database.tagDao() : null;
        return tagDao != null ? tagDao.insertTag(tag) : null;
    }

    private static Long insertWeather(MemoryRepository repository, Weather weather) {
        MemorizeDatabase database = repository.database;
        WeatherDao weatherDao = database != null ? database.weatherDao() : null;
        return weatherDao != null ? weatherDao.insertWeather(weather) : null;
    }

    private static Integer setReminderEnabled(MemoryRepository repository, long id, boolean enabled) {
        // The Integer is the reminder DAO's result for the id and flag, returned as given.
        return Objects.requireNonNull(repository.database).reminderDao().setReminderEnabled(id, enabled);
    }

    /**
     * Like insertCategory, a missing category DAO throws from requireNonNull instead of producing
     * null.
     */
    private static Integer updateCategory(MemoryRepository repository, Category category) {
        MemorizeDatabase database = repository.database;
        CategoryDao categoryDao = database != null ? database.categoryDao() : null;
        Objects.requireNonNull(categoryDao);
        return categoryDao.updateCategory(category);
    }

    /**
     * The helper adds no range check, so a startDate greater than endDate is left to the DAO's
     * query. All three values are passed exactly as received.
     */
    private static Integer countMemoriesByDate(MemoryRepository repository, long startDate, long endDate, String date) {
        return Objects.requireNonNull(repository.database).memoryDao().countMemoriesByDate(startDate, endDate, date);
    }

    private static Integer updateLocation(MemoryRepository repository, Location location) {
        MemorizeDatabase database = repository.database;
        LocationDao locationDao = database != null ? database.locationDao() : null;
        return locationDao != null ? locationDao.updateLocation(location) : null;
    }

    /**
     * The whole list goes to the DAO in one call. A null DAO throws through requireNonNull before
     * the update is attempted.
     */
    private static Integer updateAllCategories(MemoryRepository repository, List<Category> categories) {
        MemorizeDatabase database = repository.database;
        CategoryDao categoryDao = database != null ? database.categoryDao() : null;
        Objects.requireNonNull(categoryDao);
        return categoryDao.updateAllCategories(categories);
    }

    /**
     * Runs two statements in order: the update, then refreshMemory on the same id. The refresh
     * runs even when the memory DAO was null and updated is null, and it uses requireNonNull, so a
     * null database throws there. The value returned is the update's count; the refresh's count is
     * dropped.
     */
    private static Integer updateMemory(MemoryRepository repository, Memory memory) {
        MemorizeDatabase database = repository.database;
        MemoryDao2 memoryDao2 = database != null ? database.memoryDao() : null;
        Integer updated = memoryDao2 != null ? memoryDao2.update(memory) : null;
        // memory.getId() is read after the update, so the refresh targets the row just written.
        repository.refreshMemory(memory.getId());
        return updated;
    }

    /**
     * Backs addTagMappers(List), which subscribers see as one emitted count.
     */
    private static Integer addTagMappers(MemoryRepository repository, List<TagMapper> tagMappers) {
        MemorizeDatabase database = repository.database;
        TagMapperDao tagMapperDao = database != null ? database.tagMapperDao() : null;
        // Each mapper gets its own insertMappings call with a one-element list. An exception on
        // one mapper stops the loop with the earlier ones already inserted, and an empty list
        // makes no DAO call and returns 0.
        for (TagMapper mapper : tagMappers) {
            if (tagMapperDao != null) {
                // Only the memory id and the tag id are copied into a fresh TagMapper. Nothing
                // else the given mapper holds is passed to the DAO.
                tagMapperDao.insertMappings(java.util.Collections.singletonList(new TagMapper(mapper.getMemoryId(), mapper.getTagId())));
            }
        }
        // The result is the input size, not a count from the DAO. For example, three mappers give
        // 3 even when the tag mapper DAO is null and nothing was inserted.
        return tagMappers.size();
    }

    private static Integer updateMemoryStarred(MemoryRepository repository, int starred, List<Long> ids) {
        // starred comes before ids here, the reverse of the ids-first order used by
        // setMemoriesLocked.
        return Objects.requireNonNull(repository.database).memoryDao().updateMemoryStarred(starred, ids);
    }

    /**
     * Removes the mapping rows for all the given memory ids in a single DAO call. It returns null
     * when the database or DAO is missing.
     */
    private static Integer deleteTagMappersByMemoryIds(MemoryRepository repository, List<Long> memoryIds) {
        MemorizeDatabase database = repository.database;
        TagMapperDao tagMapperDao = database != null ? database.tagMapperDao() : null;
        return tagMapperDao != null ? tagMapperDao.deleteByMemoryIds(memoryIds) : null;
    }

    private static Integer updateMood(MemoryRepository repository, Mood mood) {
        return Objects.requireNonNull(repository.database).moodDao().updateMood(mood);
    }

    private static Integer deleteReminder(MemoryRepository repository, long id) {
        return Objects.requireNonNull(repository.database).reminderDao().deleteReminder(id);
    }

    private static Integer updateReminder(MemoryRepository repository, Reminder reminder) {
        return Objects.requireNonNull(repository.database).reminderDao().updateReminder(reminder);
    }

    /**
     * Delegates to the instance method, so deleteUnusedTagMappersAsync() and the synchronous
     * deleteUnusedTagMappers() run the same DAO call.
     */
    private static Integer deleteUnusedTagMappers(MemoryRepository repository) {
        return repository.deleteUnusedTagMappers();
    }

    private static Integer updateTag(MemoryRepository repository, Tag tag) {
        MemorizeDatabase database = repository.database;
        TagDao tagDao = database != null ? database.tagDao() : null;
        return tagDao != null ? tagDao.updateTag(tag) : null;
    }

    /**
     * Weather rows are removed through the weather DAO's deleteOrphanedWeather. The result is null
     * when the database or DAO is missing.
     */
    private static Integer deleteUnusedWeathers(MemoryRepository repository) {
        MemorizeDatabase database = repository.database;
        WeatherDao weatherDao = database != null ? database.weatherDao() : null;
        return weatherDao != null ? weatherDao.deleteOrphanedWeather() : null;
    }

    private static List<Audio> getAllAudio(MemoryRepository repository) {
        MemorizeDatabase database = repository.database;
        AudioDao audioDao = database != null ? database.audioDao() : null;
        return audioDao != null ? audioDao.getAllAudio() : null;
    }

    /**
     * A null result here errors the Observable from getAllCategories(); no empty list is
     * substituted.
     */
    private static List<Category> getAllCategories(MemoryRepository repository) {
        MemorizeDatabase database = repository.database;
        CategoryDao categoryDao = database != null ? database.categoryDao() : null;
        return categoryDao != null ? categoryDao.getAllCategories() : null;
    }

    private static List<Location> getAllLocations(MemoryRepository repository) {
        MemorizeDatabase database = repository.database;
        LocationDao locationDao = database != null ? database.locationDao() : null;
        return locationDao != null ? locationDao.getAllLocations() : null;
    }

    /**
     * Gives a one-shot list per subscription, unlike getAllMemories(), which returns the DAO's
     * LiveData.
     */
    private static List<MemoryItem> loadAllMemories(MemoryRepository repository) {
        return Objects.requireNonNull(repository.database).memoryDao().loadAllMemories();
    }

    private static List<MoodItem> getAllMoods(MemoryRepository repository) {
        return Objects.requireNonNull(repository.database).moodDao().getAllMoods();
    }

    private static List<Photo> getAllPhotos(MemoryRepository repository) {
        return Objects.requireNonNull(repository.database).photoDao().getAllPhotos();
    }

    private static List<Reminder> getAllReminders(MemoryRepository repository) {
        return Objects.requireNonNull(repository.database).reminderDao().getAllReminders();
    }

    private static List<TagMapper> getAllTagMappers(MemoryRepository repository) {
        MemorizeDatabase database = repository.database;
        TagMapperDao tagMapperDao = database != null ? database.tagMapperDao() : null;
        return tagMapperDao != null ? tagMapperDao.getAllMappings() : null;
    }

    private static List<Tag> getAllTags(MemoryRepository repository) {
        MemorizeDatabase database = repository.database;
        TagDao tagDao = database != null ? database.tagDao() : null;
        return tagDao != null ? tagDao.getAllTags() : null;
    }

    private static List<Audio> getAudioByMemoryIds(MemoryRepository repository, List<Long> ids) {
        return Objects.requireNonNull(repository.database).audioDao().getAudioByMemoryIds(ids);
    }

    /**
     * Only category names are read, as strings. A null database or DAO errors the Single from
     * getCategoryNames().
     */
    private static List<String> getCategoryNames(MemoryRepository repository) {
        MemorizeDatabase database = repository.database;
        CategoryDao categoryDao = database != null ? database.categoryDao() : null;
        return categoryDao != null ? categoryDao.getCategoryNames() : null;
    }

    /**
     * The location may be null, whether from a missing DAO or from the DAO's own result. Wrapping
     * it in a new Optional means the callable always returns an object, so a missing location
     * reaches subscribers as a value instead of as an error.
     */
    private static Optional<Location> getLocationByAddress(MemoryRepository repository, String address) {
        MemorizeDatabase database = repository.database;
        LocationDao locationDao = database != null ? database.locationDao() : null;
        Location location = locationDao != null ? locationDao.getLocationByAddress(address) : null;
        return new Optional<>(location);
    }

    /**
     * The one-shot counterpart of getLocationItemsLive(), read through getLocationsWithMemoryCount
     * on the location DAO.
     */
    private static List<LocationItem> getLocationsWithMemoryCount(MemoryRepository repository) {
        MemorizeDatabase database = repository.database;
        LocationDao locationDao = database != null ? database.locationDao() : null;
        return locationDao != null ? locationDao.getLocationsWithMemoryCount() : null;
    }

    private static List<MemoryItem> getMemoriesByIds(MemoryRepository repository, List<Long> ids) {
        return Objects.requireNonNull(repository.database).memoryDao().getMemoriesByIds(ids);
    }

    /**
     * A null database, a null DAO or a null row all give null, which errors the Observable from
     * getMemoryById(long).
     */
    private static MemoryItem getMemoryById(MemoryRepository repository, long memoryId) {
        MemorizeDatabase database = repository.database;
        MemoryDao2 memoryDao2 = database != null ? database.memoryDao() : null;
        return memoryDao2 != null ? memoryDao2.getMemoryById(memoryId) : null;
    }

    /**
     * The public methods returning Observable or Single only build a lambda here, and no database access
     * happens in this method. The lambda captures this and the arguments, and the helper reads
     * database only when the lambda runs.
     */
    @Override
    public Observable<Integer> updateLocation(Location location) {
        Observable<Integer> source = Observable.fromCallable(() -> updateLocation(this, location));
        return source;
    }

    @Override
    public Observable<Long> insertCategory(Category category) {
        Observable<Long> source = Observable.fromCallable(() -> insertCategory(this, category));
        return source;
    }

    @Override
    public Observable<Integer> updateAllCategories(List<Category> categories) {
        Observable<Integer> source = Observable.fromCallable(() -> updateAllCategories(this, categories));
        return source;
    }

    @Override
    public int deleteMemories(List<Long> ids) {
        // Runs on the calling thread as soon as it is called, unlike the Observable methods. The
        // int is exactly what the memory DAO returns.
        return Objects.requireNonNull(database).memoryDao().deleteMemories(ids);
    }

    @Override
    public Observable<Integer> updateMood(Mood mood) {
        Observable<Integer> source = Observable.fromCallable(() -> updateMood(this, mood));
        return source;
    }

    @Override
    public LiveData<List<MemoryItem>> getAllMemories() {
        // The DAO's LiveData is returned unwrapped. A null database throws here at call time, not
        // when the LiveData is observed.
        return Objects.requireNonNull(database).memoryDao().getAllMemories();
    }

    @Override
    public Observable<List<Location>> getAllLocations() {
        Observable<List<Location>> source = Observable.fromCallable(() -> getAllLocations(this));
        return source;
    }

    @Override
    public int setMemoriesLocked(List<Long> ids, int locked) {
        // ids come before the lock value, the opposite order from updateMemoryStarred(starred,
        // ids).
        return Objects.requireNonNull(database).memoryDao().setMemoriesLocked(ids, locked);
    }

    @Override
    public int setMemoriesCategory(List<Long> ids, long categoryId) {
        return Objects.requireNonNull(database).memoryDao().setMemoriesCategory(ids, categoryId);
    }

    @Override
    public Observable<Long> insertAudio(Audio audio) {
        Observable<Long> source = Observable.fromCallable(() -> insertAudio(this, audio));
        return source;
    }

    @Override
    public LiveData<MetadataCount> getMetadataCount() {
        return Objects.requireNonNull(database).memoryDao().getMetadataCount();
    }

    @Override
    public List<Audio> getAudiosByMemoryId(long memoryId) {
        return Objects.requireNonNull(database).audioDao().getAudiosByMemoryId(memoryId);
    }

    @Override
    public Integer deletePhotos(long memoryId, List<String> paths) {
        // The paths list narrows the delete within memoryId. Its boxed Integer result is passed
        // through as the DAO returns it.
        return Objects.requireNonNull(database).photoDao().deletePhotos(memoryId, paths);
    }

    @Override
    public int deletePhotosExcept(long memoryId, List<String> md5s) {
        // Takes md5 values rather than paths, still scoped to one memoryId.
        return Objects.requireNonNull(database).photoDao().deletePhotosExcept(memoryId, md5s);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByCategory(long categoryId) {
        return Objects.requireNonNull(database).memoryDao().getMemoriesByCategory(categoryId);
    }

    @Override
    public LiveData<List<PhotoItem>> getPhotoItems() {
        return Objects.requireNonNull(database).photoDao().getPhotoItems();
    }

    @Override
    public Observable<List<Audio>> getAllAudio() {
        Observable<List<Audio>> source = Observable.fromCallable(() -> getAllAudio(this));
        return source;
    }

    @Override
    public int deleteMood(long id) {
        // Only the mood DAO is called; memories that reference the mood are not touched here.
        // setMemoriesMood is a separate call.
        return Objects.requireNonNull(database).moodDao().deleteMood(id);
    }

    @Override
    public Observable<Long> insertLocation(Location location) {
        Observable<Long> source = Observable.fromCallable(() -> insertLocation(this, location));
        return source;
    }

    @Override
    public Observable<List<Reminder>> getAllReminders() {
        Observable<List<Reminder>> source = Observable.fromCallable(() -> getAllReminders(this));
        return source;
    }

    @Override
    public Observable<Integer> deleteUnusedWeathers() {
        Observable<Integer> source = Observable.fromCallable(() -> deleteUnusedWeathers(this));
        return source;
    }

    @Override
    public int updateAudioLabel(long id, String label) {
        return Objects.requireNonNull(database).audioDao().updateAudioLabel(id, label);
    }

    @Override
    public LiveData<List<TagItem>> getTagItems() {
        // The null checks collapse into one requireNonNull on the result. A null database, a null
        // tag DAO or a null LiveData from observeTags all throw the same NullPointerException.
        TagDao tagDao = database != null ? database.tagDao() : null;
        LiveData<List<TagItem>> tagItems = tagDao != null ? tagDao.observeTags() : null;
        Objects.requireNonNull(tagItems);
        return tagItems;
    }

    @Override
    public Single<Integer> getMoodsCount() {
        Single<Integer> source = Single.fromCallable(() -> getMoodsCount(this));
        return source;
    }

    @Override
    public LiveData<List<Reminder>> getRemindersLive() {
        return Objects.requireNonNull(database).reminderDao().getRemindersLive();
    }

    @Override
    public LiveData<List<MemoryItem>> getArchivedMemories() {
        return Objects.requireNonNull(database).memoryDao().getArchivedMemories();
    }

    @Override
    public int deleteMemory(long id) {
        return Objects.requireNonNull(database).memoryDao().deleteMemory(id);
    }

    @Override
    public Single<Integer> countMemoriesOfYear(String date, String currentYear) {
        Single<Integer> source = Single.fromCallable(() -> countMemoriesOfYear(this, date, currentYear));
        return source;
    }

    @Override
    public Observable<List<Category>> getAllCategories() {
        Observable<List<Category>> source = Observable.fromCallable(() -> getAllCategories(this));
        return source;
    }

    @Override
    public Observable<List<Long>> insertAllAudio(List<Audio> audio) {
        Observable<List<Long>> source = Observable.fromCallable(() -> insertAllAudio(this, audio));
        return source;
    }

    @Override
    public int restoreMemories(List<Long> ids) {
        return Objects.requireNonNull(database).memoryDao().restoreMemories(ids);
    }

    @Override
    public LiveData<List<CategoryItem>> getCategoryItems() {
        // A missing category DAO throws before getCategoryItems is called. No null LiveData is
        // ever returned.
        CategoryDao categoryDao = database != null ? database.categoryDao() : null;
        Objects.requireNonNull(categoryDao);
        return categoryDao.getCategoryItems();
    }

    @Override
    public Observable<Integer> deleteTagMappersByMemoryIds(List<Long> memoryIds) {
        Observable<Integer> source = Observable.fromCallable(() -> deleteTagMappersByMemoryIds(this, memoryIds));
        return source;
    }

    @Override
    public Observable<Integer> updateMemory(Memory memory) {
        // Each subscription runs both the update and the refresh of the same memory, and the
        // emitted value is the update count.
        Observable<Integer> source = Observable.fromCallable(() -> updateMemory(this, memory));
        return source;
    }

    @Override
    public Observable<Integer> updateMemoryStarred(int starred, List<Long> ids) {
        Observable<Integer> source = Observable.fromCallable(() -> updateMemoryStarred(this, starred, ids));
        return source;
    }

    @Override
    public int restoreMemory(long id) {
        return Objects.requireNonNull(database).memoryDao().restoreMemory(id);
    }

    @Override
    public int updateMemoryText(long id, String text, String previewText) {
        return Objects.requireNonNull(database).memoryDao().updateMemoryText(id, text, previewText);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByMood(long moodId) {
        return Objects.requireNonNull(database).memoryDao().getMemoriesByMood(moodId);
    }

    @Override
    public Single<Integer> countMemoriesByDate(long startDate, long endDate, String date) {
        Single<Integer> source = Single.fromCallable(() -> countMemoriesByDate(this, startDate, endDate, date));
        return source;
    }

    @Override
    public Observable<Long> insertReminder(Reminder reminder) {
        Observable<Long> source = Observable.fromCallable(() -> insertReminder(this, reminder));
        return source;
    }

    @Override
    public Observable<List<Tag>> getAllTags() {
        Observable<List<Tag>> source = Observable.fromCallable(() -> getAllTags(this));
        return source;
    }

    @Override
    public int archiveMemories(List<Long> ids) {
        return Objects.requireNonNull(database).memoryDao().archiveMemories(ids);
    }

    @Override
    public Observable<Integer> deleteUnusedTagMappersAsync() {
        // Each subscription repeats the delete, since fromCallable invokes the helper anew for
        // every subscriber.
        Observable<Integer> source = Observable.fromCallable(() -> deleteUnusedTagMappers(this));
        return source;
    }

    @Override
    public int archiveMemory(long id) {
        return Objects.requireNonNull(database).memoryDao().archiveMemory(id);
    }

    @Override
    public Single<Integer> countMemoriesOfMonth(String date, String currentMonthAndYear) {
        Single<Integer> source = Single.fromCallable(() -> countMemoriesOfMonth(this, date, currentMonthAndYear));
        return source;
    }

    /**
     * Returns nothing, so callers get no count. The list goes to upsertMemories rather than the
     * update used by updateMemory(Memory), and no refreshMemories call follows it.
     */
    @Override
    public void updateMemories(List<Memory> memories) {
        MemoryDao2 memoryDao2 = database != null ? database.memoryDao() : null;
        Objects.requireNonNull(memoryDao2);
        memoryDao2.upsertMemories(memories);
    }

    @Override
    public Observable<List<TagMapper>> getAllTagMappers() {
        Observable<List<TagMapper>> source = Observable.fromCallable(() -> getAllTagMappers(this));
        return source;
    }

    @Override
    public Observable<List<Long>> insertAllPhotos(List<Photo> photos) {
        Observable<List<Long>> source = Observable.fromCallable(() -> insertAllPhotos(this, photos));
        return source;
    }

    @Override
    public int deleteUnusedTagMappers() {
        // Runs deleteOrphanedMappings at once on the calling thread. It is also reached through
        // the static helper when deleteUnusedTagMappersAsync() is subscribed.
        return Objects.requireNonNull(database).tagMapperDao().deleteOrphanedMappings();
    }

    @Override
    public int deleteUnusedPhotos() {
        return Objects.requireNonNull(database).photoDao().deleteUnusedPhotos();
    }

    @Override
    public int unarchiveMemories(List<Long> ids) {
        return Objects.requireNonNull(database).memoryDao().unarchiveMemories(ids);
    }

    @Override
    public Observable<List<Long>> insertAllMoods(List<Mood> moods) {
        Observable<List<Long>> source = Observable.fromCallable(() -> insertAllMoods(this, moods));
        return source;
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByLocation(long locationId) {
        return Objects.requireNonNull(database).memoryDao().getMemoriesByLocation(locationId);
    }

    @Override
    public Observable<Optional<Location>> getLocationByAddress(String address) {
        Observable<Optional<Location>> source = Observable.fromCallable(() -> getLocationByAddress(this, address));
        return source;
    }

    @Override
    public int refreshMemory(long id) {
        // Also called from the updateMemory helper after each update, so a change here affects
        // every updateMemory(Memory) subscription.
        return Objects.requireNonNull(database).memoryDao().refreshMemory(id);
    }

    @Override
    public List<Integer> getMemoryIdList() {
        // The elements are Integer, while the other id lists in this class are Long; the type is
        // whatever the memory DAO returns.
        return Objects.requireNonNull(database).memoryDao().getMemoryIdList();
    }

    @Override
    public int refreshMemories(List<Long> ids) {
        return Objects.requireNonNull(database).memoryDao().refreshMemories(ids);
    }

    @Override
    public Observable<List<Long>> insertAllTagMappers(List<TagMapper> tagMappers) {
        Observable<List<Long>> source = Observable.fromCallable(() -> insertAllTagMappers(this, tagMappers));
        return source;
    }

    @Override
    public List<Photo> getPhotosByMemoryId(long memoryId) {
        return Objects.requireNonNull(database).photoDao().getPhotosByMemoryId(memoryId);
    }

    @Override
    public LiveData<List<MoodItem>> getMoodItems() {
        return Objects.requireNonNull(database).moodDao().getMoodItems();
    }

    @Override
    public int unarchiveMemory(long id) {
        return Objects.requireNonNull(database).memoryDao().unarchiveMemory(id);
    }

    @Override
    public int deleteMemoriesByUuids(List<String> uuids) {
        // Identifies memories by uuid strings rather than row ids, unlike deleteMemories(List).
        return Objects.requireNonNull(database).memoryDao().deleteMemoriesByUuids(uuids);
    }

    @Override
    public int lockMemory(long id) {
        return Objects.requireNonNull(database).memoryDao().lockMemory(id);
    }

    @Override
    public LiveData<List<MemoryItem>> getDeletedMemories() {
        return Objects.requireNonNull(database).memoryDao().getDeletedMemories();
    }

    @Override
    public Observable<List<LocationItem>> getLocationsWithMemoryCount() {
        Observable<List<LocationItem>> source = Observable.fromCallable(() -> getLocationsWithMemoryCount(this));
        return source;
    }

    @Override
    public Observable<List<MoodItem>> getAllMoods() {
        Observable<List<MoodItem>> source = Observable.fromCallable(() -> getAllMoods(this));
        return source;
    }

    @Override
    public LiveData<List<Audio>> getAudiosLive() {
        return Objects.requireNonNull(database).audioDao().getAudiosLive();
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesOfYear(String whereArgs, String currentYear) {
        return Objects.requireNonNull(database).memoryDao().getMemoriesOfYear(whereArgs, currentYear);
    }

    @Override
    public Observable<Long> insertWeather(Weather weather) {
        Observable<Long> source = Observable.fromCallable(() -> insertWeather(this, weather));
        return source;
    }

    @Override
    public Observable<Integer> updateTag(Tag tag) {
        Observable<Integer> source = Observable.fromCallable(() -> updateTag(this, tag));
        return source;
    }

    @Override
    public Observable<Long> insertTag(Tag tag) {
        Observable<Long> source = Observable.fromCallable(() -> insertTag(this, tag));
        return source;
    }

    @Override
    public int unlockMemory(long id) {
        return Objects.requireNonNull(database).memoryDao().unlockMemory(id);
    }

    @Override
    public Observable<List<Audio>> getAudioByMemoryIds(List<Long> ids) {
        Observable<List<Audio>> source = Observable.fromCallable(() -> getAudioByMemoryIds(this, ids));
        return source;
    }

    @Override
    public LiveData<List<DateCount>> getDateCounts() {
        return Objects.requireNonNull(database).memoryDao().getDateCounts();
    }

    @Override
    public int deleteTagMappersByTagId(long tagId) {
        // The Integer is checked before unboxing to the int return. A null database, a null DAO or
        // a null count therefore throws from requireNonNull rather than from auto-unboxing.
        TagMapperDao tagMapperDao = database != null ? database.tagMapperDao() : null;
        Integer deleted = tagMapperDao != null ? tagMapperDao.deleteByTagId(tagId) : null;
        Objects.requireNonNull(deleted);
        return deleted;
    }

    @Override
    public LiveData<List<MapItem>> getMapItems() {
        return Objects.requireNonNull(database).memoryDao().getMapItems();
    }

    @Override
    public LiveData<List<MemoryItem>> filterMemories(
            long startDate,
            long endDate,
            List<Long> categoryIds,
            List<Long> moodIds,
            List<Long> tagIds,
            String operator
    ) {
        // Only the exact string "AND" picks the all-match query, and the comparison is
        // case-sensitive and null-safe. For example, "and", "OR" or null all fall through to the
        // any-match query. Both branches receive the same five arguments in the same order.
        return "AND".equals(operator)
                ? Objects.requireNonNull(database).memoryDao().filterMemoriesMatchingAll(startDate, endDate, categoryIds, moodIds, tagIds)
                : Objects.requireNonNull(database).memoryDao().filterMemoriesMatchingAny(startDate, endDate, categoryIds, moodIds, tagIds);
    }

    @Override
    public Observable<List<Photo>> getPhotosByMemoryIds(List<Long> ids) {
        Observable<List<Photo>> source = Observable.fromCallable(() -> getPhotosByMemoryIds(this, ids));
        return source;
    }

    @Override
    public int setMemoriesMood(List<Long> ids, long moodId) {
        return Objects.requireNonNull(database).memoryDao().setMemoriesMood(ids, moodId);
    }

    @Override
    public int setMemoriesLocation(List<Long> ids, long locationId) {
        return Objects.requireNonNull(database).memoryDao().setMemoriesLocation(ids, locationId);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesOfMonth(String whereArgs, String currentMonthAndYear) {
        return Objects.requireNonNull(database).memoryDao().getMemoriesOfMonth(whereArgs, currentMonthAndYear);
    }

    @Override
    public Observable<List<TagMapper>> getTagMappersByMemories(List<Long> ids) {
        Observable<List<TagMapper>> source = Observable.fromCallable(() -> getTagMappersByMemories(this, ids));
        return source;
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByDate(String date) {
        return Objects.requireNonNull(database).memoryDao().getMemoriesByDate(date);
    }

    @Override
    public int deleteLocation(long id) {
        // Only the location DAO is called. removeLocationFromMemories(long) is a separate call
        // that this method does not make, so callers set the order.
        return Objects.requireNonNull(database).locationDao().deleteLocation(id);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByQuery(SimpleSQLiteQuery query) {
        // The query object goes to the DAO unchanged, so its SQL and bind arguments are entirely
        // the caller's.
        return Objects.requireNonNull(database).memoryDao().getMemoriesByQuery(query);
    }

    @Override
    public Observable<Integer> updateCategory(Category category) {
        Observable<Integer> source = Observable.fromCallable(() -> updateCategory(this, category));
        return source;
    }

    @Override
    public int deleteUnusedAudio() {
        return Objects.requireNonNull(database).audioDao().deleteUnusedAudio();
    }

    @Override
    public Observable<MemoryItem> getMemoryById(long memoryId) {
        Observable<MemoryItem> source = Observable.fromCallable(() -> getMemoryById(this, memoryId));
        return source;
    }

    @Override
    public int deleteTag(long id) {
        // Only the tag DAO is called. Mapping rows for the tag are removed by
        // deleteTagMappersByTagId(long), which this method does not invoke.
        return Objects.requireNonNull(database).tagDao().deleteTag(id);
    }

    @Override
    public List<TagMapper> getTagMappersByMemoryId(long memoryId) {
        return Objects.requireNonNull(database).tagMapperDao().getByMemoryId(memoryId);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesByTag(long tagId) {
        return Objects.requireNonNull(database).memoryDao().getMemoriesByTag(tagId);
    }

    @Override
    public LiveData<List<MemoryItem>> getStarredMemories() {
        return Objects.requireNonNull(database).memoryDao().getStarredMemories();
    }

    @Override
    public int deleteMemoriesOfCategory(long categoryId) {
        return Objects.requireNonNull(database).memoryDao().deleteMemoriesOfCategory(categoryId);
    }

    @Override
    public int deleteMemoriesOfTag(long tagId) {
        return Objects.requireNonNull(database).memoryDao().deleteMemoriesOfTag(tagId);
    }

    @Override
    public Single<Integer> updateMemoryDate(long id, long createdDate, String date) {
        // Unlike the other deferred methods, this lambda reads the database field itself, though
        // still only when the Single is subscribed. Only the memory row is updated;
        // updatePhotoDates and updateAudioDates are separate calls.
        return Single.fromCallable(() -> Objects.requireNonNull(database).memoryDao().updateMemoryDate(id, createdDate, date));
    }

    @Override
    public Observable<String> getMemoryTextById(long memoryId) {
        Observable<String> source = Observable.fromCallable(() -> getMemoryTextById(this, memoryId));
        return source;
    }

    @Override
    public int removeCategoryFromMemories(long categoryId) {
        // Kept apart from deleteMemoriesOfCategory(long). Neither is called by
        // deleteCategory(long), so the caller decides which runs and in what order.
        return Objects.requireNonNull(database).memoryDao().removeCategoryFromMemories(categoryId);
    }

    @Override
    public Observable<Integer> updateReminder(Reminder reminder) {
        Observable<Integer> source = Observable.fromCallable(() -> updateReminder(this, reminder));
        return source;
    }

    @Override
    public Observable<List<Photo>> getAllPhotos() {
        Observable<List<Photo>> source = Observable.fromCallable(() -> getAllPhotos(this));
        return source;
    }

    @Override
    public Observable<Integer> setReminderEnabled(long id, boolean enabled) {
        Observable<Integer> source = Observable.fromCallable(() -> setReminderEnabled(this, id, enabled));
        return source;
    }

    @Override
    public int updatePhotoMemoryId(long oldMemoryId, long newMemoryId) {
        // oldMemoryId is passed before newMemoryId. Both are long, so swapping them would still
        // compile.
        return Objects.requireNonNull(database).photoDao().updatePhotoMemoryId(oldMemoryId, newMemoryId);
    }

    @Override
    public int updatePhotoDates(long memoryId, long date) {
        return Objects.requireNonNull(database).photoDao().updatePhotoDates(memoryId, date);
    }

    @Override
    public int deleteCategory(long id) {
        // Only the category DAO is called. Memories in the category are handled by
        // deleteMemoriesOfCategory or removeCategoryFromMemories, which this method does not call.
        return Objects.requireNonNull(database).categoryDao().deleteCategory(id);
    }

    @Override
    public Observable<Long> insertMemory(Memory memory) {
        Observable<Long> source = Observable.fromCallable(() -> insertMemory(this, memory));
        return source;
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoriesBetween(long startDate, long endDate) {
        return Objects.requireNonNull(database).memoryDao().getMemoriesBetween(startDate, endDate);
    }

    @Override
    public LiveData<List<LocationItem>> getLocationItemsLive() {
        LocationDao locationDao = database != null ? database.locationDao() : null;
        Objects.requireNonNull(locationDao);
        // The category and tag LiveData getters use the same fail-fast pattern: requireNonNull on
        // the DAO before the LiveData is requested.
        return locationDao.getLocationItemsLive();
    }

    @Override
    public Single<List<TagItem>> getTagsWithMemoryCount() {
        Single<List<TagItem>> source = Single.fromCallable(() -> getTagsWithMemoryCount(this));
        return source;
    }

    @Override
    public int deletePhoto(long id) {
        return Objects.requireNonNull(database).photoDao().deletePhoto(id);
    }

    @Override
    public Single<List<String>> getCategoryNames() {
        Single<List<String>> source = Single.fromCallable(() -> getCategoryNames(this));
        return source;
    }

    @Override
    public int removeLocationFromMemories(long locationId) {
        return Objects.requireNonNull(database).memoryDao().removeLocationFromMemories(locationId);
    }

    @Override
    public Observable<Integer> deleteReminder(long id) {
        Observable<Integer> source = Observable.fromCallable(() -> deleteReminder(this, id));
        return source;
    }

    @Override
    public Single<StatisticsCount> getStatistics() {
        Single<StatisticsCount> source = Single.fromCallable(() -> getStatistics(this));
        return source;
    }

    @Override
    public Observable<List<MemoryItem>> getMemoriesByIds(List<Long> ids) {
        Observable<List<MemoryItem>> source = Observable.fromCallable(() -> getMemoriesByIds(this, ids));
        return source;
    }

    @Override
    public LiveData<List<MemoryItem>> observeMemoriesByIds(List<Long> ids) {
        // The LiveData counterpart of getMemoriesByIds(List), whose Observable emits once per
        // subscription.
        return Objects.requireNonNull(database).memoryDao().observeMemoriesByIds(ids);
    }

    @Override
    public int deleteAudio(long id) {
        return Objects.requireNonNull(database).audioDao().deleteAudio(id);
    }

    @Override
    public List<MemoryTextItem> getMemoryTexts(List<Long> ids) {
        return Objects.requireNonNull(database).memoryDao().getMemoryTexts(ids);
    }

    @Override
    public int updateAudioMemoryId(long oldMemoryId, long newMemoryId) {
        // Mirrors updatePhotoMemoryId for audio rows. The old id comes first and the new id
        // second, and both are long, so an argument swap compiles silently.
        return Objects.requireNonNull(database).audioDao().updateAudioMemoryId(oldMemoryId, newMemoryId);
    }

    @Override
    public int updateAudioDates(long memoryId, long date) {
        return Objects.requireNonNull(database).audioDao().updateAudioDates(memoryId, date);
    }

    @Override
    public Observable<Reminder> getReminderById(long id) {
        Observable<Reminder> source = Observable.fromCallable(() -> getReminderById(this, id));
        return source;
    }

    @Override
    public Observable<List<MemoryItem>> loadAllMemories() {
        Observable<List<MemoryItem>> source = Observable.fromCallable(() -> loadAllMemories(this));
        return source;
    }

    @Override
    public Observable<Long> insertMood(Mood mood) {
        Observable<Long> source = Observable.fromCallable(() -> insertMood(this, mood));
        return source;
    }

    @Override
    public Observable<List<Tag>> getTagsByMemoryId(long memoryId) {
        Observable<List<Tag>> source = Observable.fromCallable(() -> getTagsByMemoryId(this, memoryId));
        return source;
    }

    /**
     * Links each mapper's memory to its tag and reports how many mappers were given.
     */
    @Override
    public Observable<Integer> addTagMappers(List<TagMapper> tagMappers) {
        // The per-mapper inserts happen only when the Observable is subscribed, and again for
        // every further subscription.
        Observable<Integer> source = Observable.fromCallable(() -> addTagMappers(this, tagMappers));
        return source;
    }

    @Override
    public Observable<Integer> deleteTagMappers(List<TagMapper> tagMappers) {
        return Observable.fromCallable(() -> {
            // Starts at 0, so an empty list emits 0 without touching the database.
            int deleted = 0;
            for (TagMapper mapper : tagMappers) {
                // requireNonNull runs on every pass, so a null database fails on the first mapper.
                // Each pair is a separate DAO call: two mappers deleting 1 and 0 rows emit 1, and
                // an exception on the second arrives as onError after the first call has already
                // run.
                deleted += Objects.requireNonNull(database).tagMapperDao().deleteByMemoryAndTag(mapper.getMemoryId(), mapper.getTagId());
            }
            // The total is the sum of counts the DAO reported across all pairs, not the list size
            // that addTagMappers returns.
            return deleted;
        });
    }
}
