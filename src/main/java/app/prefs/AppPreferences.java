package app.prefs;

import android.net.Uri;

import be.o_2;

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
     * Interface fields are implicitly public static final, so this is one shared PreferenceKeys
     * object reachable through any AppPreferences reference.
     */
    PreferenceKeys keys = PreferenceKeys.instance;


    void setIntOption1(int value);

    boolean isOption2();

    void setIntOption3(int value);

    void setOption4(boolean value);

    void setOption5(boolean value);

    void setIntOption6(int value);

    boolean isOption7();

    Uri getOption8();

    /**
     * The value is typed Object, so nothing at compile time ties it to the key; a mismatched type
     * only shows up in the implementation.
     */
    void setOption9(String newKey, Object value);

    String getStringOption10();

    List<String> getOption11();

    int getIntOption12();

    boolean isOption13();

    void setIntOption14(int value);

    /**
     * The wildcard value type means callers read each value as Object and must cast it themselves.
     */
    Map<String, ?> getOption15();

    void setOption16(boolean state);

    boolean isOption17();

    boolean isOption18();

    int getIntOption19();

    void setOption20(boolean state);

    long getLongOption21();

    void setIntOption22(int value);

    void resetOption23();

    void setStringOption24(String value);

    String getStringOption25();

    void setOption26(boolean value);

    void setLongOption27(long value);

    int getIntOption28();

    boolean isOption29();

    int getIntOption30();

    boolean isOption31();

    /**
     * PatternPresenter.savePattern passes null here, so implementations must accept null.
     */
    void setPatternSecret(String value);

    boolean isOption33(SettingKey settingKey);

    boolean isOption34();

    void setOption35(boolean enabled);

    boolean isOption36();

    int getIntOption37();

    void setOption38(List<String> result);

    boolean isOption39();

    String getStringOption40();

    void setOption41(boolean value);

    void setOption42(boolean state);

    boolean isOption43();

    Set<String> getOption44();

    AppVersion getOption45();

    void setOption46(boolean value);

    void setOption47(Uri fileUri);

    void resetOption48();

    boolean isOption49();

    boolean isOption50();

    void setOption51(List<Integer> result);

    void setOption52(ListMetadataStatus status);

    boolean isOption53();

    void setOption54(boolean state);

    long getLongOption55();

    long getLongOption56();

    boolean isOption57();

    /**
     * PatternPresenter.savePattern passes 1 when a pattern is saved, and calls this before the
     * other pattern setters.
     */
    void setLockType(int value);

    int getIntOption59();

    int getIntOption60();

    boolean isOption61();

    /**
     * PatternPresenter.savePattern passes null here, so implementations must accept null.
     */
    void setPatternKey(String value);

    boolean isOption63();

    void setOption64(String value);

    String getStringOption65();

    boolean isOption66();

    void setIntOption67(int value);

    void setOption68(boolean value);

    long getLongOption69();

    void setOption70(boolean value);

    boolean isOption71();

    boolean isOption72();

    boolean isOption73();

    void setOption74(boolean value);

    String getStringOption75();

    void setIntOption76(int index);

    String getStringOption77();

    void setIntOption78(int index);

    void setIntOption79(int index);

    void setOption80(boolean value);

    void setOption81(AppVersion version);

    void setOption82(boolean value);

    void setOption83(boolean value);

    boolean isOption84();

    void setOption85(boolean value);

    int getIntOption86();

    long getLongOption87();

    void setIntOption88(int index);

    List<String> getOption89();

    int getIntOption90();

    String getStringOption91();

    boolean isOption92();

    boolean isOption93();

    void setOption94(boolean state);

    void setStringOption95(String formattedNumber);

    void setStringOption96(String token);

    void setStringOption97(String countryCode);

    void setIntOption98(int value);

    void setIntOption99(int index);

    void setOption100(boolean autoSaveReminders);

    int getIntOption101();

    void setOption102(boolean value);

    int getIntOption103();

    void setOption104(boolean value);

    boolean isOption105();

    /**
     * Returns a boxed Integer; unboxing it to int throws NullPointerException if an implementation
     * returns null.
     */
    Integer getOption106();

    int getIntOption107();

    boolean isOption108();

    String getStringOption109();

    void setIntOption110(int value);

    void setIntOption111(int value);

    String getStringOption112();

    void setIntOption113(int value);

    void setLongOption114(long timeInMillis);

    Set<String> getOption115();

    String getStringOption116();

    ListMetadataStatus getOption117();

    void setLongOption118(long value);

    void setIntOption119(int index);

    void setLongOption120(long timeInMillis);

    void setOption121(Set<String> integerSet);

    void setIntOption122(int index);

    void setIntOption123(int value);

    boolean isOption124();

    int getIntOption125();

    void setStringOption126(String value);

    void setIntOption127(int value);

    int getIntOption128();

    int getIntOption129();

    boolean isOption130();

    void setOption131(List<String> idsList);

    void setIntOption132(int listSizeChange);

    boolean isOption133();

    void setStringOption134(String userId);

    void setIntOption135(int value);

    void setOption136(boolean state);

    void setIntOption137(int value);

    int getIntOption138();

    void setOption139(boolean state);

    void setOption140(boolean value);

    void setOption141(boolean isTagsListExpand);

    void setLongOption142(long value);

    void setStringOption143(String userId);

    void setOption144(boolean state);

    boolean isOption145();

    void setOption146(boolean state);

    String getStringOption147();

    boolean isOption148();

    boolean isOption149();

    void setOption150(Set<String> selectedTagIds);

    boolean isOption151();

    String getStringOption152();

    void setOption153(boolean state);

    String getStringOption154();

    long getLongOption155();

    void setOption156(boolean state);

    void setOption157(boolean state);

    int getIntOption158();

    void setLongOption159(long listSize);

    void setLongOption160(long value);

    boolean isOption161();

    void setStringOption162(String currency);

    void setLongOption163(long value);

    int getIntOption164();

    int getIntOption165();

    int getIntOption166();

    int getIntOption167();

    String getStringOption168();

    void setOption169(boolean removeTag);

    int getIntOption170();

    long getLongOption171();

    void setOption172(boolean value);

    int getIntOption173();

    void setIntOption174(int value);

    List<Integer> getOption175();

    void setIntOption176(int index);

    void setStringOption177(String value);

    void setOption178(boolean rateShown);

    String getStringOption179();

    void setStringOption180(String purchaseCurrency);

    boolean isOption181();

    void setOption182(boolean isCloudSyncEnabled);

    int getIntOption183();

    /**
     * PatternPresenter.savePattern calls this last, after the lock type is set and the key and
     * secret are given null.
     */
    void setPattern(String pattern);

    boolean isOption185();

    void setStringOption186(String lastSeenNewFeatures);

    long getLongOption187();

    boolean isOption188();

    void setStringOption189(String value);

    void setOption190(Purchase purchase);

    void setOption191(boolean dnt);

    void setOption192(boolean promotionsViewed);

    /**
     * The private constructor means instance is the only PreferenceKeys that can exist; outside
     * this package it is reached only through AppPreferences.keys.
     */
    final class PreferenceKeys {

        /**
         * Created eagerly during class initialization, which the JVM runs once, so every access
         * sees the same object without extra locking.
         */
        static final PreferenceKeys instance = new PreferenceKeys();

        private PreferenceKeys() {
        }

        /**
         * Returns 64 key names in the order listed. Entries are plain string literals, so renaming
         * or reordering one changes what every caller of this method sees.
         */
        public final List<String> getKeyNames() {
            return o_2.j(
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
    }
}
