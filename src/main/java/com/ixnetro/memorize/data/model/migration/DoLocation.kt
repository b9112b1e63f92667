/*
 * Holds an imported place and converts it into a Location entity, copying the coordinates and
 * place name unchanged.
 */
package com.ixnetro.memorize.data.model.migration

import com.ixnetro.memorize.data.database.entity.Location

data class DoLocation(
    val administrativeArea: String,
    val country: String,
    val localityName: String,
    val placeName: String,
    val latitude: Double,
    val longitude: Double
) {
    fun getMemoryLocation(): Location {
        val loc = Location().apply {
            latitude = this@DoLocation.latitude
            longitude = this@DoLocation.longitude
            placeName = this@DoLocation.placeName
            // Joins three fields with commas, e.g. "Lyon, Rhône, France"; empty parts still keep
            // their separators.
            address = "${this@DoLocation.localityName}, ${this@DoLocation.administrativeArea}, ${this@DoLocation.country}"
        }
        return loc
    }
}
