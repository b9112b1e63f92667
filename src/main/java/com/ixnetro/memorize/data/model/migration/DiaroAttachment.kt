package com.ixnetro.memorize.data.model.migration

import dc.c_2

/**
 * All fields are raw Strings, position included; nothing here parses or checks them.
 */
data class DiaroAttachment(
    val uid: String,
    @field:c_2("entry_uid") val entryUid: String,
    val type: String,
    val fileName: String,
    val position: String
)
