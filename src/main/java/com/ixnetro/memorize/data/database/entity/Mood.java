/*
 * Holds one mood as a mutable id, name, icon and color, and turns it into a MoodItem for the model
 * layer. The id is not taken by the constructor, so it stays 0 until setId is called.
 */
package com.ixnetro.memorize.data.database.entity;

import com.ixnetro.memorize.data.model.memory.MoodItem;

public final class Mood {

    public final Integer getColor() {
        return this.color;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final long getId() {
        return this.id;
    }

    public final MoodItem getMoodItem() {
        // Builds a new MoodItem from the current values on every call. Setters called on this Mood
        // afterwards do not change items already returned.
        return new MoodItem(this.id, this.name, this.icon, this.color);
    }

    public final String getName() {
        return this.name;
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

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Starts at 0. The constructor sets only name, icon and color.
     */
    private long id = 0;
    private String name;
    private String icon;
    private Integer color;

    public Mood(String name, String icon, Integer color) {
        this.name = name;
        this.icon = icon;
        this.color = color;
    }
}
