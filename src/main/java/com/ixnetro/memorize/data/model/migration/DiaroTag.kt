/*
 * Tag record pairing a uid with its display title.
 */
package com.ixnetro.memorize.data.model.migration

data class DiaroTag(
    val uid: String,
    val title: String
)
