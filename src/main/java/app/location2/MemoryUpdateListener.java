/*
 * Callback that receives a memory after it has been updated.
 */
package app.location2;

import com.ixnetro.memorize.data.model.memory.MemoryItem;

public interface MemoryUpdateListener {

    void onMemoryUpdated(MemoryItem memory);
}
