/*
 * Screen callbacks that receive the grouped photo sections and whether a photo removal succeeded.
 */
package app.presenter;

import com.ixnetro.memorize.data.model.memory.PhotoSubItem;

import java.util.List;

public interface PhotoView {
    void showPhotos(List<PhotoSubItem> photoSubItems);

    void onOperationDone(boolean successful);
}
