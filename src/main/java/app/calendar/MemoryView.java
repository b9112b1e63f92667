/*
 * Callbacks for showing a list of memory items and for dismissal, plus the MemoryPositionListener
 * events it inherits.
 */
package app.calendar;

import com.ixnetro.memorize.data.model.memory.MemoryItem;

import app.memory.list.MemoryPositionListener;

import java.util.List;

public interface MemoryView extends MemoryPositionListener {
    void showMemoryItems(List<MemoryItem> memoryItems);
    void onDismiss();
}
