/*
 * Declares the tag operations: reads of tags and tag items, plus insert, update and delete by id.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.model.memory.TagItem;

import java.util.List;

public interface TagDao {

    LiveData<List<TagItem>> observeTags();

    List<Tag> getAllTags();

    int updateTag(Tag tag);

    long insertTag(Tag tag);

    int deleteTag(long id);

    List<TagItem> getAllTagItems();
}
