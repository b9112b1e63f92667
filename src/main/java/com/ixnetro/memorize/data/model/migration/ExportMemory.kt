/*
 * Holds one exported memory as flat values, with mood, place, weather and category copied in as
 * plain fields and photos, audio and tags as lists, and extends JsonModel.
 */
package com.ixnetro.memorize.data.model.migration

import com.ixnetro.memorize.data.database.entity.Audio

data class ExportMemory(
    val text: String?,

    val title: String?,

    var titleColor: Int? = null,

    val createdDate: Long?,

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

    var photos: MutableList<String> = arrayListOf(),

    var audio: MutableList<Audio>? = arrayListOf(),

    var tags: MutableList<String> = arrayListOf()
) : JsonModel() {

    fun needToInsert(): Boolean {
        // A null audio list counts as empty, so no photos, no tags and null audio gives false.
        return !photos.isEmpty() || !tags.isEmpty() || !audio.isNullOrEmpty()
    }
}
