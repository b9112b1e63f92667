/*
 * A MemoryPositionListener that also receives a list of MemoryItem objects to display.
 */
package ui.map;

import com.ixnetro.memorize.data.model.memory.MemoryItem;

import app.memory.list.MemoryPositionListener;

import java.util.List;

public interface MemoryListView extends MemoryPositionListener {
    void showMemories(List<MemoryItem> list);
}
