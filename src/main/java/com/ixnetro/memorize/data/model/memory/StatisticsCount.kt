/*
 * Bundles seven separate counts, from entries to tags, into one value object.
 */
package com.ixnetro.memorize.data.model.memory

data class StatisticsCount(
    val entryCount: Int,
    val categoryCount: Int,
    val locationCount: Int,
    val photoCount: Int,
    val audioCount: Int,
    val moodCount: Int,
    val tagCount: Int
)
