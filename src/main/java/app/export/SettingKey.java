/*
 * Names the app's setting keys as enum constants; the text exporter checks premium access with one
 * of them.
 */
package app.export;

public enum SettingKey {
    CALENDAR_STYLE,
    CATEGORY,
    COLOR,
    CSV_EXPORT_PROPERTIES,
    EDITOR_MENU_ORDER1,
    EDITOR_MENU_ORDER2,
    ENABLE_TABS,
    HOME_PAGE_MENU_STYLE,
    IMPORT_TEXT_FILE,
    LAUNCHER_PAGE,
    LIST_METADATA,
    LIST_STYLE1,
    LIST_STYLE2,
    LIST_TEXT_SIZE,
    LOCK,
    MOOD,
    PHOTO_GROUPING,
    PRINT,
    READ_VIEW_MAP,
    SWIPE_ANIMATION,
    TEXT_EXPORT,
    /**
     * Gates the choice of text export properties behind premium access.
     */
    TEXT_EXPORT_PROPERTIES,
    THEME,
    THROWBACK,
    TITLE_COLOR,
    UPLOAD_FONT,
    VOICE_NOTE
}
