package app.data.dao;

import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.database.entity.TagMapper;

import java.util.List;

/**
 * Access to tagmapper, whose rows each pair one memory id with one tag id.
 */
public interface TagMapperDao {

    /**
     * Returns one new row id per mapping, in list order.
     */
    List<Long> insertMappings(List<TagMapper> mappings);

    /**
     * Query mappings by list of memory IDs
     */
    List<TagMapper> getByMemoryIds(List<Long> memoryIds);

    /**
     * Query mappings by single memory ID
     */
    List<TagMapper> getByMemoryId(long memoryId);

    /**
     * Query tags for a specific memory via mapper table
     */
    List<Tag> getTagsForMemory(long memoryId);

    /**
     * Query all tag mappings
     */
    List<TagMapper> getAllMappings();

    /**
     * Delete mappings by memory IDs
     */
    int deleteByMemoryIds(List<Long> memoryIds);

    /**
     * Delete specific mapping
     */
    int deleteByMemoryAndTag(long memoryId, long tagId);

    /**
     * Delete mappings by tag ID
     */
    int deleteByTagId(long tagId);

    /**
     * Delete orphaned mappings (memory no longer exists)
     */
    int deleteOrphanedMappings();

}
