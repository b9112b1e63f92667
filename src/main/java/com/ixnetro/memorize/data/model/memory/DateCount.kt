/*
 * Groups a week text buffer, a date in two forms, a count and a color.
 */
package com.ixnetro.memorize.data.model.memory

data class DateCount(val week: StringBuilder, val date: String, val dateLong: Long, val count: Int, val color: Int)
