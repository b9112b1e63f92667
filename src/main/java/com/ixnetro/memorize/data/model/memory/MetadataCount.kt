/*
 * Holds five Int counts alongside a Long start and end date value.
 */
package com.ixnetro.memorize.data.model.memory

data class MetadataCount(
        val category: Int,
        val tag: Int,
        val mood: Int,
        val location: Int,
        val weather: Int,
        val startDate: Long,
        val endDate: Long
)
