/*
 * Mutable pair of a Long id and nullable text, both with defaults.
 */
package com.ixnetro.memorize.data.model.memory

data class MemoryTextItem(var id: Long = 0, var text: String? = "")
