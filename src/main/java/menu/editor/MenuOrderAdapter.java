/*
 * Shows existing menu views as draggable rows so the user can reorder them, while a parallel list
 * of string tags is kept in step. Each row copies either the icon drawable or the text of its
 * source view into a shared row layout. Touching the row's second icon starts a drag through the
 * supplied listener. A move swaps entries in both the view list and the tag list, and getOrder
 * hands back the tag list for storing. Each holder switches its background between transparent and
 * a theme-dependent gray.
 */
package menu.editor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ColorIconsBinding;

import app.ext.CommonExtensionsKt;

import app.data.SettingsProvider;

import com.ixnetro.memorize.R;

import app.touch.DragStartListener;
import app.touch.DragViewHolder;
import app.touch.ItemTouchAdapter;

import java.util.Collections;
import java.util.List;

public final class MenuOrderAdapter extends RecyclerView.Adapter<MenuOrderAdapter.ItemViewHolder> implements ItemTouchAdapter {
    private final LayoutInflater inflater;

    /**
     * Source views, indexed like the rows; getItemCount takes its size from here, so order must
     * hold one tag per view at the same positions.
     */
    private final List<View> views;
    private final List<String> order;
    private final SettingsProvider settings;

    private final DragStartListener dragStartListener;

    public MenuOrderAdapter(LayoutInflater inflater, List<? extends View> views, List<String> order,
                            SettingsProvider d, DragStartListener dragStartListener) {
        this.inflater = inflater;
        // The caller's list is reordered in step with order, so the wildcard is narrowed to View.
        this.views = (List<View>) views;
        this.order = order;
        settings = d;
        this.dragStartListener = dragStartListener;
    }

    public final List<String> getOrder() {
        return order;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        View view = views.get(position);

        // Only the icon or only the label is visible in a row; a view that is neither an ImageView
        // nor a TextView leaves the holder as it was last bound.
        if (view instanceof ImageView) {
            CommonExtensionsKt.setGone(holder.getBinding().label);
            CommonExtensionsKt.setVisible(holder.getBinding().firstIcon);

            holder.getBinding().firstIcon.setImageDrawable(((ImageView) view).getDrawable());
        } else if (view instanceof TextView) {
            CommonExtensionsKt.setGone(holder.getBinding().firstIcon);
            CommonExtensionsKt.setVisible(holder.getBinding().label);

            holder.getBinding().label.setText(((TextView) view).getText());
        }

        // Set again on every bind so the lambda captures the current holder; reacting to
        // ACTION_DOWN starts the drag as soon as the handle is touched, and returning false leaves
        // the event unconsumed.
        holder.getBinding().secondIcon.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                dragStartListener.onDragStart(holder);
            }

            return false;
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.list_item_edit_menu_order, parent, false));
    }

    @Override
    public void onItemDismiss(int position) {}

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The rows and the tags move together; the tag list is what getOrder returns for saving.
        Collections.swap(views, fromPosition, toPosition);
        Collections.swap(order, fromPosition, toPosition);
        // For adjacent positions a swap equals a move: moving 2 to 3 exchanges entries 2 and 3,
        // matching what notifyItemMoved reports to the RecyclerView.
        notifyItemMoved(fromPosition, toPosition);

        // Returning true reports the move as applied.
        return true;
    }

    @Override
    public int getItemCount() {
        return views.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder implements DragViewHolder {
        private final ColorIconsBinding binding;

        public ItemViewHolder(ColorIconsBinding b) {
            super(b.getRoot());

            this.binding = b;
        }

        public final ColorIconsBinding getBinding() {
            return binding;
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void onItemClear() {
            // The gray is picked from the dark-theme setting each time this runs, not when the
            // holder is created.
            itemView.setBackgroundColor(getSettings().isDarkTheme() ? Color.DKGRAY : Color.LTGRAY);
        }
    }

    public final SettingsProvider getSettings() {
        return settings;
    }
}
