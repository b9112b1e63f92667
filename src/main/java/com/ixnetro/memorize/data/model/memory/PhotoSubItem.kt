/*
 * Groups photos under one date and title; photos alone is var and can be replaced later.
 */
package com.ixnetro.memorize.data.model.memory

data class PhotoSubItem(
    val date: Long = 0L,
    val title: String?,
    var photos: List<PhotoItem>,
    val categoryId: Long? = 0L,
    val titleVisibility: Int = 0,
    val itemsSize: Int = 0,
    val totalItems: List<PhotoItem> = emptyList()
)
