/*
 * Location record kept as strings, which getMemoryLocation turns into a database Location entity.
 */
package com.ixnetro.memorize.data.model.migration

import com.ixnetro.memorize.data.database.entity.Location

data class DiaroLocation(
    val uid: String,
    val title: String,
    val address: String,
    val latitude: String,
    val longitude: String,
    val zoom: String
) {

    fun getMemoryLocation(): Location {
        val memoryLocation = Location()
        memoryLocation.latitude = latitude.toDouble()
        memoryLocation.longitude = longitude.toDouble()
        memoryLocation.placeName = title
        memoryLocation.address = address
        return memoryLocation
    }
}
