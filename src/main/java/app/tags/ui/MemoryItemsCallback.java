/*
 * Receives a list of memory items to display, along with the position callbacks it inherits from
 * MemoryPositionListener.
 */
package app.tags.ui;

import app.memory.list.MemoryPositionListener;

import com.ixnetro.memorize.data.model.memory.MemoryItem;

import java.util.List;

public interface MemoryItemsCallback extends MemoryPositionListener {

    void showItems(List<MemoryItem> list);
}
