/*
 * Attachment record tied to an entry by entryUid, which Gson reads from the entry_uid key.
 */
package com.ixnetro.memorize.data.model.migration

import com.google.gson.annotations.SerializedName

data class DiaroAttachment(
    val uid: String,
    @field:SerializedName("entry_uid") val entryUid: String,
    val type: String,
    val fileName: String,
    val position: String
)
