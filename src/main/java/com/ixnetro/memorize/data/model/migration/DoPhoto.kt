/*
 * One imported photo; DoEntry reads photo lists only for their size.
 */
package com.ixnetro.memorize.data.model.migration

data class DoPhoto(
    val identifier: String,
    val md5: String,
    val type: String
)
