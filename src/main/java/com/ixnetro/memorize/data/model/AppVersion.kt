/*
 * Holds version codes and names for three variants, a description, and lists of refunded ids and
 * tokens.
 */
package com.ixnetro.memorize.data.model

data class AppVersion(
        val diaryVersionCode: Int,
        val diaryVersionName: String,
        val freeVersionCode: Int,
        val freeVersionName: String,
        val versionCode: Int,
        val versionName: String,
        val description: String,
        val refundedIds: List<String>,
        val refundedTokens: List<String>
) {
    companion object {
        /**
         * This is a getter, so each read builds a new instance with zero codes and empty text and
         * lists.
         */
        val empty: AppVersion
            get() = AppVersion(0, "", 0, "", 0, "", "", emptyList(), emptyList())

    }
}
