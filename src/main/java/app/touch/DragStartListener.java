package app.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks the screen's ItemTouchHelper to start dragging a row, e.g. when its handle is touched.
 */
public interface DragStartListener {

    void onDragStart(RecyclerView.ViewHolder viewHolder);
}
