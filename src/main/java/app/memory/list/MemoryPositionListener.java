/*
 * Reports a picked memory, its position, and its containing list.
 */
package app.memory.list;

import com.ixnetro.memorize.data.model.memory.MemoryItem;

import java.util.List;

public interface MemoryPositionListener {
   void onMemoryPicked(int pos, MemoryItem item, List<MemoryItem> list);
}
