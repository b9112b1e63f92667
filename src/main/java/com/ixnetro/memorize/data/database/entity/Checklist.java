/*
 * Mutable checklist record whose items are stored as one string with "[x]" and "[ ]" markers.
 * getConvertedText renders those markers as check symbols for display, and getTime formats
 * createdDate through DateHelper. Companion.newChecklist stamps a new instance with the current
 * time and a date string derived from that time.
 */
package com.ixnetro.memorize.data.database.entity;

import app.util.DateHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public final class Checklist {
    /**
     * The single companion instance through which newChecklist is reached.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    private long id;

    private String items;

    private String date;

    /**
     * Defaults to 0 rather than null, though the setter still accepts null.
     */
    private Long createdDate = 0L;

    private String reminderDate;

    private Long reminderTime;

    public final String getConvertedText() {
        String items = this.items;
        if (items != null) {
            // Every occurrence is replaced, case-sensitively, so "[x] milk\n[ ] eggs" becomes "✓
            // milk\n☐ eggs".
            String checkedReplaced = StringsKt.replace(items, "[x]", "✓", false);
            if (checkedReplaced != null) {
                return StringsKt.replace(checkedReplaced, "[ ]", "☐", false);
            }
        }

        // Reached only when items is null.
        return null;
    }

    public final Long getCreatedDate() {
        return this.createdDate;
    }

    public final String getDate() {
        return this.date;
    }

    public final long getId() {
        return this.id;
    }

    public final String getItems() {
        return this.items;
    }

    public final String getReminderDate() {
        return this.reminderDate;
    }

    public final Long getReminderTime() {
        return this.reminderTime;
    }

    public final String getTime() {
        return DateHelper.instance.formatTime(this.createdDate);
    }

    public final void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setItems(String items) {
        this.items = items;
    }

    public final void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    public final void setReminderTime(Long reminderTime) {
        this.reminderTime = reminderTime;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Checklist newChecklist() {
            Checklist checklist = new Checklist();
            // createdDate is set first, because the date string on the next line is formatted from
            // it, which keeps the two in agreement.
            checklist.setCreatedDate(System.currentTimeMillis());
            checklist.setDate(DateHelper.instance.formatDate(checklist.getCreatedDate()));
            return checklist;
        }

        /**
         * The marker is not used; this constructor only delegates to the private one for the
         * static field above.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
