/*
 * Runs the grid for one section and passes its selection events up to the owning
 * MemoryPhotoAdapter through that adapter's static accessors. When a selection starts, it opens
 * the shared toolbar dialog. After each change it writes the selected count into the dialog and
 * updates its menu, and it ends the selection when the shared mode flag has turned off.
 */
package app.presenter;

import android.content.Context;
import android.widget.TextView;

import app.dialog.MultiSelectDialog;

import com.ixnetro.memorize.data.model.memory.PhotoItem;
import com.ixnetro.memorize.data.model.memory.PhotoSubItem;

import java.util.Set;

public final class NestedPhotoAdapter extends PhotoGridAdapter {
    private final MemoryPhotoAdapter memoryAdapter;

    NestedPhotoAdapter(PhotoSubItem photoSubItem, MemoryPhotoAdapter memoryAdapter, Context context,
            Set<PhotoItem> selectedIds, PhotoActionListener listener) {
        super(context, photoSubItem, memoryAdapter, selectedIds, listener);
        this.memoryAdapter = memoryAdapter;
    }

    @Override
    public void onSelectionStarted() {
        MemoryPhotoAdapter.access$showToolbar(memoryAdapter);
    }

    @Override
    public void onSelectionChanged() {
        // toggleSelection turns the mode off when the last photo is deselected. In that case this
        // call dismisses the dialog and rebinds every section.
        if (!memoryAdapter.isSelectionMode()) {
            memoryAdapter.clearSelection();
        }
        TextView titleView = MemoryPhotoAdapter.access$getTitleView(memoryAdapter);
        if (titleView != null) {
            // Shows the total across all sections, because the set is shared. For example, 3
            // photos in one row and 2 in another show "5".
            titleView.setText(String.valueOf(MemoryPhotoAdapter.access$getSelectedSet(memoryAdapter).size()));
        }
        MultiSelectDialog toolbar = MemoryPhotoAdapter.access$getToolbar(memoryAdapter);
        if (toolbar != null) {
            // Passes the count so the dialog can adjust its menu. The one-photo actions use only
            // the first selected photo.
            toolbar.updateMenuVisibility(MemoryPhotoAdapter.access$getSelectedSet(memoryAdapter).size());
        }
    }
}
