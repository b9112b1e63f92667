/*
 * Plain record of one imported entry; every field, including date, offset and weather values, is
 * kept as an unparsed String.
 */
package com.ixnetro.memorize.data.model.migration

data class DiaroEntry(
    val uid: String,
    val date: String,
    val tzOffset: String,
    val title: String,
    val text: String,
    val folderUid: String,
    val locationUid: String,
    val tags: String,
    val primaryPhotoUid: String,
    val weatherTemperature: String,
    val weatherIcon: String,
    val weatherDescription: String
)
