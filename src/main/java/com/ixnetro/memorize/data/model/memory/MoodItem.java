/*
 * Holds one mood with its icon, color and memory count. getMood turns name, icon and color into a
 * new Mood entity, leaving out id and memoryCount, and getMemoryCountText gives the count as text.
 */
package com.ixnetro.memorize.data.model.memory;

import com.ixnetro.memorize.data.database.entity.Mood;

public final class MoodItem {

    private long id;

    private String name;

    private String icon;

    private Integer color;

    private int memoryCount;

    /**
     * memoryCount is not a constructor argument and stays 0 until setMemoryCount is called.
     */
    public MoodItem(long id, String name, String icon, Integer color) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.color = color;
    }

    public final Integer getColor() {
        return color;
    }

    public final String getIcon() {
        return icon;
    }

    public final long getId() {
        return id;
    }

    public final int getMemoryCount() {
        return memoryCount;
    }

    /**
     * String.valueOf on the int, so a count of 0 gives "0" and the result is never null.
     */
    public final String getMemoryCountText() {
        return String.valueOf(memoryCount);
    }

    public final Mood getMood() {
        return new Mood(name, icon, color);
    }

    public final String getName() {
        return name;
    }

    public final void setColor(Integer color) {
        this.color = color;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setMemoryCount(int memoryCount) {
        this.memoryCount = memoryCount;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
