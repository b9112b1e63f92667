/*
 * Keeps the app's settings, purchase state, lock data and backup state as typed entries in one
 * SharedPreferences file. Most getters read a single key with a fixed fallback. Every write goes
 * through apply(), which updates the in-memory map at once and saves to disk in the background.
 * Values with no native type are encoded: string lists as comma-joined text, URIs as strings, list
 * metadata and app version as Gson JSON, and the optional text color by whether its key is
 * present. getAllPreferences and putPreference form a round trip, and numbers that come back as
 * doubles are narrowed to long or int.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.export.SettingKey;
import app.util.PremiumCatalog;

import com.android.billingclient.api.Purchase;
import com.google.api.services.drive.Drive;
import com.google.gson.Gson;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.AppVersion;
import com.ixnetro.memorize.data.model.memory.ListMetadataStatus;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stores every setting in the SharedPreferences file named by AppModule.provideSharedPrefName,
 * one key per setting.
 */
public final class AppPreferenceHelper implements AppPreferences {
    /**
     * This single preferences instance serves every read and write here. The platform caches
     * instances by file name within a process, so other code that opens the same name sees the
     * same values.
     */
    private final SharedPreferences prefs;

    /**
     * Converts ListMetadataStatus and AppVersion to and from the JSON strings stored under their
     * keys.
     */
    private final Gson gson = new Gson();

    /** Keys whose values are stored with putLong. */
    private static final Set<String> LONG_KEYS = new HashSet<>(Arrays.asList(
            "DARK_THEME_START_TIME", "DARK_THEME_END_TIME", "LAST_DAILY_REMINDER_DATE", "LAST_THROWBACK_DATE",
            "LAST_BACKUP_TIME", "DEFAULT_CATEGORY_ID", "SETUP_TIME", "LAST_LAUNCH_TIME", "RATING_COUNTER",
            "LAST_OPENED_ID"));

    /**
     * Read from resources once in the constructor, then returned by getThemeColor for as long as
     * TOOLBAR_COLOR is absent.
     */
    private final int defaultThemeColor;

    public AppPreferenceHelper(Context context, String prefFileName) {
        // MODE_PRIVATE limits the file to this app.
        prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        defaultThemeColor = ContextCompat.getColor(context, R.color.default_theme_color);
    }

    /**
     * Returns a new mutable list, which is empty for null or an empty string. String.split drops
     * trailing empty pieces, so "a,b," reads back as [a, b], while ",a" keeps a leading empty item
     * and reads back as ["", a].
     */
    private static List<String> split(String value) {
        return value == null || value.isEmpty() ? new java.util.ArrayList<>() : new java.util.ArrayList<>(Arrays.asList(value.split(",")));
    }

    /**
     * Keeps an absent value as null, so Uri.parse only ever receives a stored string.
     */
    private static Uri parse(String value) {
        return value == null ? null : Uri.parse(value);
    }

    @Override
    public int getThemeColor() {
        // Falls back to the resource color read at construction. usesDefaultThemeColor reports
        // whether this fallback is in use.
        return prefs.getInt("TOOLBAR_COLOR", defaultThemeColor);
    }

    @Override
    public void setThemeColor(int value) {
        // Writing any value, even one equal to the default color, makes usesDefaultThemeColor
        // return false from then on.
        prefs.edit().putInt("TOOLBAR_COLOR", value).apply();
    }

    @Override
    public boolean isApplyThemeToNavigation() {
        return prefs.getBoolean("APPLY_THEME_TO_NAVIGATION", false);
    }

    @Override
    public void setApplyThemeToNavigation(boolean value) {
        prefs.edit().putBoolean("APPLY_THEME_TO_NAVIGATION", value).apply();
    }

    @Override
    public boolean isDarkTheme() {
        // DARK_THEME, FOLLOW_PHONE_THEME and THEME_MODE are separate keys. Each is read and
        // written on its own, and none of these methods changes another.
        return prefs.getBoolean("DARK_THEME", false);
    }

    @Override
    public void setDarkTheme(boolean value) {
        prefs.edit().putBoolean("DARK_THEME", value).apply();
    }

    @Override
    public boolean isAutoDarkTheme() {
        return prefs.getBoolean("FOLLOW_PHONE_THEME", false);
    }

    @Override
    public void setAutoDarkTheme(boolean value) {
        prefs.edit().putBoolean("FOLLOW_PHONE_THEME", value).apply();
    }

    @Override
    public int getThemeMode() {
        // 0 until a mode is stored.
        return prefs.getInt("THEME_MODE", 0);
    }

    @Override
    public void setThemeMode(int value) {
        prefs.edit().putInt("THEME_MODE", value).apply();
    }

    @Override
    public long getDarkStartTime() {
        // The fallback is computed again on each call from the current day. An unset start time
        // therefore names today's 18:00 and moves forward one day at a time. DARK_THEME_START_TIME
        // is in LONG_KEYS, so a restored value is written back as a long.
        return prefs.getLong("DARK_THEME_START_TIME", todayAt(18));
    }

    @Override
    public void setDarkStartTime(long value) {
        prefs.edit().putLong("DARK_THEME_START_TIME", value).apply();
    }

    @Override
    public long getDarkEndTime() {
        // When unset, this is today's 06:00, which comes earlier in the same day than the 18:00
        // start fallback, so the default window crosses midnight.
        return prefs.getLong("DARK_THEME_END_TIME", todayAt(6));
    }

    /** The dark theme's schedule runs from 18:00 to 06:00 until other times are picked. */
    private static long todayAt(int hour) {
        // Starts from the current instant in the default time zone. Only hour, minute and second
        // are replaced, so the date stays today and the milliseconds stay as read from the clock.
        // For example, at 09:15:42.350, todayAt(18) gives today at 18:00:00.350.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.HOUR_OF_DAY, hour);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public void setDarkEndTime(long value) {
        prefs.edit().putLong("DARK_THEME_END_TIME", value).apply();
    }

    @Override
    public boolean isPremiumUser() {
        // When this flag is true, hasPremiumFeature grants every feature without looking at the
        // purchased set.
        return prefs.getBoolean("PREMIUM", false);
    }

    @Override
    public void setPremiumUser(boolean value) {
        prefs.edit().putBoolean("PREMIUM", value).apply();
    }

    @Override
    public boolean isAdFreeSubscription() {
        // Within this class, AD_FREE_SUBSCRIPTION is written only through putPreference; it falls
        // back to false.
        return prefs.getBoolean("AD_FREE_SUBSCRIPTION", false);
    }

    @Override
    public Set<String> getPurchasedFeatures() {
        // Returns the stored set itself, or a new empty HashSet when nothing is stored.
        // SharedPreferences requires that callers not modify this set, which is why
        // addPurchasedSku and removeProduct copy it first.
        return prefs.getStringSet("PURCHASED_FEATURES", new HashSet<>());
    }

    @Override
    public void setPurchasedFeatures(Set<String> value) {
        // The set is stored as given. addPurchasedSku and removeProduct each pass a fresh copy.
        prefs.edit().putStringSet("PURCHASED_FEATURES", value).apply();
    }

    @Override
    public String getPurchaseJson() {
        // Raw JSON of the purchase last saved by savePurchase, or null before any purchase is
        // saved.
        return prefs.getString("PURCHASE", null);
    }

    @Override
    public boolean isPrivacyAccepted() {
        return prefs.getBoolean("PRIVACY_ACCEPTED", false);
    }

    @Override
    public void setPrivacyAccepted(boolean value) {
        prefs.edit().putBoolean("PRIVACY_ACCEPTED", value).apply();
    }

    @Override
    public boolean isRated() {
        return prefs.getBoolean("RATED", false);
    }

    @Override
    public void setRated(boolean value) {
        prefs.edit().putBoolean("RATED", value).apply();
    }

    @Override
    public String getAnimation() {
        // Null when no animation is chosen. The reader and editor font names and paths below use
        // the same null fallback.
        return prefs.getString("READ_VIEW_SWIPE_ANIMATION", null);
    }

    @Override
    public void setAnimation(String value) {
        prefs.edit().putString("READ_VIEW_SWIPE_ANIMATION", value).apply();
    }

    @Override
    public boolean isScreenSecurityEnabled() {
        return prefs.getBoolean("SECURE_CONTENT", false);
    }

    @Override
    public void setScreenSecurityEnabled(boolean value) {
        prefs.edit().putBoolean("SECURE_CONTENT", value).apply();
    }

    @Override
    public boolean isFullScreenEnabled() {
        return prefs.getBoolean("FULL_SCREEN", false);
    }

    @Override
    public void setFullScreenEnabled(boolean value) {
        prefs.edit().putBoolean("FULL_SCREEN", value).apply();
    }

    @Override
    public String getReaderFontName() {
        return prefs.getString("READER_FONT_NAME", null);
    }

    @Override
    public void setReaderFontName(String value) {
        prefs.edit().putString("READER_FONT_NAME", value).apply();
    }

    @Override
    public String getEditorFontName() {
        return prefs.getString("WRITER_FONT_NAME", null);
    }

    @Override
    public void setEditorFontName(String value) {
        prefs.edit().putString("WRITER_FONT_NAME", value).apply();
    }

    @Override
    public String getReaderFontPath() {
        return prefs.getString("READER_FONT_PATH", null);
    }

    @Override
    public void setReaderFontPath(String value) {
        prefs.edit().putString("READER_FONT_PATH", value).apply();
    }

    @Override
    public String getEditorFontPath() {
        return prefs.getString("WRITER_FONT_PATH", null);
    }

    @Override
    public void setEditorFontPath(String value) {
        prefs.edit().putString("WRITER_FONT_PATH", value).apply();
    }

    @Override
    public int getTextSize() {
        // 0 when unset, like the other editor and list sizes here, so callers get 0 rather than a
        // missing value.
        return prefs.getInt("EDITOR_TEXT_SIZE", 0);
    }

    @Override
    public void setTextSize(int value) {
        prefs.edit().putInt("EDITOR_TEXT_SIZE", value).apply();
    }

    @Override
    public int getLineSpacing() {
        return prefs.getInt("EDITOR_LINE_SPACING", 0);
    }

    @Override
    public void setLineSpacing(int value) {
        prefs.edit().putInt("EDITOR_LINE_SPACING", value).apply();
    }

    @Override
    public int getTextStyleIndex() {
        return prefs.getInt("EDITOR_TEXT_STYLE", 0);
    }

    @Override
    public void setTextStyleIndex(int value) {
        prefs.edit().putInt("EDITOR_TEXT_STYLE", value).apply();
    }

    @Override
    public Integer getMemoryTextColor() {
        // An absent key means no custom color and yields null. Because the key is checked first,
        // the 0 fallback is not reached. A stored color, even 0, comes back boxed.
        return prefs.contains("EDITOR_TEXT_COLOR") ? Integer.valueOf(prefs.getInt("EDITOR_TEXT_COLOR", 0)) : null;
    }

    @Override
    public void setMemoryTextColor(Integer value) {
        // Removing the key for null is what lets the getter return null again, rather than a
        // stored number.
        if (value == null) prefs.edit().remove("EDITOR_TEXT_COLOR").apply();
        else prefs.edit().putInt("EDITOR_TEXT_COLOR", value).apply();
    }

    @Override
    public boolean isTitleColorOn() {
        return prefs.getBoolean("TITLE_COLOR", false);
    }

    @Override
    public void setTitleColorOn(boolean value) {
        prefs.edit().putBoolean("TITLE_COLOR", value).apply();
    }

    @Override
    public boolean isSoundOn() {
        return prefs.getBoolean("TYPING_SOUND", false);
    }

    @Override
    public void setSoundOn(boolean value) {
        prefs.edit().putBoolean("TYPING_SOUND", value).apply();
    }

    @Override
    public List<String> getPrimaryMenuOrder() {
        // Stored as one comma-joined string. split decides how empty and trailing items read back.
        return split(prefs.getString("EDITOR_MENU_ORDER1", null));
    }

    @Override
    public void setPrimaryMenuOrder(List<String> value) {
        // ["bold", "list"] is stored as "bold,list". For null, putString removes the key; an empty
        // list is stored as an empty string. Both read back as an empty list.
        prefs.edit().putString("EDITOR_MENU_ORDER1", value == null ? null : TextUtils.join(",", value)).apply();
    }

    @Override
    public List<String> getSecondaryMenuOrder() {
        return split(prefs.getString("EDITOR_MENU_ORDER2", null));
    }

    @Override
    public void setSecondaryMenuOrder(List<String> value) {
        prefs.edit().putString("EDITOR_MENU_ORDER2", value == null ? null : TextUtils.join(",", value)).apply();
    }

    @Override
    public boolean isApplyMetadataEnabled() {
        return prefs.getBoolean("EDITOR_PHOTO_METADATA", false);
    }

    @Override
    public void setApplyMetadataEnabled(boolean value) {
        prefs.edit().putBoolean("EDITOR_PHOTO_METADATA", value).apply();
    }

    @Override
    public int getDateTextSize() {
        return prefs.getInt("LIST_TEXT_SIZE_DATE", 0);
    }

    @Override
    public void setDateTextSize(int value) {
        prefs.edit().putInt("LIST_TEXT_SIZE_DATE", value).apply();
    }

    @Override
    public int getMainTextSize() {
        return prefs.getInt("LIST_TEXT_SIZE_MAIN", 0);
    }

    @Override
    public void setMainTextSize(int value) {
        prefs.edit().putInt("LIST_TEXT_SIZE_MAIN", value).apply();
    }

    @Override
    public int getMetaTextSize() {
        return prefs.getInt("LIST_TEXT_SIZE_METADATA", 0);
    }

    @Override
    public void setMetaTextSize(int value) {
        prefs.edit().putInt("LIST_TEXT_SIZE_METADATA", value).apply();
    }

    @Override
    public int getMainLineCount() {
        // The list shows two lines until another count is stored.
        return prefs.getInt("LIST_LINE_COUNT", 2);
    }

    @Override
    public void setMainLineCount(int value) {
        prefs.edit().putInt("LIST_LINE_COUNT", value).apply();
    }

    @Override
    public ListMetadataStatus getListMetadataStatus() {
        // When nothing is stored, the fallback is the JSON of a new ListMetadataStatus, so the
        // result matches a freshly constructed object. Each call parses a new instance, and
        // changes to it are kept only once it is passed to setListMetadataStatus.
        return gson.fromJson(prefs.getString("LIST_METADATA_STATUS", gson.toJson(new ListMetadataStatus())), ListMetadataStatus.class);
    }

    @Override
    public void setListMetadataStatus(ListMetadataStatus value) {
        // The whole object is stored as one JSON string, replacing the previous one.
        prefs.edit().putString("LIST_METADATA_STATUS", gson.toJson(value)).apply();
    }

    @Override
    public String getTempUnits() {
        // "C" until another unit code is stored.
        return prefs.getString("TEMP_UNITS", "C");
    }

    @Override
    public void setTempUnits(String value) {
        prefs.edit().putString("TEMP_UNITS", value).apply();
    }

    @Override
    public boolean isHighlightSearch() {
        return prefs.getBoolean("HIGHLIGHT_SEARCH_TEXT", false);
    }

    @Override
    public void setHighlightSearch(boolean value) {
        prefs.edit().putBoolean("HIGHLIGHT_SEARCH_TEXT", value).apply();
    }

    @Override
    public boolean isNightModeEnabled() {
        return prefs.getBoolean("READER_NIGHT_MODE", false);
    }

    @Override
    public void setNightModeEnabled(boolean value) {
        prefs.edit().putBoolean("READER_NIGHT_MODE", value).apply();
    }

    @Override
    public boolean isReaderMoreButtons() {
        return prefs.getBoolean("READER_MORE_BUTTONS", false);
    }

    @Override
    public void setReaderMoreButtons(boolean value) {
        prefs.edit().putBoolean("READER_MORE_BUTTONS", value).apply();
    }

    @Override
    public boolean isKeepScreenOn() {
        return prefs.getBoolean("KEEP_SCREEN_ON", false);
    }

    @Override
    public void setKeepScreenOn(boolean value) {
        prefs.edit().putBoolean("KEEP_SCREEN_ON", value).apply();
    }

    @Override
    public boolean isViewMapEnabled() {
        return prefs.getBoolean("READ_VIEW_MAP", false);
    }

    @Override
    public void setViewMapEnabled(boolean value) {
        prefs.edit().putBoolean("READ_VIEW_MAP", value).apply();
    }

    @Override
    public boolean isMapEnabled() {
        return prefs.getBoolean("MAP_MY_LOCATION", false);
    }

    @Override
    public void setMapEnabled(boolean value) {
        prefs.edit().putBoolean("MAP_MY_LOCATION", value).apply();
    }

    @Override
    public int getMapZoom() {
        return prefs.getInt("MAP_ZOOM", 0);
    }

    @Override
    public void setMapZoom(int value) {
        prefs.edit().putInt("MAP_ZOOM", value).apply();
    }

    @Override
    public String getPreferredLocaleCode() {
        return prefs.getString("LOCALE", null);
    }

    @Override
    public void setPreferredLocaleCode(String value) {
        prefs.edit().putString("LOCALE", value).apply();
    }

    @Override
    public int getPhotoGroupType() {
        return prefs.getInt("PHOTOS_GROUP_BY", 0);
    }

    @Override
    public void setPhotoGroupType(int value) {
        prefs.edit().putInt("PHOTOS_GROUP_BY", value).apply();
    }

    @Override
    public int getTagSortOrder() {
        return prefs.getInt("SORT_TAGS_BY", 0);
    }

    @Override
    public void setTagSortOrder(int value) {
        prefs.edit().putInt("SORT_TAGS_BY", value).apply();
    }

    @Override
    public int getLocationSortOrder() {
        return prefs.getInt("SORT_LOCATIONS_BY", 0);
    }

    @Override
    public void setLocationSortOrder(int value) {
        prefs.edit().putInt("SORT_LOCATIONS_BY", value).apply();
    }

    @Override
    public int getMoodIndex() {
        return prefs.getInt("SORT_MOODS_BY", 0);
    }

    @Override
    public void setMoodIndex(int value) {
        prefs.edit().putInt("SORT_MOODS_BY", value).apply();
    }

    @Override
    public boolean isCalendarStyleEnabled() {
        return prefs.getBoolean("VERTICAL_CALENDAR_ENABLED", false);
    }

    @Override
    public void setCalendarStyleEnabled(boolean value) {
        prefs.edit().putBoolean("VERTICAL_CALENDAR_ENABLED", value).apply();
    }

    @Override
    public boolean isAdvancedHomeStyle() {
        return prefs.getBoolean("HOME_PAGE_LIST_STYLE", false);
    }

    @Override
    public void setAdvancedHomeStyle(boolean value) {
        prefs.edit().putBoolean("HOME_PAGE_LIST_STYLE", value).apply();
    }

    @Override
    public boolean isDailyReminderEnabled() {
        return prefs.getBoolean("DAILY_REMINDER", false);
    }

    @Override
    public void setDailyReminderEnabled(boolean value) {
        prefs.edit().putBoolean("DAILY_REMINDER", value).apply();
    }

    @Override
    public int getDailyReminderHour() {
        return prefs.getInt("DAILY_REMINDER_TIME", 0);
    }

    @Override
    public void setDailyReminderHour(int value) {
        prefs.edit().putInt("DAILY_REMINDER_TIME", value).apply();
    }

    @Override
    public String getDailyReminderDays() {
        // The days are kept as one string in whatever form the caller writes. When unset, the
        // string is empty.
        return prefs.getString("DAILY_REMINDER_DAYS", "");
    }

    @Override
    public void setDailyReminderDays(String value) {
        prefs.edit().putString("DAILY_REMINDER_DAYS", value).apply();
    }

    @Override
    public boolean isThrowbackEnabled() {
        return prefs.getBoolean("THROWBACK_NOTIFICATION", false);
    }

    @Override
    public void setThrowbackEnabled(boolean value) {
        prefs.edit().putBoolean("THROWBACK_NOTIFICATION", value).apply();
    }

    @Override
    public int getThrowbackIndex() {
        return prefs.getInt("THROWBACK_FREQUENCY", 0);
    }

    @Override
    public void setThrowbackIndex(int value) {
        prefs.edit().putInt("THROWBACK_FREQUENCY", value).apply();
    }

    @Override
    public long getLastDailyReminderDate() {
        // 0 until a reminder date is stored. The key is in LONG_KEYS, so a restored value stays a
        // long.
        return prefs.getLong("LAST_DAILY_REMINDER_DATE", 0L);
    }

    @Override
    public void setLastDailyReminderDate(long value) {
        prefs.edit().putLong("LAST_DAILY_REMINDER_DATE", value).apply();
    }

    @Override
    public long getLastThrowbackDate() {
        // 0 until stored, and listed in LONG_KEYS like the reminder date.
        return prefs.getLong("LAST_THROWBACK_DATE", 0L);
    }

    @Override
    public void setLastThrowbackDate(long value) {
        prefs.edit().putLong("LAST_THROWBACK_DATE", value).apply();
    }

    @Override
    public int getLockType() {
        // Falls back to -1, not 0, when no lock type is stored. A stored value is returned as it
        // is.
        return prefs.getInt("LOCK_TYPE", -1);
    }

    @Override
    public void setLockType(int value) {
        prefs.edit().putInt("LOCK_TYPE", value).apply();
    }

    @Override
    public String getPassword() {
        // setPasscode writes this same PASSWORD key.
        return prefs.getString("PASSWORD", null);
    }

    @Override
    public void setPasscode(String value) {
        prefs.edit().putString("PASSWORD", value).apply();
    }

    @Override
    public String getPattern() {
        return prefs.getString("PATTERN", null);
    }

    @Override
    public void setPattern(String value) {
        prefs.edit().putString("PATTERN", value).apply();
    }

    @Override
    public String getPatternKey() {
        return prefs.getString("PATTERN_KEY", null);
    }

    @Override
    public void setPatternKey(String value) {
        prefs.edit().putString("PATTERN_KEY", value).apply();
    }

    @Override
    public String getPatternSecret() {
        return prefs.getString("PATTERN_SECRET", null);
    }

    @Override
    public void setPatternSecret(String value) {
        prefs.edit().putString("PATTERN_SECRET", value).apply();
    }

    @Override
    public String getSecurityQuestion() {
        return prefs.getString("SECURITY_QUESTION", null);
    }

    @Override
    public void setSecurityQuestion(String value) {
        prefs.edit().putString("SECURITY_QUESTION", value).apply();
    }

    @Override
    public String getSecurityAnswer() {
        return prefs.getString("SECURITY_ANSWER", null);
    }

    @Override
    public void setSecurityAnswer(String value) {
        prefs.edit().putString("SECURITY_ANSWER", value).apply();
    }

    @Override
    public boolean isFingerprintEnabled() {
        return prefs.getBoolean("FINGERPRINT", false);
    }

    @Override
    public void setFingerprintEnabled(boolean value) {
        prefs.edit().putBoolean("FINGERPRINT", value).apply();
    }

    @Override
    public long getLastBackupTime() {
        return prefs.getLong("LAST_BACKUP_TIME", 0L);
    }

    @Override
    public void setLastBackupTime(long value) {
        prefs.edit().putLong("LAST_BACKUP_TIME", value).apply();
    }

    @Override
    public String getLastBackupName() {
        return prefs.getString("LAST_BACKUP_NAME", null);
    }

    @Override
    public void setLastBackupName(String value) {
        prefs.edit().putString("LAST_BACKUP_NAME", value).apply();
    }

    @Override
    public boolean isAutoBackupOn() {
        return prefs.getBoolean("BACKUP_ENABLED", false);
    }

    @Override
    public void setBackupEnabled(boolean value) {
        prefs.edit().putBoolean("BACKUP_ENABLED", value).apply();
    }

    @Override
    public boolean isSyncOnWifiOnly() {
        return prefs.getBoolean("BACKUP_WIFI_ONLY", false);
    }

    @Override
    public void setSyncOnWifiOnly(boolean value) {
        prefs.edit().putBoolean("BACKUP_WIFI_ONLY", value).apply();
    }

    @Override
    public String getBackupState() {
        // Free-form state text, null until written.
        return prefs.getString("BACKUP_STATE", null);
    }

    @Override
    public void setBackupState(String value) {
        prefs.edit().putString("BACKUP_STATE", value).apply();
    }

    @Override
    public Uri getBackupUri() {
        // Null when unset, through parse. Otherwise the stored string is parsed back into a Uri.
        return parse(prefs.getString("BACKUP_URI", null));
    }

    @Override
    public void setBackupUri(Uri value) {
        // A null Uri removes the key, so getBackupUri returns null again. Otherwise the Uri's
        // string form is stored.
        prefs.edit().putString("BACKUP_URI", value == null ? null : value.toString()).apply();
    }

    @Override
    public int getSyncCount() {
        return prefs.getInt("SYNC_COUNT", 0);
    }

    @Override
    public void setSyncCount(int value) {
        prefs.edit().putInt("SYNC_COUNT", value).apply();
    }

    @Override
    public boolean isSyncEnabled() {
        return prefs.getBoolean("SYNC_ENABLED", false);
    }

    @Override
    public void setSyncEnabled(boolean value) {
        prefs.edit().putBoolean("SYNC_ENABLED", value).apply();
    }

    @Override
    public long getDefaultCategoryId() {
        // 0 when no default category is stored. The key is in LONG_KEYS for restores.
        return prefs.getLong("DEFAULT_CATEGORY_ID", 0L);
    }

    @Override
    public void setDefaultCategoryId(long value) {
        prefs.edit().putLong("DEFAULT_CATEGORY_ID", value).apply();
    }

    @Override
    public AppVersion getLatestAppVersion() {
        // Gson returns null for a null string, so this stays null until setLatestAppVersion stores
        // a value.
        return gson.fromJson(prefs.getString("APP_VERSION", null), AppVersion.class);
    }

    @Override
    public void setLatestAppVersion(AppVersion value) {
        prefs.edit().putString("APP_VERSION", gson.toJson(value)).apply();
    }

    @Override
    public int getLastVersionCode() {
        // 0 until a version code is stored.
        return prefs.getInt("LAST_VERSION_CODE", 0);
    }

    @Override
    public void setLastVersionCode(int value) {
        prefs.edit().putInt("LAST_VERSION_CODE", value).apply();
    }

    @Override
    public String getUserEmail() {
        return prefs.getString("EMAIL", null);
    }

    @Override
    public void setEmail(String value) {
        prefs.edit().putString("EMAIL", value).apply();
    }

    @Override
    public String getUserName() {
        return prefs.getString("USER_NAME", null);
    }

    @Override
    public void setUserName(String value) {
        prefs.edit().putString("USER_NAME", value).apply();
    }

    @Override
    public boolean isNotificationEnabled() {
        return prefs.getBoolean("NOTIFICATIONS", false);
    }

    @Override
    public void setNotificationsEnabled(boolean value) {
        prefs.edit().putBoolean("NOTIFICATIONS", value).apply();
    }

    /**
     * Writes a restored value under its key with the editor method that matches its type.
     */
    @Override
    public void putPreference(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // The order of the tests decides the type written. Native boxed types come first, then
        // doubles, then lists, then null, and finally any other value as its string. A Double goes
        // to putLong when the key already holds a long or is listed in LONG_KEYS, and to putInt
        // otherwise. Both follow Java narrowing: the fraction is dropped and the value saturates
        // at the type's limits. For example, LAST_BACKUP_TIME as 1.7E12 becomes the long
        // 1700000000000, and LIST_LINE_COUNT as 3.0 becomes the int 3.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Set) editor.putStringSet(key, (Set<String>) value);
        // A settings file read back as JSON gives every number as a Double and every set as a list.
        else if (value instanceof Double && (prefs.getAll().get(key) instanceof Long || LONG_KEYS.contains(key))) editor.putLong(key, ((Double) value).longValue());
        else if (value instanceof Double) editor.putInt(key, ((Double) value).intValue());
        else if (value instanceof List) editor.putStringSet(key, new HashSet<>((List<String>) value));
        else if (value == null) editor.remove(key);
        else editor.putString(key, value.toString());
        // A single apply commits whichever change the chain chose, including a removal for null. A
        // list is stored as a HashSet, so its duplicates and order are not kept.
        editor.apply();
    }

    @Override
    public Map<String, ?> getAllPreferences() {
        // Every stored key with its typed value, the counterpart of putPreference.
        // SharedPreferences requires that the returned map not be modified.
        return prefs.getAll();
    }

    /**
     * A feature is open to a premium user or after the purchase of its own product.
     */
    @Override
    public boolean hasPremiumFeature(SettingKey feature) {
        Set<String> purchased = getPurchasedFeatures();
        // A premium user passes before the set is read. Otherwise PremiumCatalog maps the feature
        // to its product id, and the result is whether that id is in the purchased set. With
        // PREMIUM false and an empty set, the answer is false.
        return isPremiumUser() || (purchased != null && purchased.contains(PremiumCatalog.INSTANCE.skuForFeature(feature)));
    }

    @Override
    public void savePurchase(Purchase purchase) {
        // Only the purchase's original JSON is kept, replacing any earlier one. getPurchaseJson
        // reads it back.
        prefs.edit().putString("PURCHASE", purchase.getOriginalJson()).apply();
    }

    @Override
    public void addPurchasedSku(String sku) {
        // Copied because the set returned by getStringSet must not be modified, and storing a
        // distinct instance is what gets the change saved. Adding an id that is already present
        // leaves the contents unchanged.
        Set<String> skus = new HashSet<>(getPurchasedFeatures());
        skus.add(sku);
        setPurchasedFeatures(skus);
    }

    @Override
    public void removeProduct(String sku) {
        // Removing an id that is not present still writes the unchanged copy.
        Set<String> skus = new HashSet<>(getPurchasedFeatures());
        skus.remove(sku);
        setPurchasedFeatures(skus);
    }

    @Override
    public boolean usesDefaultThemeColor() {
        // True only while TOOLBAR_COLOR has never been written, even if the stored color equals
        // the default.
        return !prefs.contains("TOOLBAR_COLOR");
    }

    @Override
    public String getWeatherBaseUrl() {
        // Returns the fallback base address until setWeatherBaseUrl stores another.
        return prefs.getString("WEATHER_BASE_URL", "https://api.darksky.net/");
    }

    @Override
    public void setWeatherBaseUrl(String url) {
        prefs.edit().putString("WEATHER_BASE_URL", url).apply();
    }

    @Override
    public String getDriveRootUrl() {
        // Defaults to the root URL constant of the Drive client library.
        return prefs.getString("DRIVE_ROOT_URL", Drive.DEFAULT_ROOT_URL);
    }

    @Override
    public void setDriveRootUrl(String url) {
        prefs.edit().putString("DRIVE_ROOT_URL", url).apply();
    }

    @Override
    public int getDateFormat() {
        return prefs.getInt("LIST_DATE_HEADER_TYPE", 0);
    }

    @Override
    public int getLayoutStyle() {
        return prefs.getInt("LIST_LAYOUT_STYLE", 0);
    }

    @Override
    public int getCategorySortOrder() {
        return prefs.getInt("SORT_CATEGORIES_BY", 0);
    }

    @Override
    public void setCategorySortOrder(int value) {
        prefs.edit().putInt("SORT_CATEGORIES_BY", value).apply();
    }

    @Override
    public boolean isCategoriesEnabled() {
        return prefs.getBoolean("ENABLE_NO_CATEGORY_IN_LIST", false);
    }

    @Override
    public void setCategoriesEnabled(boolean value) {
        prefs.edit().putBoolean("ENABLE_NO_CATEGORY_IN_LIST", value).apply();
    }

    @Override
    public boolean isCategoryColorOnList() {
        return prefs.getBoolean("CATEGORY_COLOR_ON_LIST", false);
    }

    @Override
    public void setCategoryColorOnList(boolean value) {
        prefs.edit().putBoolean("CATEGORY_COLOR_ON_LIST", value).apply();
    }

    @Override
    public boolean isCompact() {
        return prefs.getBoolean("COMPACT_VIEW", false);
    }

    @Override
    public boolean isDebugMode() {
        return prefs.getBoolean("DEBUG_MODE", false);
    }

    @Override
    public boolean isFirstRun() {
        // True until setFirstRun stores false.
        return prefs.getBoolean("FIRST_RUN", true);
    }

    @Override
    public void setFirstRun(boolean value) {
        prefs.edit().putBoolean("FIRST_RUN", value).apply();
    }

    @Override
    public void setSetupTime(long value) {
        prefs.edit().putLong("SETUP_TIME", value).apply();
    }

    @Override
    public void setLastLaunchTime(long value) {
        prefs.edit().putLong("LAST_LAUNCH_TIME", value).apply();
    }

    @Override
    public boolean shouldConfirmExit() {
        // Exit confirmation defaults to on. SHARING_ENABLED, VIBRATION and TITLE_IN_MEMORY also
        // fall back to true.
        return prefs.getBoolean("CONFIRM_TO_EXIT", true);
    }

    @Override
    public long getRatingCounter() {
        // A long counter, 0 until set, and listed in LONG_KEYS.
        return prefs.getLong("RATING_COUNTER", 0L);
    }

    @Override
    public void setRatingCounter(long value) {
        prefs.edit().putLong("RATING_COUNTER", value).apply();
    }

    @Override
    public boolean isOfflineMode() {
        return prefs.getBoolean("OFFLINE_MODE", false);
    }

    @Override
    public boolean isOnboardingDone() {
        return prefs.getBoolean("ONBOARDING_DONE", false);
    }

    @Override
    public boolean isSharingEnabled() {
        return prefs.getBoolean("SHARING_ENABLED", true);
    }

    @Override
    public boolean isSyncRequired() {
        return prefs.getBoolean("SYNC_REQUIRED", false);
    }

    @Override
    public boolean isTrialActive() {
        return prefs.getBoolean("TRIAL_ACTIVE", false);
    }

    @Override
    public boolean isUploadPending() {
        return prefs.getBoolean("UPLOAD_PENDING", false);
    }

    @Override
    public boolean isVibrationEnabled() {
        return prefs.getBoolean("VIBRATION", true);
    }

    @Override
    public boolean isWidgetEnabled() {
        return prefs.getBoolean("WIDGET_ENABLED", false);
    }

    @Override
    public boolean isBackupRunning() {
        return prefs.getBoolean("BACKUP_RUNNING", false);
    }

    @Override
    public void setBackupRunning(boolean value) {
        prefs.edit().putBoolean("BACKUP_RUNNING", value).apply();
    }

    @Override
    public boolean hasPendingRestore() {
        return prefs.getBoolean("PENDING_RESTORE", false);
    }

    @Override
    public long getLastOpenedId() {
        // -1 until an id is stored. The key is in LONG_KEYS, so a restore keeps it a long.
        return prefs.getLong("LAST_OPENED_ID", -1L);
    }

    @Override
    public void setDefaultTitle(String value) {
        prefs.edit().putString("DEFAULT_TITLE", value).apply();
    }

    @Override
    public void setSearchQuery(String value) {
        // Passing null removes SEARCH_QUERY, which isSearchActive then reads as inactive.
        prefs.edit().putString("SEARCH_QUERY", value).apply();
    }

    @Override
    public void setLocationPermissionStatus(int value) {
        prefs.edit().putInt("LOCATION_PERMISSION_STATUS", value).apply();
    }

    @Override
    public boolean isSearchActive() {
        String query = prefs.getString("SEARCH_QUERY", null);
        // Active only for a non-empty stored query. A removed key and an empty string both count
        // as no search.
        return query != null && !query.isEmpty();
    }

    /**
     * Made once, on the first read, and kept.
     */
    @Override
    public String getDeviceId() {
        // When no id is stored, the first call creates a random UUID string and saves it. apply
        // puts it in memory at once, so later calls read the same id.
        String id = prefs.getString("DEVICE_ID", null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            prefs.edit().putString("DEVICE_ID", id).apply();
        }
        return id;
    }

    @Override
    public void markFeatureSeen(String feature) {
        // Copied before adding, for the same reason as in addPurchasedSku. A feature already in
        // the set leaves it unchanged.
        Set<String> seen = new HashSet<>(prefs.getStringSet("SEEN_FEATURES", new HashSet<>()));
        seen.add(feature);
        prefs.edit().putStringSet("SEEN_FEATURES", seen).apply();
    }

    @Override
    public Set<String> getHiddenTabs() {
        // An empty set when no tab has been hidden. The returned set is the stored one and must
        // not be modified.
        return prefs.getStringSet("ENABLE_DISABLE_TABS", new HashSet<>());
    }

    @Override
    public void setHiddenTabs(Set<String> value) {
        prefs.edit().putStringSet("ENABLE_DISABLE_TABS", value).apply();
    }

    /**
     * Slot indexes of the eight home tabs, in the order shown; 0..7 until the user reorders them.
     */
    @Override
    public List<Integer> getTabsOrder() {
        List<Integer> order = new java.util.ArrayList<>();
        // Each comma-separated piece becomes an Integer, and a piece that is not a number makes
        // Integer.valueOf throw NumberFormatException. A stored empty string gives an empty list
        // rather than the default order. For example, "3,0,1,2,4,5,6,7" gives [3, 0, 1, 2, 4, 5,
        // 6, 7].
        for (String slot : split(prefs.getString("TABS_ORDER", "0,1,2,3,4,5,6,7"))) order.add(Integer.valueOf(slot));
        return order;
    }

    @Override
    public void setTabsOrder(List<Integer> value) {
        // Joined the same way getTabsOrder splits it, so [3, 0, 1] becomes "3,0,1".
        prefs.edit().putString("TABS_ORDER", TextUtils.join(",", value)).apply();
    }

    /**
     * The tab slot opened at launch; 3, the memory list, until one is chosen.
     */
    @Override
    public int getDefaultTabPosition() {
        return prefs.getInt("DEFAULT_TAB_POSITION", 3);
    }

    @Override
    public void setDefaultTabPosition(int value) {
        prefs.edit().putInt("DEFAULT_TAB_POSITION", value).apply();
    }

    @Override
    public void setDateFormat(int value) {
        // Writes LIST_DATE_HEADER_TYPE, the key that getDateFormat reads.
        prefs.edit().putInt("LIST_DATE_HEADER_TYPE", value).apply();
    }

    @Override
    public void setCompact(boolean value) {
        prefs.edit().putBoolean("COMPACT_VIEW", value).apply();
    }

    @Override
    public void setDebugMode(boolean value) {
        prefs.edit().putBoolean("DEBUG_MODE", value).apply();
    }

    @Override
    public void setWidgetEnabled(boolean value) {
        prefs.edit().putBoolean("WIDGET_ENABLED", value).apply();
    }

    @Override
    public void setOnboardingDone(boolean value) {
        prefs.edit().putBoolean("ONBOARDING_DONE", value).apply();
    }

    @Override
    public boolean isTitleInMemory() {
        return prefs.getBoolean("TITLE_IN_MEMORY", true);
    }

    @Override
    public void setTitleInMemory(boolean value) {
        prefs.edit().putBoolean("TITLE_IN_MEMORY", value).apply();
    }

    @Override
    public boolean isDoubleTapToEdit() {
        return prefs.getBoolean("DOUBLE_TAP_TO_EDIT", false);
    }

    @Override
    public void setDoubleTapToEdit(boolean value) {
        prefs.edit().putBoolean("DOUBLE_TAP_TO_EDIT", value).apply();
    }

    @Override
    public boolean isImageCenterCrop() {
        return prefs.getBoolean("IMAGE_CENTER_CROP", false);
    }

    @Override
    public void setImageCenterCrop(boolean value) {
        prefs.edit().putBoolean("IMAGE_CENTER_CROP", value).apply();
    }

    @Override
    public boolean isNavSwipeDisabled() {
        return prefs.getBoolean("NAV_SWIPE_DISABLED", false);
    }

    @Override
    public void setNavSwipeDisabled(boolean value) {
        prefs.edit().putBoolean("NAV_SWIPE_DISABLED", value).apply();
    }

    @Override
    public boolean isEditorFullScreen() {
        return prefs.getBoolean("EDITOR_FULL_SCREEN", false);
    }

    @Override
    public void setEditorFullScreen(boolean value) {
        prefs.edit().putBoolean("EDITOR_FULL_SCREEN", value).apply();
    }

    @Override
    public boolean isSettingsExpanded() {
        return prefs.getBoolean("SETTINGS_EXPANDED", false);
    }

    @Override
    public void setSettingsExpanded(boolean value) {
        prefs.edit().putBoolean("SETTINGS_EXPANDED", value).apply();
    }
}
