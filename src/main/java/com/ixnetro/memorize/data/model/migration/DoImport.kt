/*
 * Top-level container for a parsed import; entries may be null.
 */
package com.ixnetro.memorize.data.model.migration

data class DoImport(
    val entries: List<DoEntry>?
)
