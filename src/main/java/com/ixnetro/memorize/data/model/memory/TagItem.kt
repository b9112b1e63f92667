/*
 * Pairs a tag's id and title with a memory count.
 */
package com.ixnetro.memorize.data.model.memory

import com.ixnetro.memorize.data.database.entity.Tag

data class TagItem(
    var id: Long = 0L,
    var title: String = "",
    var memoryCount: Int = 0
) {
    /**
     * memoryCount is dropped in the Tag built here.
     */
    fun getTag(): Tag {
        val tag = Tag(title)
        tag.setId(id)
        return tag
    }
}
