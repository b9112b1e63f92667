/*
 * Represents one tag with an id and a title. Ordering, equals and hashCode all use only the title
 * and ignore the id, so two tags with equal titles but different ids count as the same in sets and
 * maps.
 */
package com.ixnetro.memorize.data.database.entity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class Tag implements Comparable<Tag> {
    public final long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    private long id;

    private String title;

    @Override
    public int compareTo(Tag other) {
        // Both titles must be non-null, or the Intrinsics checks below throw. The order is
        // String.compareTo, which is case-sensitive, so "B" sorts before "a".
        Intrinsics.checkNotNullParameter(other, "other");
        String title = this.title;
        Intrinsics.checkNotNull(title);
        String otherTitle = other.title;
        Intrinsics.checkNotNull(otherTitle);
        return title.compareTo(otherTitle);
    }

    public Tag(long id, String title) {
        // Delegates to the title constructor, then sets the id. The one-argument form leaves the
        // id at 0.
        this(title);
        this.id = id;
    }

    public Tag(String title) {
        this.title = title;
    }


    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!Tag.class.isAssignableFrom(other.getClass())) {
            return false;
        }
        // Compares titles case-sensitively because ignoreCase is false. Two tags whose titles are
        // both null count as equal.
        return StringsKt.equals(this.title, ((Tag) other).title, false);
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // A null title counts as 0. Example: title "a" (hash 97) gives 97 * 31 =
        // 3007. The id is ignored, matching equals.
        return (title != null ? title.hashCode() : 0) * 31;
    }

    @Override
    public String toString() {
        return "Tag(id=" + id + ", title=" + title + ")";
    }
}
