/*
 * Carries one photo with its optional memory, category, mood and location details as flat nullable
 * fields.
 */
package com.ixnetro.memorize.data.model.memory

data class PhotoItem(
    val id: Long,
    val md5: String,
    val date: Long?,
    val type: String?,
    val path: String?,
    val memoryId: Long?,
    val categoryId: Long?,
    val categoryName: String?,
    val categoryColor: Int?,
    val moodId: Long?,
    val moodIcon: String?,
    val moodName: String?,
    val moodColor: Int?,
    val locationId: Long?,
    val placeName: String?,
    val locationLabel: String?,
    val address: String?,
) {
    /**
     * Returns emptyTitle only when categoryName is null; an empty categoryName passes through.
     */
    fun getCategoryTitle(emptyTitle: String) = categoryName ?: emptyTitle
}
