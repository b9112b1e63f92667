/*
 * Mutable category record with an optional parent id, name, color and background. Categories sort
 * by name. isSame compares only name and color, ignoring id, parent and background.
 */
package com.ixnetro.memorize.data.database.entity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class Category implements Comparable<Category> {
    private long id;

    /**
     * Boxed, so it can hold null, unlike the primitive id.
     */
    private Long parentId;

    private String name;

    private Integer color;

    private String background;

    public Category() {
    }

    /**
     * Leaves id at 0 and parentId and background at null.
     */
    public Category(String name, Integer color) {
        this();
        this.name = name;
        this.color = color;
    }

    /**
     * The name comparison is case-sensitive (ignoreCase is false), and both comparisons treat two
     * nulls as equal. The argument itself must not be null.
     */
    public final boolean isSame(Category category) {
        return StringsKt.equals(this.name, category.name, false)
                && Intrinsics.areEqual(this.color, category.color);
    }

    public final Integer getColor() {
        return this.color;
    }

    public final String getName() {
        return this.name;
    }

    public final long getId() {
        return this.id;
    }

    public final Long getParentId() {
        return this.parentId;
    }

    public final String getBackground() {
        return this.background;
    }

    public final void setColor(Integer color) {
        this.color = color;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public final void setBackground(String background) {
        this.background = background;
    }

    @Override
    public int compareTo(Category other) {
        String name = this.name;
        // Both names must be non-null or checkNotNull throws. String.compareTo is case-sensitive,
        // so "Work" sorts before "home" because 'W' (87) is less than 'h' (104).
        Intrinsics.checkNotNull(name);
        String otherName = other.name;
        Intrinsics.checkNotNull(otherName);
        return name.compareTo(otherName);
    }
}
