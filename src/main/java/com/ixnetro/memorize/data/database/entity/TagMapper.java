/*
 * Links one memory id to one tag id as a join record with its own id. equals and hashCode use only
 * the memoryId and tagId pair, so two mappers for the same pair match even when their ids differ.
 */
package com.ixnetro.memorize.data.database.entity;

public final class TagMapper {
    public final long getId() {
        return this.id;
    }

    public final long getMemoryId() {
        return this.memoryId;
    }

    public final long getTagId() {
        return this.tagId;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setMemoryId(long memoryId) {
        this.memoryId = memoryId;
    }

    public final void setTagId(long tagId) {
        this.tagId = tagId;
    }

    private long id;

    private long memoryId;

    private long tagId;

    /**
     * The record's own id is left at 0 until setId is called.
     */
    public TagMapper(long memoryId, long tagId) {
        this.memoryId = memoryId;
        this.tagId = tagId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!TagMapper.class.isAssignableFrom(other.getClass())) {
            return false;
        }
        TagMapper tagMapper = (TagMapper) other;
        // Tag is not compared here, only the two ids, so this stays consistent with hashCode.
        return this.memoryId == tagMapper.memoryId && this.tagId == tagMapper.tagId;
    }

    @Override
    public int hashCode() {
        // Folds each long into an int the way Long.hashCode does, then combines them with 31.
        // Example: memoryId 1 and tagId 2 give 31 * 1 + 2 = 33.
        int result = (int) (memoryId ^ (memoryId >>> 32));
        return 31 * result + (int) (tagId ^ (tagId >>> 32));
    }

    @Override
    public String toString() {
        return "TagMapper(id=" + id + ", memoryId=" + memoryId + ", tagId=" + tagId + ")";
    }

}
