/*
 * Turns one imported entry into the app's entities: memory builds a Memory from dates, text,
 * photos and tags, location and getWeather give a Location or Weather or null, and
 * hasExtraProperties reports whether address, weather, photos or tags came along.
 */
package com.ixnetro.memorize.data.model.migration

import com.ixnetro.memorize.data.database.entity.Location
import com.ixnetro.memorize.data.database.entity.Memory
import com.ixnetro.memorize.data.database.entity.Weather
import com.ixnetro.memorize.data.model.memory.MemoryItem
import app.util.AppUiHelper
import app.util.DateHelper

data class JourneyImport(
        val id: String,
        val date_modified: Long,
        val date_journal: Long,
        val text: String?,
        val lat: Double?,
        val lon: Double?,
        val address: String?,
        val photos: List<String>?,
        val weather: JourneyWeather?,
        val tags: List<String>?
) {

    /**
     * Builds a new Memory on every read; date is date_journal formatted by DateHelper, and
     * photoCount is 0 when photos is null.
     */
    val memory: Memory
        get() {
            val memory = Memory()
            memory.createdDate = date_journal
            memory.modifiedDate = date_modified
            memory.date = DateHelper.instance.formatDate(date_journal)
            memory.text = text
            // Preview holds at most the first 2000 characters
            memory.previewText = memory.text?.take(MemoryItem.PREVIEW_TEXT_SIZE)
            memory.photoCount = photos?.size ?: 0
            // Null tags stay null; otherwise joinToString's default ", " separator turns ["a",
            // "b"] into "a, b".
            memory.tagString = if (tags != null) tags.joinToString() else null
            return memory
        }

    val location: Location?
        get() {
            if (address == null || address.isEmpty()) return null
            val location = Location()
            // A non-empty address with a null lat or lon throws here.
            location.latitude = lat!!
            location.longitude = lon!!
            location.address = address
            location.placeName = ""
            return location
        }

    fun getWeather(): Weather? {
        if (this.weather == null) return null
        val weather = Weather()
        weather.temperature = AppUiHelper.toTemperature(this.weather.degree_c)
        weather.description = this.weather.description
        return weather
    }

    fun hasExtraProperties(): Boolean =
            address != null || weather != null || (photos != null && !photos.isEmpty()) || (tags != null && !tags.isEmpty())
}
