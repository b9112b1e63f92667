/*
 * Mutable record for one audio attachment, tied to a memory through memoryId, with plain getters
 * and setters that do no validation. The md5, extension, audioType and path fields start as empty
 * strings and label starts as null. date starts at the instance's creation time.
 */
package com.ixnetro.memorize.data.database.entity;

public final class Audio {
    /**
     * Stays 0 until something assigns it.
     */
    private long id;

    /**
     * Unlike the other string fields, label has no default and stays null until set.
     */
    private String label;

    private long memoryId;

    private String md5 = "";

    /**
     * Milliseconds since the epoch, taken when the object is constructed rather than when it is
     * saved.
     */
    private long date = System.currentTimeMillis();

    private String extension = "";

    private String audioType = "";

    private String path = "";

    public final String getAudioType() {
        return this.audioType;
    }

    public final void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public final long getDate() {
        return this.date;
    }

    public final void setDate(long date) {
        this.date = date;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final void setExtension(String extension) {
        this.extension = extension;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getMd5() {
        return this.md5;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    public final long getMemoryId() {
        return this.memoryId;
    }

    public final void setMemoryId(long memoryId) {
        this.memoryId = memoryId;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }
}
