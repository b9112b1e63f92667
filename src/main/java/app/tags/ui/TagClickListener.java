/*
 * Callback that receives a tag and its list position when a row showing that tag is clicked.
 */
package app.tags.ui;

import com.ixnetro.memorize.data.model.memory.TagItem;

public interface TagClickListener {

    void onTagClick(int position, TagItem tag);

}
