package app.calendar;

import com.ixnetro.memorize.data.model.memory.MemoryItem;

import app.memory.list.MenuCallbacks;

import java.util.List;

/**
 * Screen that lists memory items and also receives menu callbacks.
 */
public interface MemoryView extends MenuCallbacks {
    void showMemoryItems(List<MemoryItem> memoryItems);
    void onDismiss();
}
