/*
 * Holds one memory entry as a mutable set of private fields with plain getters and setters. The
 * constructor stamps every instance with a modifiedDate from DateHelper.instance.now() and a
 * random UUID string. Companion.newMemory adds a created time, a formatted date and empty text on
 * top of that. Memory$$Parcelable reads and writes these fields by their names, so a rename here
 * must also be made there.
 */
package com.ixnetro.memorize.data.database.entity;

import java.util.UUID;

import app.util.DateHelper;

public final class Memory {

    /**
     * The one shared Companion instance. Its constructor is private, so no other instance can be
     * made.
     */
    public static final Companion Companion = new Companion();

    /**
     * A new entry starts with mood 3 unless a setter or the parcel replaces it.
     */
    private int mood = 3;
    /**
     * createdDate starts at 0 rather than null, so a plain new Memory() is written to a parcel
     * with the present flag. newMemory replaces it with the current time.
     */
    private Long createdDate = new Long(0);
    private String photoPath = null;
    private Integer lockType = null;
    /**
     * Entries start with markdown enabled.
     */
    private boolean markdown = true;
    /**
     * There is no initializer here. The constructor always fills it, and it becomes null only
     * through setModifiedDate(null).
     */
    private Long modifiedDate;
    /**
     * Filled by the constructor with UUID.randomUUID().toString(), so two instances made with new
     * never share a uuid unless the setter copies one.
     */
    private String uuid;

    public final int getAudioCount() {
        return this.audioCount;
    }

    public final Integer getBackground() {
        return this.background;
    }

    private long category = 0L;

    public final long getCategory() {
        return this.category;
    }

    public final Long getCreatedDate() {
        return this.createdDate;
    }

    public final String getDate() {
        return this.date;
    }


    /**
     * Left null by the constructor. Only newMemory or setDate fills it with a formatted string.
     */
    private String date;

    public final long getId() {
        return this.id;
    }

    /**
     * Stays 0 until setId is called, because no initializer or constructor sets it.
     */
    private long id;

    public final long getLastSyncTime() {
        return this.lastSyncTime;
    }

    private long lastSyncTime = 0L;

    public final long getLocation() {
        return this.location;
    }

    public final boolean getLock() {
        return this.lock;
    }

    /**
     * The parcel field is named "lock" and the getter is getLock, so both must change together
     * with Memory$$Parcelable.
     */
    private boolean lock = false;

    public final Integer getLockType() {
        return this.lockType;
    }


    public final boolean getMarkdown() {
        return this.markdown;
    }

    public final Long getModifiedDate() {
        return this.modifiedDate;
    }

    public final int getMood() {
        return this.mood;
    }

    public final String getPassword() {
        return this.password;
    }

    public final int getPhotoCount() {
        return this.photoCount;
    }

    public final String getPhotoPath() {
        return this.photoPath;
    }

    public final String getPreviewText() {
        return this.previewText;
    }

    private String previewText = null;

    public final int getStarred() {
        return this.starred;
    }


    public final String getTagString() {
        return this.tagString;
    }

    private String tagString = null;

    public final String getText() {
        return this.text;
    }

    /**
     * Null on a plain new Memory(). newMemory sets it to an empty string instead.
     */
    private String text = null;

    public final Integer getTextColor() {
        return this.textColor;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getTitleColor() {
        return this.titleColor;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final long getWeather() {
        return this.weather;
    }

    /**
     * The getter is isDeleted while the setter is setDeleted. The field itself is named isDeleted,
     * and that is the name Memory$$Parcelable uses.
     */
    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final void setAudioCount(int audioCount) {
        this.audioCount = audioCount;
    }

    public final void setBackground(Integer background) {
        this.background = background;
    }

    public final void setCategory(long category) {
        this.category = category;
    }

    public final void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public final void setLocation(long location) {
        this.location = location;
    }

    public final void setLock(boolean lock) {
        this.lock = lock;
    }

    public final void setLockType(Integer lockType) {
        this.lockType = lockType;
    }

    public final void setMarkdown(boolean markdown) {
        this.markdown = markdown;
    }

    public final void setModifiedDate(Long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public final void setMood(int mood) {
        this.mood = mood;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public final void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public final void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public final void setStarred(int starred) {
        this.starred = starred;
    }

    public final void setTagString(String tagString) {
        this.tagString = tagString;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTitleColor(Integer titleColor) {
        this.titleColor = titleColor;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final void setWeather(long weather) {
        this.weather = weather;
    }

    /**
     * The counters, starred flag and weather below all start at zero, and background and the two
     * colors start as null. Memory$$Parcelable sends those three nullable Integers with a presence
     * flag.
     */
    private boolean isDeleted = false;

    private int starred = 0;

    private int audioCount = 0;

    private int photoCount = 0;

    private Integer background = null;

    private long weather = 0L;

    private String title;

    private Integer titleColor = null;

    private Integer textColor = null;

    private String password;

    private long location = 0L;

    /**
     * Runs for every instance, including each one that Memory$$Parcelable.read builds, so now()
     * and randomUUID are called even when the values are overwritten right away.
     */
    public Memory() {
        this.modifiedDate = Long.valueOf(DateHelper.instance.now());
        this.uuid = UUID.randomUUID().toString();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A single now value feeds both createdDate and the formatted date, so those two always
         * agree. modifiedDate came from the constructor's own earlier now() call.
         */
        public final Memory newMemory() {
            Memory memory = new Memory();
            DateHelper.DateFormatter formatDateTask = DateHelper.instance;
            long now = formatDateTask.now();
            memory.setCreatedDate(Long.valueOf(now));
            memory.setDate(formatDateTask.formatDate(now));
            // Sets text to an empty string so that new entries from this factory have non-null
            // text.
            memory.setText("");
            return memory;
        }
    }
}
