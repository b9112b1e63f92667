/*
 * Folder record with title, color and pattern, all held as raw strings.
 */
package com.ixnetro.memorize.data.model.migration

data class DiaroFolder(
    val uid: String,
    val title: String,
    val color: String,
    val pattern: String
)
