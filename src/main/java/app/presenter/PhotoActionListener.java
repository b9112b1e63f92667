/*
 * Callbacks the photo grids use to open a memory or edit a photo's date and time.
 */
package app.presenter;

import com.ixnetro.memorize.data.model.memory.PhotoItem;

public interface PhotoActionListener {
    void openMemory(long memoryId);

    void editDateTime(PhotoItem photo);
}
