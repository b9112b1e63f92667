package app.data;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import app.export.SettingKey;
import app.memory.dao.MemoryDao;
import app.prefs.AppPreferences;
import app.rx.Optional;
import app.weather.WeatherService;

import cc.e_2;

import com.android.billingclient.api.Purchase;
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

import gd.i_2;

import java.util.List;
import java.util.Map;
import java.util.Set;

import ne.Intrinsics;

/**
 * Implements SettingsProvider by forwarding each call to one of three collaborators: database
 * reads and writes go to dbHelper, stored settings to preferenceHelper, and weather requests to
 * apiHelper. Most methods are single pass-throughs. The ones that add steps are reset() and the
 * seven methods that call it, setLockEnabled, getAnimationIndex, isSwipeEnabled, and unlockFeature
 * and resetSettings, which always return true.
 */
public final class AppDataManager implements SettingsProvider {
    private Context context;
    private MemoryDao dbHelper;
    private AppPreferences preferenceHelper;
    private e_2 gson;
    private WeatherService apiHelper;

    /**
     * Each argument goes to Intrinsics.g with its own parameter name as the label, and all five
     * calls happen before the first field is assigned. The fields are private and assigned nowhere
     * else in this class, so they hold these five references for the life of the object.
     */
    public AppDataManager(Context context, MemoryDao dbHelper, AppPreferences preferenceHelper, e_2 gson, WeatherService apiHelper) {
        Intrinsics.g(context, "context");
        Intrinsics.g(dbHelper, "dbHelper");
        Intrinsics.g(preferenceHelper, "preferenceHelper");
        Intrinsics.g(gson, "gson");
        Intrinsics.g(apiHelper, "apiHelper");
        this.context = context;
        this.dbHelper = dbHelper;
        this.preferenceHelper = preferenceHelper;
        this.gson = gson;
        this.apiHelper = apiHelper;
    }

    @Override
    public gd.e_2<Integer> updateLocation(Location location) {
        Intrinsics.g(location, "location");
        return dbHelper.updateLocation(location);
    }

    @Override
    public gd.e_2<Long> insertCategory(Category category) {
        Intrinsics.g(category, "category");
        return dbHelper.insertCategory(category);
    }

    @Override
    public void setHomeTab(int tab) {
        preferenceHelper.setHomeTab(tab);
    }

    @Override
    public boolean isAutoBackupEnabled() {
        return preferenceHelper.isAutoBackupEnabled();
    }

    @Override
    public void setThemeMode(int mode) {
        preferenceHelper.setThemeMode(mode);
    }

    @Override
    public void setSyncEnabled(boolean value) {
        preferenceHelper.setSyncEnabled(value);
    }

    @Override
    public gd.e_2<Integer> updateCategories(List<Category> categories) {
        Intrinsics.g(categories, "categories");
        return dbHelper.updateCategories(categories);
    }

    @Override
    public int deleteCategoriesByIds(List<Long> ids) {
        Intrinsics.g(ids, "ids");
        return dbHelper.deleteCategoriesByIds(ids);
    }

    @Override
    public void setBackupEnabled(boolean value) {
        preferenceHelper.setBackupEnabled(value);
    }

    @Override
    public void setLastVersionCode(int value) {
        preferenceHelper.setLastVersionCode(value);
    }

    @Override
    public boolean isPremiumUser() {
        return preferenceHelper.isPremiumUser();
    }

    @Override
    public Uri getBackupFolderUri() {
        return preferenceHelper.getBackupFolderUri();
    }

    @Override
    public gd.e_2<Integer> updateMood2(Mood mood) {
        Intrinsics.g(mood, "mood");
        return dbHelper.updateMood2(mood);
    }

    @Override
    public LiveData<List<MemoryItem>> getAllMemoryItems() {
        return dbHelper.getAllMemoryItems();
    }

    /**
     * Only key is passed to Intrinsics.g. value is typed Object and reaches preferenceHelper
     * exactly as given, whatever its type and including null.
     */
    @Override
    public void putPreference(String key, Object value) {
        Intrinsics.g(key, "key");
        preferenceHelper.putPreference(key, value);
    }

    @Override
    public String getUserId() {
        return preferenceHelper.getUserId();
    }

    @Override
    public List<String> getTabOrder() {
        return preferenceHelper.getTabOrder();
    }

    @Override
    public int getCurrentRevision() {
        return preferenceHelper.getCurrentRevision();
    }

    @Override
    public gd.e_2<List<Location>> getLocations() {
        return dbHelper.getLocations();
    }

    @Override
    public int deleteMemoriesByIdsAndType(List<Long> ids, int type) {
        Intrinsics.g(ids, "ids");
        return dbHelper.deleteMemoriesByIdsAndType(ids, type);
    }

    @Override
    public boolean isDarkModeEnabled() {
        return preferenceHelper.isDarkModeEnabled();
    }

    @Override
    public void setPrimaryColor(int value) {
        preferenceHelper.setPrimaryColor(value);
    }

    @Override
    public Map<String, ?> getAllPreferences() {
        return preferenceHelper.getAllPreferences();
    }

    @Override
    public void setSoundEnabled(boolean value) {
        preferenceHelper.setSoundEnabled(value);
    }

    @Override
    public int deletePhotosByIdsForMemory(List<Long> ids, long memoryId) {
        Intrinsics.g(ids, "ids");
        return dbHelper.deletePhotosByIdsForMemory(ids, memoryId);
    }

    @Override
    public gd.e_2<Long> insertAudio2(Audio audio) {
        Intrinsics.g(audio, "audio");
        return dbHelper.insertAudio2(audio);
    }

    @Override
    public boolean isWeatherEnabled() {
        return preferenceHelper.isWeatherEnabled();
    }

    @Override
    public boolean isLocked() {
        return preferenceHelper.isLocked();
    }

    @Override
    public int getSomeCount() {
        return preferenceHelper.getSomeCount();
    }

    @Override
    public void setNotifyEnabled(boolean value) {
        preferenceHelper.setNotifyEnabled(value);
    }

    @Override
    public LiveData<MetadataCount> getMetadataCount() {
        return dbHelper.getMetadataCount();
    }

    @Override
    public List<Audio> getAudiosForMemory(long memoryId) {
        return dbHelper.getAudiosForMemory(memoryId);
    }

    @Override
    public long getLastSyncTime() {
        return preferenceHelper.getLastSyncTime();
    }

    @Override
    public void setCurrentPage(int page) {
        preferenceHelper.setCurrentPage(page);
    }

    @Override
    public void resetPreferences() {
        preferenceHelper.resetPreferences();
    }

    @Override
    public void setLanguage(String language) {
        Intrinsics.g(language, "language");
        preferenceHelper.setLanguage(language);
    }

    @Override
    public Integer countTagsForMemory(long memoryId, List<String> paths) {
        Intrinsics.g(paths, "paths");
        return dbHelper.countTagsForMemory(memoryId, paths);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoryItemsForMemory(long memoryId) {
        return dbHelper.getMemoryItemsForMemory(memoryId);
    }

    @Override
    public String getTimeZone() {
        return preferenceHelper.getTimeZone();
    }

    @Override
    public void setMetric(boolean value) {
        preferenceHelper.setMetric(value);
    }

    @Override
    public void setLastBackupTime(long time) {
        preferenceHelper.setLastBackupTime(time);
    }

    @Override
    public int getLaunchCount() {
        return preferenceHelper.getLaunchCount();
    }

    @Override
    public LiveData<List<PhotoItem>> getPhotoItems() {
        return dbHelper.getPhotoItems();
    }

    @Override
    public gd.e_2<List<Audio>> getAudios() {
        return dbHelper.getAudios();
    }

    @Override
    public boolean isRated() {
        return preferenceHelper.isRated();
    }

    @Override
    public int getSortType() {
        return preferenceHelper.getSortType();
    }

    @Override
    public boolean isTutorialShown() {
        return preferenceHelper.isTutorialShown();
    }

    @Override
    public void setDefaultView(String view) {
        preferenceHelper.setDefaultView(view);
    }

    @Override
    public int deleteAudiosForMemory(long memoryId) {
        return dbHelper.deleteAudiosForMemory(memoryId);
    }

    @Override
    public gd.e_2<Long> insertLocation(Location location) {
        Intrinsics.g(location, "location");
        return dbHelper.insertLocation(location);
    }

    /**
     * Always returns true once preferenceHelper.unlockFeature returns. The boolean carries no
     * outcome from that call. A failure can reach the caller only as a thrown exception, never as
     * false.
     */
    @Override
    public boolean unlockFeature(SettingKey feature) {
        Intrinsics.g(feature, "feature");
        preferenceHelper.unlockFeature(feature);
        return true;
    }

    @Override
    public boolean isOnboardingDone() {
        return preferenceHelper.isOnboardingDone();
    }

    @Override
    public void setRatingShown(boolean value) {
        preferenceHelper.setRatingShown(value);
    }

    @Override
    public boolean isNotificationOn() {
        return preferenceHelper.isNotificationOn();
    }

    @Override
    public gd.e_2<List<Reminder>> getReminders() {
        return dbHelper.getReminders();
    }

    @Override
    public gd.e_2<Integer> countReminders() {
        return dbHelper.countReminders();
    }

    @Override
    public int getVersionCode() {
        return preferenceHelper.getVersionCode();
    }

    @Override
    public void setTabOrder(List<String> order) {
        Intrinsics.g(order, "order");
        preferenceHelper.setTabOrder(order);
    }

    @Override
    public boolean isSyncRunning() {
        return preferenceHelper.isSyncRunning();
    }

    @Override
    public String getLocaleTag() {
        return preferenceHelper.getLocaleTag();
    }

    @Override
    public int deleteTagsForMemory(long memoryId, String label) {
        Intrinsics.g(label, "label");
        return dbHelper.deleteTagsForMemory(memoryId, label);
    }

    @Override
    public LiveData<List<TagItem>> getTagItems() {
        return dbHelper.getTagItems();
    }

    @Override
    public void setDailyReminder(boolean value) {
        preferenceHelper.setDailyReminder(value);
    }

    @Override
    public void setWeeklyReport(boolean value) {
        preferenceHelper.setWeeklyReport(value);
    }

    @Override
    public boolean isAnimationEnabled() {
        return preferenceHelper.isAnimationEnabled();
    }

    @Override
    public Set<String> getSelectedTabs() {
        return preferenceHelper.getSelectedTabs();
    }

    @Override
    public i_2<Integer> countMemories() {
        return dbHelper.countMemories();
    }

    @Override
    public LiveData<List<Reminder>> getRemindersLive() {
        return dbHelper.getRemindersLive();
    }

    @Override
    public LiveData<List<MemoryItem>> getAllMemoryItemsLive() {
        return dbHelper.getAllMemoryItemsLive();
    }

    /**
     * The per-memory count is read into result before reset() runs, so the number returned comes
     * from countPhotosForMemory. None of the three counts inside reset() can replace it. If the
     * DAO call throws, reset() is skipped.
     */
    @Override
    public int countPhotosForMemory(long memoryId) {
        int result = dbHelper.countPhotosForMemory(memoryId);
        // This has to stay after the read: the returned value is taken from the earlier call, and
        // reset() produces nothing that is returned.
        reset();
        return result;
    }

    @Override
    public AppVersion getAppVersion() {
        return preferenceHelper.getAppVersion();
    }

    @Override
    public void setPremium(boolean value) {
        preferenceHelper.setPremium(value);
    }

    @Override
    public i_2<Integer> countMemoriesByDateRange(String date, String currentYear) {
        Intrinsics.g(date, "date");
        Intrinsics.g(currentYear, "currentYear");
        return dbHelper.countMemoriesByDateRange(date, currentYear);
    }

    @Override
    public gd.e_2<List<Category>> getCategories() {
        return dbHelper.getCategories();
    }

    @Override
    public void setBackupFolderUri(Uri uri) {
        preferenceHelper.setBackupFolderUri(uri);
    }

    @Override
    public void clearSession() {
        preferenceHelper.clearSession();
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return preferenceHelper.isAnalyticsEnabled();
    }

    @Override
    public boolean isSubscriptionActive() {
        return preferenceHelper.isSubscriptionActive();
    }

    @Override
    public gd.e_2<List<Long>> insertAudios(List<Audio> audio) {
        Intrinsics.g(audio, "audio");
        return dbHelper.insertAudios(audio);
    }

    @Override
    public int deleteAudiosByIds(List<Long> ids) {
        Intrinsics.g(ids, "ids");
        return dbHelper.deleteAudiosByIds(ids);
    }

    @Override
    public void setMoodOrder(List<Integer> order) {
        Intrinsics.g(order, "order");
        preferenceHelper.setMoodOrder(order);
    }

    @Override
    public void setListMetadataStatus(ListMetadataStatus status) {
        Intrinsics.g(status, "status");
        preferenceHelper.setListMetadataStatus(status);
    }

    @Override
    public boolean isDarkThemeOn() {
        return preferenceHelper.isDarkThemeOn();
    }

    @Override
    public void setAutoLock(boolean value) {
        preferenceHelper.setAutoLock(value);
    }

    @Override
    public LiveData<List<CategoryItem>> getCategoryItems() {
        return dbHelper.getCategoryItems();
    }

    @Override
    public gd.e_2<Integer> countCategoriesByIds(List<Long> memoryIds) {
        Intrinsics.g(memoryIds, "memoryIds");
        return dbHelper.countCategoriesByIds(memoryIds);
    }

    @Override
    public long getLastViewedMemoryId() {
        return preferenceHelper.getLastViewedMemoryId();
    }

    @Override
    public gd.e_2<Integer> updateMemory(Memory memory) {
        Intrinsics.g(memory, "memory");
        return dbHelper.updateMemory(memory);
    }

    @Override
    public long getLastBackupMillis() {
        return preferenceHelper.getLastBackupMillis();
    }

    @Override
    public boolean isBiometricEnabled() {
        return preferenceHelper.isBiometricEnabled();
    }

    @Override
    public gd.e_2<Integer> countMoodsByType(int type, List<Long> ids) {
        Intrinsics.g(ids, "ids");
        return dbHelper.countMoodsByType(type, ids);
    }

    @Override
    public int deleteRemindersForMemory(long memoryId) {
        return dbHelper.deleteRemindersForMemory(memoryId);
    }

    @Override
    public void setSortOrder(int order) {
        preferenceHelper.setSortOrder(order);
    }

    @Override
    public int getTagCount() {
        return preferenceHelper.getTagCount();
    }

    @Override
    public int getPhotoQuality() {
        return preferenceHelper.getPhotoQuality();
    }

    @Override
    public boolean isCompressionEnabled() {
        return preferenceHelper.isCompressionEnabled();
    }

    @Override
    public int deleteMemoriesByRange(long id, String text, String previewText) {
        Intrinsics.g(text, "text");
        Intrinsics.g(previewText, "previewText");
        return dbHelper.deleteMemoriesByRange(id, text, previewText);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoryItemsByLocation(long locationId) {
        return dbHelper.getMemoryItemsByLocation(locationId);
    }

    /**
     * Unlike setLanguage or setUnit, there is no Intrinsics.g call here, so a null value reaches
     * preferenceHelper as given.
     */
    @Override
    public void setPinCode(String value) {
        preferenceHelper.setPinCode(value);
    }

    @Override
    public boolean isNotificationsPaused() {
        return preferenceHelper.isNotificationsPaused();
    }

    @Override
    public void setAnimation(String animation) {
        Intrinsics.g(animation, "animation");
        preferenceHelper.setAnimation(animation);
    }

    @Override
    public String getAnimation() {
        return preferenceHelper.getAnimation();
    }

    /**
     * Only date goes through Intrinsics.g. The two range bounds are primitives and are forwarded
     * with no ordering check.
     */
    @Override
    public i_2<Integer> countMemoriesInRangeOnDate(long startOfRange, long endOfRange, String date) {
        Intrinsics.g(date, "date");
        return dbHelper.countMemoriesInRangeOnDate(startOfRange, endOfRange, date);
    }

    @Override
    public gd.e_2<Long> insertReminder(Reminder reminder) {
        Intrinsics.g(reminder, "reminder");
        return dbHelper.insertReminder(reminder);
    }

    @Override
    public boolean isFirstRun() {
        return preferenceHelper.isFirstRun();
    }

    @Override
    public void setSyncInterval(int interval) {
        preferenceHelper.setSyncInterval(interval);
    }

    @Override
    public void setCrashReporting(boolean value) {
        preferenceHelper.setCrashReporting(value);
    }

    @Override
    public long getLastRemindTime() {
        return preferenceHelper.getLastRemindTime();
    }

    @Override
    public gd.e_2<List<Tag>> getTags() {
        return dbHelper.getTags();
    }

    @Override
    public int deleteTagsByIds(List<Long> ids) {
        Intrinsics.g(ids, "ids");
        return dbHelper.deleteTagsByIds(ids);
    }

    @Override
    public void setDataSaver(boolean value) {
        preferenceHelper.setDataSaver(value);
    }

    @Override
    public boolean isAutoSyncEnabled() {
        return preferenceHelper.isAutoSyncEnabled();
    }

    /**
     * Like unlockFeature, this always returns true after preferenceHelper.resetSettings() returns.
     * The caller learns nothing more from the boolean.
     */
    @Override
    public boolean resetSettings() {
        preferenceHelper.resetSettings();
        return true;
    }

    @Override
    public gd.e_2<Integer> countMemoriesTotal() {
        return dbHelper.countMemoriesTotal();
    }

    @Override
    public int deleteMoodsForMemory(long memoryId) {
        return dbHelper.deleteMoodsForMemory(memoryId);
    }

    @Override
    public i_2<Integer> countTagsByRange(String date, String currentMonthAndYear) {
        Intrinsics.g(date, "date");
        Intrinsics.g(currentMonthAndYear, "currentMonthAndYear");
        return dbHelper.countTagsByRange(date, currentMonthAndYear);
    }

    /**
     * Only two results are possible: 0 when isSwipeEnabled() is true, and 8 otherwise. For
     * example, with both an auth token and a device id stored, this returns 0. If either one is
     * null, it returns 8. No preference is read directly here, only through isSwipeEnabled().
     */
    @Override
    public int getAnimationIndex() {
        return isSwipeEnabled() ? 0 : 8;
    }

    @Override
    public boolean isDebugMode() {
        return preferenceHelper.isDebugMode();
    }

    @Override
    public void updateMemories(List<Memory> memories) {
        Intrinsics.g(memories, "memories");
        dbHelper.updateMemories(memories);
    }

    @Override
    public void setRemindersEnabled(boolean value) {
        preferenceHelper.setRemindersEnabled(value);
    }

    @Override
    public gd.e_2<List<TagMapper>> getTagMappers() {
        return dbHelper.getTagMappers();
    }

    @Override
    public gd.e_2<List<Long>> insertPhotos(List<Photo> photos) {
        Intrinsics.g(photos, "photos");
        return dbHelper.insertPhotos(photos);
    }

    @Override
    public String getEmailAddress() {
        return preferenceHelper.getEmailAddress();
    }

    @Override
    public void setPhotoColumnCount(int count) {
        preferenceHelper.setPhotoColumnCount(count);
    }

    @Override
    public String getProfileImageUrl() {
        return preferenceHelper.getProfileImageUrl();
    }

    @Override
    public void setWeekStartDay(int value) {
        preferenceHelper.setWeekStartDay(value);
    }

    @Override
    public int countLocations() {
        return dbHelper.countLocations();
    }

    @Override
    public int countAllPhotos() {
        return dbHelper.countAllPhotos();
    }

    @Override
    public void setPrimaryColorIndex(int index) {
        preferenceHelper.setPrimaryColorIndex(index);
    }

    /**
     * One value is written to two flags, first the lock flag and then the photos flag. After a
     * normal return both hold the same value. If the first write throws, the photos flag keeps its
     * old value.
     */
    @Override
    public void setLockEnabled(boolean value) {
        preferenceHelper.setLockEnabled(value);
        // This goes through this class's own setPhotosEnabled, which passes the value on to
        // preferenceHelper.setPhotosEnabled unchanged.
        setPhotosEnabled(value);
    }

    @Override
    public void setAppVersion(AppVersion data) {
        Intrinsics.g(data, "data");
        preferenceHelper.setAppVersion(data);
    }

    @Override
    public void setAnalyticsConsent(boolean consented) {
        preferenceHelper.setAnalyticsConsent(consented);
    }

    /**
     * The delete runs first, and reset() runs only after that call has returned. Its three counts
     * therefore always come after the delete. The value returned is the delete's own result, not
     * any of those counts. If the delete throws, reset() does not run.
     */
    @Override
    public int deleteLocationsByIds(List<Long> ids) {
        Intrinsics.g(ids, "ids");
        int result = dbHelper.deleteLocationsByIds(ids);
        reset();
        return result;
    }

    @Override
    public gd.e_2<List<Long>> insertMoods(List<Mood> moods) {
        Intrinsics.g(moods, "moods");
        return dbHelper.insertMoods(moods);
    }

    @Override
    public void setAdsEnabled(boolean value) {
        preferenceHelper.setAdsEnabled(value);
    }

    @Override
    public boolean isCloudSyncEnabled() {
        return preferenceHelper.isCloudSyncEnabled();
    }

    @Override
    public void setPhotoSyncEnabled(boolean value) {
        preferenceHelper.setPhotoSyncEnabled(value);
    }

    @Override
    public int getNotificationFrequency() {
        return preferenceHelper.getNotificationFrequency();
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoryItemsByMood(long moodId) {
        return dbHelper.getMemoryItemsByMood(moodId);
    }

    @Override
    public gd.e_2<Optional<Location>> getLocationsByName(String address) {
        Intrinsics.g(address, "address");
        return dbHelper.getLocationsByName(address);
    }

    @Override
    public long getLastUpdateTime() {
        return preferenceHelper.getLastUpdateTime();
    }

    @Override
    public void setFontSize(int size) {
        preferenceHelper.setFontSize(size);
    }

    @Override
    public List<String> getFeatureList() {
        return preferenceHelper.getFeatureList();
    }

    @Override
    public int countTagsByMemory(long memoryId) {
        return dbHelper.countTagsByMemory(memoryId);
    }

    @Override
    public gd.e_2<List<Long>> insertTagMappers(List<TagMapper> tagMappers) {
        Intrinsics.g(tagMappers, "tagMappers");
        return dbHelper.insertTagMappers(tagMappers);
    }

    @Override
    public int getTagColumnCount() {
        return preferenceHelper.getTagColumnCount();
    }

    @Override
    public String getAuthToken() {
        return preferenceHelper.getAuthToken();
    }

    @Override
    public boolean isSignedIn() {
        return preferenceHelper.isSignedIn();
    }

    @Override
    public List<Photo> getPhotosForMemory(long memoryId) {
        return dbHelper.getPhotosForMemory(memoryId);
    }

    @Override
    public boolean isRecoveryEnabled() {
        return preferenceHelper.isRecoveryEnabled();
    }

    @Override
    public void setAppLock(boolean value) {
        preferenceHelper.setAppLock(value);
    }

    /**
     * No Intrinsics.g call here either, so a null user name is forwarded unchanged.
     */
    @Override
    public void setUserName(String userName) {
        preferenceHelper.setUserName(userName);
    }

    @Override
    public void setEmail(String email) {
        preferenceHelper.setEmail(email);
    }

    @Override
    public LiveData<List<MoodItem>> getMoodItems() {
        return dbHelper.getMoodItems();
    }

    /**
     * Same order as countPhotosForMemory: the count is captured, then reset() runs, then the
     * captured count is returned.
     */
    @Override
    public int countMoodsForMemory(long memoryId) {
        int result = dbHelper.countMoodsForMemory(memoryId);
        reset();
        return result;
    }

    @Override
    public void setFirebaseToken(String token) {
        preferenceHelper.setFirebaseToken(token);
    }

    @Override
    public void setBackgroundColor(int value) {
        preferenceHelper.setBackgroundColor(value);
    }

    @Override
    public void setIconSize(int size) {
        preferenceHelper.setIconSize(size);
    }

    @Override
    public void setNightMode(boolean value) {
        preferenceHelper.setNightMode(value);
    }

    /**
     * Same delete-then-reset order as deleteLocationsByIds. The list is named uuids but goes to
     * deleteTagsByNames unchanged. Only the delete's result is returned.
     */
    @Override
    public int deleteTagsByNames(List<String> uuids) {
        Intrinsics.g(uuids, "uuids");
        int result = dbHelper.deleteTagsByNames(uuids);
        reset();
        return result;
    }

    /**
     * Same capture-then-reset order as countPhotosForMemory. The audio count returned is the one
     * read before reset() runs.
     */
    @Override
    public int countAudiosForMemory(long memoryId) {
        int result = dbHelper.countAudiosForMemory(memoryId);
        reset();
        return result;
    }

    @Override
    public int getSortMode() {
        return preferenceHelper.getSortMode();
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoryItemsAll() {
        return dbHelper.getMemoryItemsAll();
    }

    @Override
    public void setFavoritesOnly(boolean value) {
        preferenceHelper.setFavoritesOnly(value);
    }

    @Override
    public int getDisplayMode() {
        return preferenceHelper.getDisplayMode();
    }

    @Override
    public gd.e_2<List<LocationItem>> getLocationItems() {
        return dbHelper.getLocationItems();
    }

    @Override
    public gd.e_2<List<MoodItem>> getMoods() {
        return dbHelper.getMoods();
    }

    @Override
    public void setGridView(boolean value) {
        preferenceHelper.setGridView(value);
    }

    @Override
    public boolean isVideoAllowed() {
        return preferenceHelper.isVideoAllowed();
    }

    @Override
    public Integer getPreferredCategoryId() {
        return preferenceHelper.getPreferredCategoryId();
    }

    @Override
    public int getStreakCount() {
        return preferenceHelper.getStreakCount();
    }

    @Override
    public LiveData<List<Audio>> getAudiosLive() {
        return dbHelper.getAudiosLive();
    }

    /**
     * Both strings go to dbHelper unchanged. Whatever format the query expects has to be applied
     * by the caller before this point.
     */
    @Override
    public LiveData<List<MemoryItem>> getMemoryItemsByDateRange(String whereArgs, String currentYear) {
        Intrinsics.g(whereArgs, "whereArgs");
        Intrinsics.g(currentYear, "currentYear");
        return dbHelper.getMemoryItemsByDateRange(whereArgs, currentYear);
    }

    @Override
    public boolean isCloudBackupEnabled() {
        return preferenceHelper.isCloudBackupEnabled();
    }

    @Override
    public String getStorageLocation() {
        return preferenceHelper.getStorageLocation();
    }

    @Override
    public void setCoverStyle(int style) {
        preferenceHelper.setCoverStyle(style);
    }

    @Override
    public void setMapZoom(int zoom) {
        preferenceHelper.setMapZoom(zoom);
    }

    @Override
    public gd.e_2<Long> insertWeather(Weather weather) {
        Intrinsics.g(weather, "weather");
        return dbHelper.insertWeather(weather);
    }

    @Override
    public gd.e_2<Integer> updateTag2(Tag tag) {
        Intrinsics.g(tag, "tag");
        return dbHelper.updateTag2(tag);
    }

    @Override
    public String getSubscriptionSku() {
        return preferenceHelper.getSubscriptionSku();
    }

    @Override
    public void setMemoryCardStyle(int style) {
        preferenceHelper.setMemoryCardStyle(style);
    }

    @Override
    public void setFirstOpenTime(long time) {
        preferenceHelper.setFirstOpenTime(time);
    }

    @Override
    public Set<String> getFeatureFlags() {
        return preferenceHelper.getFeatureFlags();
    }

    @Override
    public gd.e_2<Long> insertTag2(Tag tag) {
        Intrinsics.g(tag, "tag");
        return dbHelper.insertTag2(tag);
    }

    /**
     * Same capture-then-reset order as countPhotosForMemory. Only the value from
     * countPhotosByMemory is returned.
     */
    @Override
    public int countPhotosByMemory(long memoryId) {
        int result = dbHelper.countPhotosByMemory(memoryId);
        reset();
        return result;
    }

    @Override
    public String getSelectedCountry() {
        return preferenceHelper.getSelectedCountry();
    }

    @Override
    public ListMetadataStatus getListMetadataStatus() {
        return preferenceHelper.getListMetadataStatus();
    }

    @Override
    public void setLastSelectedMemory(long memoryId) {
        preferenceHelper.setLastSelectedMemory(memoryId);
    }

    @Override
    public void setTabIndex(int index) {
        preferenceHelper.setTabIndex(index);
    }

    @Override
    public gd.e_2<List<Audio>> getAudiosByIds(List<Long> ids) {
        Intrinsics.g(ids, "ids");
        return dbHelper.getAudiosByIds(ids);
    }

    @Override
    public LiveData<List<DateCount>> getDateCounts() {
        return dbHelper.getDateCounts();
    }

    @Override
    public void setSelectedMemoryId(long memoryId) {
        preferenceHelper.setSelectedMemoryId(memoryId);
    }

    @Override
    public void setSelectedTabs(Set<String> tabs) {
        Intrinsics.g(tabs, "tabs");
        preferenceHelper.setSelectedTabs(tabs);
    }

    @Override
    public void setAlarmHour(int hour) {
        preferenceHelper.setAlarmHour(hour);
    }

    @Override
    public void setAlarmMinute(int minute) {
        preferenceHelper.setAlarmMinute(minute);
    }

    @Override
    public int countLocationsForMemory(long memoryId) {
        return dbHelper.countLocationsForMemory(memoryId);
    }

    @Override
    public LiveData<List<MapItem>> getMapItems() {
        return dbHelper.getMapItems();
    }

    @Override
    public boolean isMapVisible() {
        return preferenceHelper.isMapVisible();
    }

    /**
     * The four reference parameters each go through Intrinsics.g in parameter order before the DAO
     * call. The two millisecond bounds are primitives and are forwarded unchanged, with no check
     * here that start comes before end. How operator combines the three id lists is left to
     * dbHelper.
     */
    @Override
    public LiveData<List<MemoryItem>> getMemoryItemsFiltered(long startMillis, long endMillis, List<Long> categoryIds, List<Long> moodIds, List<Long> tagIds, String operator) {
        Intrinsics.g(categoryIds, "categoryIds");
        Intrinsics.g(moodIds, "moodIds");
        Intrinsics.g(tagIds, "tagIds");
        Intrinsics.g(operator, "operator");
        return dbHelper.getMemoryItemsFiltered(startMillis, endMillis, categoryIds, moodIds, tagIds, operator);
    }

    @Override
    public int getFilterMode() {
        return preferenceHelper.getFilterMode();
    }

    @Override
    public void setFontFamily(String value) {
        preferenceHelper.setFontFamily(value);
    }

    @Override
    public gd.e_2<List<Photo>> getPhotosByIds(List<Long> ids) {
        Intrinsics.g(ids, "ids");
        return dbHelper.getPhotosByIds(ids);
    }

    @Override
    public int deleteTagMappersForMemory(List<Long> ids, long memoryId) {
        Intrinsics.g(ids, "ids");
        return dbHelper.deleteTagMappersForMemory(ids, memoryId);
    }

    @Override
    public void setDefaultCategory(int id) {
        preferenceHelper.setDefaultCategory(id);
    }

    @Override
    public int getMemoryColumns() {
        return preferenceHelper.getMemoryColumns();
    }

    @Override
    public int getColumnCount() {
        return preferenceHelper.getColumnCount();
    }

    @Override
    public boolean isShowFavorites() {
        return preferenceHelper.isShowFavorites();
    }

    /**
     * As with getMemoryItemsByDateRange, both strings are passed through as given, with no
     * trimming or formatting here.
     */
    @Override
    public LiveData<List<MemoryItem>> getMemoryItemsByText(String whereArgs, String currentMonthAndYear) {
        Intrinsics.g(whereArgs, "whereArgs");
        Intrinsics.g(currentMonthAndYear, "currentMonthAndYear");
        return dbHelper.getMemoryItemsByText(whereArgs, currentMonthAndYear);
    }

    @Override
    public gd.e_2<List<TagMapper>> getTagMappersByIds(List<Long> ids) {
        Intrinsics.g(ids, "ids");
        return dbHelper.getTagMappersByIds(ids);
    }

    @Override
    public void setFeatureList(List<String> order) {
        Intrinsics.g(order, "order");
        preferenceHelper.setFeatureList(order);
    }

    @Override
    public void setDefaultTab(int tab) {
        preferenceHelper.setDefaultTab(tab);
    }

    @Override
    public boolean isReminderEnabled() {
        return preferenceHelper.isReminderEnabled();
    }

    @Override
    public void setSelectedFeature(String feature) {
        Intrinsics.g(feature, "feature");
        preferenceHelper.setSelectedFeature(feature);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoryItemsByTitle(String date) {
        Intrinsics.g(date, "date");
        return dbHelper.getMemoryItemsByTitle(date);
    }

    @Override
    public int countRemindersForMemory(long memoryId) {
        return dbHelper.countRemindersForMemory(memoryId);
    }

    @Override
    public void setStartPage(int page) {
        preferenceHelper.setStartPage(page);
    }

    /**
     * Runs three whole-table counts in a fixed order (photos, then memories, then locations) and
     * keeps none of their results. The class is final, so these calls always reach this class's
     * own methods, each of which ends in a single dbHelper call. Seven methods call this after
     * their own DAO call: countPhotosForMemory, countMoodsForMemory, countAudiosForMemory,
     * countPhotosByMemory, countCategoriesForMemory, deleteLocationsByIds and deleteTagsByNames.
     */
    @Override
    public void reset() {
        countAllPhotos();
        countAllMemories();
        countLocations();
    }

    @Override
    public void setAutoRefresh(boolean value) {
        preferenceHelper.setAutoRefresh(value);
    }

    @Override
    public void setColumnWidth(int width) {
        preferenceHelper.setColumnWidth(width);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoryItemsByQuery(z0.a_2 query) {
        Intrinsics.g(query, "query");
        return dbHelper.getMemoryItemsByQuery(query);
    }

    @Override
    public gd.e_2<Integer> updateCategory(Category category) {
        Intrinsics.g(category, "category");
        return dbHelper.updateCategory(category);
    }

    @Override
    public int getTimeoutSeconds() {
        return preferenceHelper.getTimeoutSeconds();
    }

    @Override
    public void setFingerprintEnabled(boolean value) {
        preferenceHelper.setFingerprintEnabled(value);
    }

    @Override
    public void setShowPhotos(boolean value) {
        preferenceHelper.setShowPhotos(value);
    }

    @Override
    public void setShowNotes(boolean value) {
        preferenceHelper.setShowNotes(value);
    }

    @Override
    public int countAllMemories() {
        return dbHelper.countAllMemories();
    }

    @Override
    public gd.e_2<MemoryItem> getMemoryItem(long memoryId) {
        return dbHelper.getMemoryItem(memoryId);
    }

    @Override
    public void setCurrentMemoryId(long memoryId) {
        preferenceHelper.setCurrentMemoryId(memoryId);
    }

    @Override
    public void setLastFeature(String feature) {
        Intrinsics.g(feature, "feature");
        preferenceHelper.setLastFeature(feature);
    }

    @Override
    public void setAnimationsEnabled(boolean value) {
        preferenceHelper.setAnimationsEnabled(value);
    }

    @Override
    public boolean isMonetizationEnabled() {
        return preferenceHelper.isMonetizationEnabled();
    }

    @Override
    public int deleteMemory(long memoryId) {
        return dbHelper.deleteMemory(memoryId);
    }

    @Override
    public List<TagMapper> getTagMappersForMemory(long memoryId) {
        return dbHelper.getTagMappersForMemory(memoryId);
    }

    @Override
    public void setCompactMode(boolean value) {
        preferenceHelper.setCompactMode(value);
    }

    @Override
    public String getBackupFileName() {
        return preferenceHelper.getBackupFileName();
    }

    @Override
    public boolean isHighContrast() {
        return preferenceHelper.isHighContrast();
    }

    @Override
    public boolean isReduceMotion() {
        return preferenceHelper.isReduceMotion();
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoryItemsLive(long memoryId) {
        return dbHelper.getMemoryItemsLive(memoryId);
    }

    @Override
    public gd.e_2<String> getMemoryTitle(long memoryId) {
        return dbHelper.getMemoryTitle(memoryId);
    }

    @Override
    public void setFeatureSet(Set<String> features) {
        Intrinsics.g(features, "features");
        preferenceHelper.setFeatureSet(features);
    }

    @Override
    public boolean isFreshInstall() {
        return preferenceHelper.isFreshInstall();
    }

    @Override
    public String getDeviceId() {
        return preferenceHelper.getDeviceId();
    }

    @Override
    public void setLocationEnabled(boolean value) {
        preferenceHelper.setLocationEnabled(value);
    }

    /**
     * Same capture-then-reset order as countPhotosForMemory. The category count is read first, and
     * reset() runs afterwards.
     */
    @Override
    public int countCategoriesForMemory(long memoryId) {
        int result = dbHelper.countCategoriesForMemory(memoryId);
        reset();
        return result;
    }

    @Override
    public gd.e_2<Integer> updateReminder(Reminder reminder) {
        Intrinsics.g(reminder, "reminder");
        return dbHelper.updateReminder(reminder);
    }

    @Override
    public String getCurrentTheme() {
        return preferenceHelper.getCurrentTheme();
    }

    /**
     * Only lang is passed to Intrinsics.g. lat and lon are primitives, and date is a boxed Long
     * that goes to apiHelper as given, null included. This is the only method in the class that
     * uses apiHelper.
     */
    @Override
    public gd.e_2<WeatherModel> fetchWeather(double lat, double lon, Long date, String lang) {
        Intrinsics.g(lang, "lang");
        return apiHelper.fetchWeather(lat, lon, date, lang);
    }

    @Override
    public long getLastWeatherFetchTime() {
        return preferenceHelper.getLastWeatherFetchTime();
    }

    @Override
    public void setWeatherAutoUpdate(boolean value) {
        preferenceHelper.setWeatherAutoUpdate(value);
    }

    @Override
    public gd.e_2<List<Photo>> getPhotos() {
        return dbHelper.getPhotos();
    }

    @Override
    public gd.e_2<Integer> updateMemoryFavorite(long id, boolean favorite) {
        return dbHelper.updateMemoryFavorite(id, favorite);
    }

    @Override
    public void setSecureMode(boolean value) {
        preferenceHelper.setSecureMode(value);
    }

    @Override
    public int getStartupCount() {
        return preferenceHelper.getStartupCount();
    }

    @Override
    public void setLastOpenedMemory(long memoryId) {
        preferenceHelper.setLastOpenedMemory(memoryId);
    }

    @Override
    public void setLastSyncedAt(long time) {
        preferenceHelper.setLastSyncedAt(time);
    }

    /**
     * The bounds are forwarded as given. Nothing here ensures start is not after end, or turns one
     * into the other.
     */
    @Override
    public int countMemoriesInRange(long startOfRangeDate, long endOfRangeDate) {
        return dbHelper.countMemoriesInRange(startOfRangeDate, endOfRangeDate);
    }

    @Override
    public int deleteLocationsForMemory(long memoryId) {
        return dbHelper.deleteLocationsForMemory(memoryId);
    }

    @Override
    public boolean isReminderShown() {
        return preferenceHelper.isReminderShown();
    }

    @Override
    public void setSortField(String value) {
        preferenceHelper.setSortField(value);
    }

    @Override
    public gd.e_2<Long> insertMemory(Memory memory) {
        Intrinsics.g(memory, "memory");
        return dbHelper.insertMemory(memory);
    }

    @Override
    public void setLastDeletedId(long id) {
        preferenceHelper.setLastDeletedId(id);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoryItemsInRange(long startOfRange, long endOfRange) {
        return dbHelper.getMemoryItemsInRange(startOfRange, endOfRange);
    }

    @Override
    public LiveData<List<LocationItem>> getLocationItemsLive() {
        return dbHelper.getLocationItemsLive();
    }

    @Override
    public int getTimelineScrollPos() {
        return preferenceHelper.getTimelineScrollPos();
    }

    /**
     * True only when getAuthToken() and getDeviceId() both return non-null. Only null is tested,
     * so any non-null string counts as present. Because && stops at the first false, getDeviceId()
     * is not called when the token is null.
     */
    @Override
    public boolean isSwipeEnabled() {
        return getAuthToken() != null && getDeviceId() != null;
    }

    @Override
    public int getPhotoSizeLimit() {
        return preferenceHelper.getPhotoSizeLimit();
    }

    @Override
    public int getAudioSizeLimit() {
        return preferenceHelper.getAudioSizeLimit();
    }

    @Override
    public i_2<List<TagItem>> getTagItemsList() {
        return dbHelper.getTagItemsList();
    }

    @Override
    public int countLocationsByMemory(long memoryId) {
        return dbHelper.countLocationsByMemory(memoryId);
    }

    @Override
    public int getNotificationCount() {
        return preferenceHelper.getNotificationCount();
    }

    @Override
    public String getLastBackupPath() {
        return preferenceHelper.getLastBackupPath();
    }

    @Override
    public void setBackupWifiOnly(boolean value) {
        preferenceHelper.setBackupWifiOnly(value);
    }

    @Override
    public int getPendingSyncCount() {
        return preferenceHelper.getPendingSyncCount();
    }

    @Override
    public i_2<List<String>> getStringList() {
        return dbHelper.getStringList();
    }

    @Override
    public int countMoodsByMemory(long memoryId) {
        return dbHelper.countMoodsByMemory(memoryId);
    }

    @Override
    public long getInstallTime() {
        return preferenceHelper.getInstallTime();
    }

    @Override
    public void setPhotosEnabled(boolean value) {
        preferenceHelper.setPhotosEnabled(value);
    }

    @Override
    public int getMaxPhotosPerMemory() {
        return preferenceHelper.getMaxPhotosPerMemory();
    }

    @Override
    public void setMaxPhotos(int value) {
        preferenceHelper.setMaxPhotos(value);
    }

    @Override
    public gd.e_2<Integer> deleteMemoryById(long id) {
        return dbHelper.deleteMemoryById(id);
    }

    @Override
    public i_2<StatisticsCount> getStatistics2() {
        return dbHelper.getStatistics2();
    }

    @Override
    public List<Integer> getMoodOrder() {
        return preferenceHelper.getMoodOrder();
    }

    @Override
    public void setStatisticsMode(int mode) {
        preferenceHelper.setStatisticsMode(mode);
    }

    @Override
    public void setUnit(String unit) {
        Intrinsics.g(unit, "unit");
        preferenceHelper.setUnit(unit);
    }

    @Override
    public void setStatsEnabled(boolean value) {
        preferenceHelper.setStatsEnabled(value);
    }

    @Override
    public gd.e_2<List<MemoryItem>> getMemoryItemsByIds(List<Long> ids) {
        Intrinsics.g(ids, "ids");
        return dbHelper.getMemoryItemsByIds(ids);
    }

    @Override
    public LiveData<List<MemoryItem>> getMemoryItemsByIdsLive(List<Long> ids) {
        Intrinsics.g(ids, "ids");
        return dbHelper.getMemoryItemsByIdsLive(ids);
    }

    @Override
    public String getUnitLabel() {
        return preferenceHelper.getUnitLabel();
    }

    @Override
    public void setDays(String days) {
        Intrinsics.g(days, "days");
        preferenceHelper.setDays(days);
    }

    @Override
    public boolean isWeekendOnly() {
        return preferenceHelper.isWeekendOnly();
    }

    @Override
    public void setLocationFree(boolean value) {
        preferenceHelper.setLocationFree(value);
    }

    @Override
    public int countTagsForMemoryId(long memoryId) {
        return dbHelper.countTagsForMemoryId(memoryId);
    }

    @Override
    public List<MemoryTextItem> getMemoryTextItems(List<Long> ids) {
        Intrinsics.g(ids, "ids");
        return dbHelper.getMemoryTextItems(ids);
    }

    @Override
    public int getTextSize() {
        return preferenceHelper.getTextSize();
    }

    @Override
    public void setTheme(String value) {
        preferenceHelper.setTheme(value);
    }

    @Override
    public boolean isTextSearchEnabled() {
        return preferenceHelper.isTextSearchEnabled();
    }

    @Override
    public void setDraftText(String text) {
        Intrinsics.g(text, "text");
        preferenceHelper.setDraftText(text);
    }

    /**
     * Same as countMemoriesInRange: the two bounds are passed through unchanged, with no ordering
     * check in this method.
     */
    @Override
    public int countPhotosInRange(long startOfRangeDate, long endOfRangeDate) {
        return dbHelper.countPhotosInRange(startOfRangeDate, endOfRangeDate);
    }

    @Override
    public gd.e_2<Reminder> getReminder(long memoryId) {
        return dbHelper.getReminder(memoryId);
    }

    @Override
    public long getLastNotifyTime() {
        return preferenceHelper.getLastNotifyTime();
    }

    @Override
    public boolean isPaidUser() {
        return preferenceHelper.isPaidUser();
    }

    @Override
    public gd.e_2<List<MemoryItem>> getMemoryItemsList() {
        return dbHelper.getMemoryItemsList();
    }

    @Override
    public void setAvatarUrl(String url) {
        preferenceHelper.setAvatarUrl(url);
    }

    @Override
    public gd.e_2<Long> insertMood2(Mood mood) {
        Intrinsics.g(mood, "mood");
        return dbHelper.insertMood2(mood);
    }

    @Override
    public gd.e_2<List<Tag>> getTagsForMemory(long memoryId) {
        return dbHelper.getTagsForMemory(memoryId);
    }

    /**
     * The Purchase is forwarded unchanged, null included, because nothing in this method looks at
     * it.
     */
    @Override
    public void setPurchase(Purchase purchase) {
        preferenceHelper.setPurchase(purchase);
    }

    @Override
    public void setPurchased(boolean value) {
        preferenceHelper.setPurchased(value);
    }

    @Override
    public void setAdFree(boolean value) {
        preferenceHelper.setAdFree(value);
    }

    @Override
    public gd.e_2<Integer> insertTagMappers2(List<TagMapper> tagMappers) {
        Intrinsics.g(tagMappers, "tagMappers");
        return dbHelper.insertTagMappers2(tagMappers);
    }
}
