/*
 * Weather block of an imported entry, read by JourneyImport.getWeather.
 */
package com.ixnetro.memorize.data.model.migration

data class JourneyWeather(
        val id: Double,
        val degree_c: Double,
        val description: String,
        val icon: String,
        val place: String
)
