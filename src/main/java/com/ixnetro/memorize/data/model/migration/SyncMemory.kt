/*
 * Holds one memory record for migration sync as a data class extending JsonModel. It carries text
 * and title, dates, star and mood values, place and coordinates, weather, category, and lists of
 * photo names, Audio entries and tags. The var fields and defaults (empty lists, categoryId 0,
 * moodColor 0) let values be filled in after construction.
 */
package com.ixnetro.memorize.data.model.migration

import com.ixnetro.memorize.data.database.entity.Audio

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so changing a var
 * such as photos or categoryId changes equality.
 */
data class SyncMemory(
        val memoryId: Long,
        val uuid: String,
        val text: String?,
        val title: String?,
        var titleColor: Int? = null,
        val createdDate: Long,
        val modifiedDate: Long,
        val starred: Int,
        val mood: Int,
        var moodIcon: String? = null,
        var moodName: String? = null,
        var moodColor: Int? = 0,
        val placeName: String?,
        val address: String?,
        val userLabel: String?,
        val latitude: Double?,
        val longitude: Double?,
        var temperature: Double?,
        var weatherCode: String?,
        var weatherDescription: String?,
        var categoryName: String?,
        var categoryColor: Int?,

        var categoryId: Long = 0,
        var photos: List<String> = arrayListOf(),
        var audio: List<Audio>? = arrayListOf(),
        var tags: List<String> = arrayListOf()

) : JsonModel() {

    fun needToInsert(): Boolean {
        // This is false only when photos and tags are empty and audio is null or empty; for
        // example, one tag with no photos or audio gives true.
        if (photos.isEmpty() && tags.isEmpty() && audio.isNullOrEmpty()) {
            return false
        }
        return true
    }

    // The memory text is left out of the string form.
    override fun toString(): String {
        // The text= key stays with no value, and titleColor and the mood icon, name and color
        // fields do not appear here either.
        return "SyncMemory(memoryId=$memoryId, uuid='$uuid', text=, title=$title, createdDate=$createdDate, " +
                "modifiedDate=$modifiedDate, starred=$starred, mood=$mood, placeName=$placeName, " +
                "address=$address, userLabel=$userLabel, latitude=$latitude, longitude=$longitude, " +
                "temperature=$temperature, weatherCode=$weatherCode, weatherDescription=$weatherDescription, " +
                "categoryName=$categoryName, categoryColor=$categoryColor, categoryId=$categoryId, " +
                "photos=$photos, audio=$audio, tags=$tags)"
    }
}
