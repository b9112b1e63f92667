/*
 * Holds one category for display. Name, color, background and id describe the category itself,
 * while memoryCount and noCategoryCount are counts carried alongside it. getCategory turns the
 * stored fields back into a Category entity, so callers set id and background through the setters
 * before calling it.
 */
package com.ixnetro.memorize.data.model.memory;

import com.ixnetro.memorize.data.database.entity.Category;

public final class CategoryItem {

    private long id;

    private String name;

    private String background;

    private int noCategoryCount;

    private Integer color;

    private int memoryCount;

    /**
     * Only name, color and memoryCount are set here; id stays 0, background null and
     * noCategoryCount 0 until their setters are called.
     */
    public CategoryItem(String name, Integer color, int memoryCount) {
        this.name = name;
        this.color = color;
        this.memoryCount = memoryCount;
    }

    public final String getBackground() {
        return background;
    }

    /**
     * Builds a new Category from the current fields on each call; neither count is carried over.
     */
    public final Category getCategory() {
        Category category = new Category(name, color);
        category.setId(id);
        category.setBackground(background);
        return category;
    }

    public final Integer getColor() {
        return color;
    }

    public final long getId() {
        return id;
    }

    public final int getMemoryCount() {
        return memoryCount;
    }

    public final String getName() {
        return name;
    }

    public final int getNoCategoryCount() {
        return noCategoryCount;
    }

    public final void setBackground(String background) {
        this.background = background;
    }

    public final void setColor(Integer color) {
        this.color = color;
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

    public final void setNoCategoryCount(int noCategoryCount) {
        this.noCategoryCount = noCategoryCount;
    }
}
