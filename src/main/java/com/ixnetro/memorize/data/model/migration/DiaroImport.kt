/*
 * Groups the parsed entries, folders, locations, tags and attachments into one import payload.
 */
package com.ixnetro.memorize.data.model.migration

data class DiaroImport(
    val entries: List<DiaroEntry>,
    val folders: List<DiaroFolder>,
    val locations: List<DiaroLocation>,
    val tags: List<DiaroTag>,
    val attachments: List<DiaroAttachment>
)
