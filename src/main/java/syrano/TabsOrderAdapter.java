/*
 * Adapter for a list the user reorders by dragging. The order list holds tab numbers, and the row
 * at a position shows the label and icon of the tab stored there. Drags swap entries of that same
 * list in place, and getOrder returns it. A drag begins when a finger touches down on the ivSecond
 * view of a row.
 */
package syrano;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GridItemBinding;
import app.ext.ContextKt;
import app.touch.DragStartListener;
import app.touch.DragViewHolder;
import app.touch.ItemTouchAdapter;
import app.util.AppUiHelper;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TabsOrderAdapter extends RecyclerView.Adapter<TabsOrderAdapter.TabViewHolder>
    implements ItemTouchAdapter {

    private final Context context;
    private final List<String> labels;
    private final Integer[] icons;

    private List<Integer> order;

    private final DragStartListener dragStartListener;

    public TabsOrderAdapter(Context mContext, List<Integer> mOrder,
                            DragStartListener mDragStartListener) {
        this.context = mContext;
        this.order = mOrder;
        this.dragStartListener = mDragStartListener;
        // The tab names are indexed by tab number, the same values the order list holds.
        String[] tabNames = ContextKt.getHomeTabs(mContext);
        // labels is a separate copy of the array from getHomeTabs, indexed by tab number.
        this.labels = new ArrayList<>(Arrays.asList(Arrays.copyOf(tabNames, tabNames.length)));
        // Icons are indexed by tab number too, so labels and icons must have matching lengths.
        this.icons = AppUiHelper.getIconResources();
    }

    /**
     * Swipes change nothing; the list only reorders.
     */
    @Override
    public void onItemDismiss(int pos) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Only order is swapped: its entries index labels and icons, which stay in tab order. The
        // move is then reported so RecyclerView moves the row. Returning true accepts the move.
        Collections.swap(order, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        // Example: with order [2, 0, 1], the row at position 0 shows labels[2] and icons[2].
        holder.getBinding().tvLabel.setText(labels.get(order.get(position)));
        holder.getBinding().ivFirst.setImageResource(icons[order.get(position)]);
        // ACTION_DOWN starts the drag at once. Returning false leaves the event unconsumed.
        holder.getBinding().ivSecond.setOnTouchListener((ignored, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                dragStartListener.onDragStart(holder);
            }
            return false;
        });
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GridItemBinding b = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.list_item_tabs_order, parent, false);
        return new TabViewHolder(b);
    }

    @Override
    public int getItemCount() {
        // The count comes from labels, so order needs an entry for every label, or order.get
        // throws while binding.
        return labels.size();
    }

    /**
     * The same list instance the constructor received, reordered by any moves.
     */
    public List<Integer> getOrder() {
        return order;
    }

    public static final class TabViewHolder extends RecyclerView.ViewHolder implements DragViewHolder {

        private final GridItemBinding binding;

        public TabViewHolder(GridItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }

        public GridItemBinding getBinding() {
            return binding;
        }

        @Override
        public void onItemSelected() {
            // Highlights the dragged row, in dark gray for the dark theme and light gray
            // otherwise.
            itemView.setBackgroundColor(
                App.Companion.isDarkTheme(itemView.getContext()) ? Color.DKGRAY : Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // 0 is transparent, which clears the drag highlight.
            itemView.setBackgroundColor(0);
        }

    }

}
