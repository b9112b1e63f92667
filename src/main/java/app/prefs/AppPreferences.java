/*
 * Declares the contract for reading and writing the app's user settings, mostly as typed getter
 * and setter pairs that an implementation supplies. The settings cover theme, fonts, list layout,
 * reminders, lock, backup, sync and purchases. Besides the typed accessors, putPreference and
 * getAllPreferences give untyped access by key, and the purchase methods take billing-library
 * objects and SKU strings. The nested PreferenceKeys singleton, reached through the keys constant,
 * holds the setting names used for restore, and export reuses that list.
 */
package app.prefs;

import android.net.Uri;

import kotlin.collections.CollectionsKt;

import com.android.billingclient.api.Purchase;
import com.ixnetro.memorize.data.model.AppVersion;
import com.ixnetro.memorize.data.model.memory.ListMetadataStatus;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.export.SettingKey;

/**
 * Represents user preferences.
 */
public interface AppPreferences {

    /**
     * Interface fields are implicitly public static final, so AppPreferences.keys is how code
     * outside this package reaches the singleton, whose instance field is package-private.
     */
    PreferenceKeys keys = PreferenceKeys.instance;

    int getThemeColor();

    void setThemeColor(int value);

    boolean isApplyThemeToNavigation();

    void setApplyThemeToNavigation(boolean value);

    boolean isDarkTheme();

    void setDarkTheme(boolean value);

    boolean isAutoDarkTheme();

    void setAutoDarkTheme(boolean value);

    int getThemeMode();

    void setThemeMode(int value);

    long getDarkStartTime();

    void setDarkStartTime(long value);

    long getDarkEndTime();

    void setDarkEndTime(long value);

    boolean isPremiumUser();

    void setPremiumUser(boolean value);

    boolean isAdFreeSubscription();

    /**
     * A Set, so a feature string appears at most once; iteration order depends on the
     * implementation's set.
     */
    Set<String> getPurchasedFeatures();

    void setPurchasedFeatures(Set<String> value);

    String getPurchaseJson();

    boolean isPrivacyAccepted();

    void setPrivacyAccepted(boolean value);

    boolean isRated();

    void setRated(boolean value);

    String getAnimation();

    void setAnimation(String value);

    boolean isScreenSecurityEnabled();

    void setScreenSecurityEnabled(boolean value);

    boolean isFullScreenEnabled();

    void setFullScreenEnabled(boolean value);

    String getReaderFontName();

    void setReaderFontName(String value);

    String getEditorFontName();

    void setEditorFontName(String value);

    String getReaderFontPath();

    void setReaderFontPath(String value);

    String getEditorFontPath();

    void setEditorFontPath(String value);

    int getTextSize();

    void setTextSize(int value);

    int getLineSpacing();

    void setLineSpacing(int value);

    int getTextStyleIndex();

    void setTextStyleIndex(int value);

    /**
     * Boxed Integer, so an implementation may return null; unboxing it into an int without a null
     * check throws NullPointerException.
     */
    Integer getMemoryTextColor();

    void setMemoryTextColor(Integer value);

    boolean isTitleColorOn();

    void setTitleColorOn(boolean value);

    boolean isSoundOn();

    void setSoundOn(boolean value);

    /**
     * A List, unlike the Set-typed values here, so the order and any repeats are kept as stored.
     */
    List<String> getPrimaryMenuOrder();

    void setPrimaryMenuOrder(List<String> value);

    List<String> getSecondaryMenuOrder();

    void setSecondaryMenuOrder(List<String> value);

    boolean isApplyMetadataEnabled();

    void setApplyMetadataEnabled(boolean value);

    int getDateTextSize();

    void setDateTextSize(int value);

    int getMainTextSize();

    void setMainTextSize(int value);

    int getMetaTextSize();

    void setMetaTextSize(int value);

    int getMainLineCount();

    void setMainLineCount(int value);

    ListMetadataStatus getListMetadataStatus();

    void setListMetadataStatus(ListMetadataStatus value);

    String getTempUnits();

    void setTempUnits(String value);

    boolean isHighlightSearch();

    void setHighlightSearch(boolean value);

    boolean isNightModeEnabled();

    void setNightModeEnabled(boolean value);

    boolean isReaderMoreButtons();

    void setReaderMoreButtons(boolean value);

    boolean isKeepScreenOn();

    void setKeepScreenOn(boolean value);

    boolean isViewMapEnabled();

    void setViewMapEnabled(boolean value);

    boolean isMapEnabled();

    void setMapEnabled(boolean value);

    int getMapZoom();

    void setMapZoom(int value);

    String getPreferredLocaleCode();

    void setPreferredLocaleCode(String value);

    int getPhotoGroupType();

    void setPhotoGroupType(int value);

    int getTagSortOrder();

    void setTagSortOrder(int value);

    int getLocationSortOrder();

    void setLocationSortOrder(int value);

    int getMoodIndex();

    void setMoodIndex(int value);

    boolean isCalendarStyleEnabled();

    void setCalendarStyleEnabled(boolean value);

    boolean isAdvancedHomeStyle();

    void setAdvancedHomeStyle(boolean value);

    boolean isDailyReminderEnabled();

    void setDailyReminderEnabled(boolean value);

    int getDailyReminderHour();

    void setDailyReminderHour(int value);

    String getDailyReminderDays();

    void setDailyReminderDays(String value);

    boolean isThrowbackEnabled();

    void setThrowbackEnabled(boolean value);

    int getThrowbackIndex();

    void setThrowbackIndex(int value);

    long getLastDailyReminderDate();

    void setLastDailyReminderDate(long value);

    long getLastThrowbackDate();

    void setLastThrowbackDate(long value);

    int getLockType();

    void setLockType(int value);

    String getPassword();

    void setPasscode(String value);

    String getPattern();

    void setPattern(String value);

    String getPatternKey();

    void setPatternKey(String value);

    String getPatternSecret();

    void setPatternSecret(String value);

    String getSecurityQuestion();

    void setSecurityQuestion(String value);

    String getSecurityAnswer();

    void setSecurityAnswer(String value);

    boolean isFingerprintEnabled();

    void setFingerprintEnabled(boolean value);

    long getLastBackupTime();

    void setLastBackupTime(long value);

    String getLastBackupName();

    void setLastBackupName(String value);

    boolean isAutoBackupOn();

    void setBackupEnabled(boolean value);

    boolean isSyncOnWifiOnly();

    void setSyncOnWifiOnly(boolean value);

    String getBackupState();

    void setBackupState(String value);

    Uri getBackupUri();

    void setBackupUri(Uri value);

    int getSyncCount();

    void setSyncCount(int value);

    boolean isSyncEnabled();

    void setSyncEnabled(boolean value);

    long getDefaultCategoryId();

    void setDefaultCategoryId(long value);

    AppVersion getLatestAppVersion();

    void setLatestAppVersion(AppVersion value);

    int getLastVersionCode();

    void setLastVersionCode(int value);

    String getUserEmail();

    void setEmail(String value);

    String getUserName();

    void setUserName(String value);

    boolean isNotificationEnabled();

    void setNotificationsEnabled(boolean value);

    /**
     * Untyped write by raw key: the value is Object, so nothing at compile time checks that it
     * matches the type the typed getter for that key returns.
     */
    void putPreference(String key, Object value);

    /**
     * The wildcard value type means callers read entries only as Object and must cast; they cannot
     * put non-null values through this type.
     */
    Map<String, ?> getAllPreferences();

    /**
     * Takes a SettingKey from app.export rather than a SKU string, unlike addPurchasedSku and
     * removeProduct below.
     */
    boolean hasPremiumFeature(SettingKey feature);

    /**
     * Purchase here is the Google Play Billing library type, so implementations depend on that
     * library.
     */
    void savePurchase(Purchase purchase);

    void addPurchasedSku(String sku);

    void removeProduct(String sku);

    boolean usesDefaultThemeColor();

    String getWeatherBaseUrl();

    void setWeatherBaseUrl(String url);

    String getDriveRootUrl();

    void setDriveRootUrl(String url);

    /**
     * Its setter, setDateFormat, is declared further down, as are setCompact, setDebugMode,
     * setWidgetEnabled and setOnboardingDone for the matching getters below.
     */
    int getDateFormat();

    /**
     * Read-only in this interface: no setLayoutStyle is declared.
     */
    int getLayoutStyle();

    int getCategorySortOrder();

    void setCategorySortOrder(int value);

    boolean isCategoriesEnabled();

    void setCategoriesEnabled(boolean value);

    boolean isCategoryColorOnList();

    void setCategoryColorOnList(boolean value);

    boolean isCompact();

    boolean isDebugMode();

    boolean isFirstRun();

    void setFirstRun(boolean value);

    void setSetupTime(long value);

    void setLastLaunchTime(long value);

    /**
     * No setter is declared for this value in this interface.
     */
    boolean shouldConfirmExit();

    long getRatingCounter();

    void setRatingCounter(long value);

    /**
     * From here through isVibrationEnabled only getters are declared; isOnboardingDone and
     * isWidgetEnabled get setters further down, and the rest have none here.
     */
    boolean isOfflineMode();

    boolean isOnboardingDone();

    boolean isSharingEnabled();

    boolean isSyncRequired();

    boolean isTrialActive();

    boolean isUploadPending();

    boolean isVibrationEnabled();

    boolean isWidgetEnabled();

    boolean isBackupRunning();

    void setBackupRunning(boolean value);

    boolean hasPendingRestore();

    long getLastOpenedId();

    void setDefaultTitle(String value);

    void setSearchQuery(String value);

    void setLocationPermissionStatus(int value);

    boolean isSearchActive();

    String getDeviceId();

    void markFeatureSeen(String feature);

    Set<String> getHiddenTabs();

    void setHiddenTabs(Set<String> value);

    List<Integer> getTabsOrder();

    void setTabsOrder(List<Integer> value);

    int getDefaultTabPosition();

    void setDefaultTabPosition(int value);

    void setDateFormat(int value);

    void setCompact(boolean value);

    void setDebugMode(boolean value);

    void setWidgetEnabled(boolean value);

    void setOnboardingDone(boolean value);

    boolean isTitleInMemory();

    void setTitleInMemory(boolean value);

    boolean isDoubleTapToEdit();

    void setDoubleTapToEdit(boolean value);

    boolean isImageCenterCrop();

    void setImageCenterCrop(boolean value);

    boolean isNavSwipeDisabled();

    void setNavSwipeDisabled(boolean value);

    boolean isEditorFullScreen();

    void setEditorFullScreen(boolean value);

    boolean isSettingsExpanded();

    void setSettingsExpanded(boolean value);

    /**
     * As a type nested in an interface it is implicitly public and static; the private constructor
     * leaves instance as the only object, created when the class is initialized.
     */
    final class PreferenceKeys {

        static final PreferenceKeys instance = new PreferenceKeys();

        private PreferenceKeys() {
        }

        /**
         * Builds a new list on every call through Kotlin's listOf over a varargs array of 64
         * distinct names, kept in the order written. The result is fixed-size: add or remove
         * throws UnsupportedOperationException. None of the names mentions a password, pattern,
         * purchase, email or backup.
         */
        public final List<String> getRestorableKeys() {
            // The names are plain strings with no compile-time link to the accessors above, so a
            // renamed setting key has to be edited here by hand.
            return CollectionsKt.listOf(
                    "TOOLBAR_COLOR",
                    "APPLY_THEME_TO_NAVIGATION",
                    "AUTO_ATTACH_LOCATION",
                    "AUTO_ATTACH_WEATHER",
                    "DARK_THEME",
                    "TEMP_UNITS",
                    "SORT_TAGS_BY",
                    "SORT_CATEGORIES_BY",
                    "SORT_LOCATIONS_BY",
                    "SORT_MOODS_BY",
                    "DAILY_REMINDER",
                    "HOME_PAGE_LIST_STYLE",
                    "MAP_STYLE_LIGHT_THEME",
                    "MAP_STYLE_DARK_THEME",
                    "TABS_ORDER",
                    "DEFAULT_TAB_POSITION",
                    "EDITOR_TEXT_SIZE",
                    "READER_TEXT_SIZE",
                    "SECURE_CONTENT",
                    "MAP_MY_LOCATION",
                    "SETTINGS_EXPANDED",
                    "READER_FONT_NAME",
                    "WRITER_FONT_NAME",
                    "EDITOR_LINE_SPACING",
                    "LIST_DATE_HEADER_TYPE",
                    "ENABLE_DISABLE_TABS",
                    "FULL_SCREEN",
                    "DOUBLE_TAP_TO_EDIT",
                    "TITLE_IN_MEMORY",
                    "CONFIRM_TO_EXIT",
                    "ENABLE_NO_CATEGORY_IN_LIST",
                    "LIST_TEXT_SIZE_DATE",
                    "LIST_TEXT_SIZE_MAIN",
                    "LIST_TEXT_SIZE_METADATA",
                    "CATEGORY_COLOR_ON_LIST",
                    "MOOD_ON_LIST",
                    "LIST_LINE_COUNT",
                    "LIST_METADATA_STATUS",
                    "NAV_SWIPE_DISABLED",
                    "VERTICAL_CALENDAR_ENABLED",
                    "EDITOR_TEXT_COLOR",
                    "BOTTOM_APP_BAR",
                    "EDITOR_TEXT_STYLE",
                    "EDITOR_MENU_ORDER1",
                    "EDITOR_MENU_ORDER2",
                    "PHOTOS_GROUP_BY",
                    "READ_VIEW_MAP",
                    "THROWBACK_NOTIFICATION",
                    "THROWBACK_FREQUENCY",
                    "DAILY_REMINDER_TIME",
                    "DAILY_REMINDER_DAYS",
                    "EDITOR_PHOTO_METADATA",
                    "SHOW_EDIT_BUTTON",
                    "CALENDAR_SWIPE",
                    "IMAGE_CENTER_CROP",
                    "DEFAULT_DARK_THEME",
                    "FOLLOW_PHONE_THEME",
                    "DARK_THEME_START_TIME",
                    "DARK_THEME_END_TIME",
                    "READ_VIEW_SWIPE_ANIMATION",
                    "EDITOR_FULL_SCREEN",
                    "READER_MORE_BUTTONS",
                    "HIGHLIGHT_SEARCH_TEXT",
                    "DOUBLE_TAP_PARAGRAPH");

        }

        /**
         * Settings export writes the same keys that a restore accepts.
         */
        public final List<String> getExportKeys() {
            // Delegating means export also gets a fresh list on each call, and any name added to
            // or removed from the restorable list changes export too.
            return getRestorableKeys();
        }
    }
}
