/*
 * Pairs a title with a list of integers for one mood category.
 */
package com.ixnetro.memorize.data.model

data class MoodCategoryItem(val title: String,
                            val list: List<Int>)
