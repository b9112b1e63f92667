/*
 * Holds one statistic as title and value text, with an optional Int icon that defaults to null.
 */
package com.ixnetro.memorize.data.model

data class StatisticsItem(
    val title: String,
    val value: String,
    val icon: Int? = null,
) {
}
