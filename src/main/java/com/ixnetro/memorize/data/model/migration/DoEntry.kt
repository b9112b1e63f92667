/*
 * Converts one imported entry into a Memory entity. The ISO creation timestamp becomes both epoch
 * milliseconds and a formatted date string. Photos and tags are reduced to a count and a joined
 * string.
 */
package com.ixnetro.memorize.data.model.migration

import app.util.DateHelper
import com.ixnetro.memorize.data.database.entity.Memory
import com.ixnetro.memorize.data.model.memory.MemoryItem

data class DoEntry(
    val creationDate: String,
    val location: DoLocation?,
    val photos: List<DoPhoto>?,
    val starred: Boolean,
    val tags: List<String>?,
    val text: String,
    val uuid: String,
    val weather: DoWeather?
) {
    private val creationMillis: Long
        get() = DateHelper.instance.parseIsoDateMillis(creationDate)

    /**
     * Parses the timestamp again rather than reusing creationMillis, so each call parses twice.
     */
    private val dateOnly: String
        get() = DateHelper.instance.formatDate(DateHelper.instance.parseIsoDateMillis(creationDate))

    fun getMemory(): Memory {
        val memory = Memory().apply {
            createdDate = creationMillis
            date = dateOnly
            text = this@DoEntry.text
            // Reads the Memory's text set on the line above, so these two assignments must stay in
            // this order.
            previewText = text?.take(MemoryItem.PREVIEW_TEXT_SIZE)
            starred = if (this@DoEntry.starred) 1 else 0
            photoCount = this@DoEntry.photos?.size ?: 0
            // Uses the default ", " separator; null tags leave tagString null, and an empty list
            // gives "".
            tagString = this@DoEntry.tags?.joinToString()
        }
        return memory
    }

    fun hasExtraProperties(): Boolean {
        // Empty photo or tag lists count as absent.
        return location != null || weather != null || !photos.isNullOrEmpty() || !tags.isNullOrEmpty()
    }
}
