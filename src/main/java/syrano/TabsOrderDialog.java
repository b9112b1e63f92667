/*
 * Shows a full-screen dialog in which the user drags tabs into a new order. show() creates the
 * dialog, inflates the layout and wires the adapter and the drag helper, so the other methods
 * depend on it having run. The close button and the back key both pass the adapter's order to the
 * listener and then dismiss.
 */
package syrano;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TabsOrderBaseBinding;
import app.dialog.ThemedDialog;
import app.ext.AdViewKt;
import app.touch.DragStartListener;
import app.touch.ItemTouchCallback;

import com.ixnetro.memorize.R;

import java.util.List;

public final class TabsOrderDialog {

    private final Context context;
    private final List<Integer> tabsOrder;
    private final OnOrderChangedListener listener;

    private Dialog dialog;
    private TabsOrderBaseBinding binding;

    private ItemTouchHelper itemTouchHelper;
    private TabsOrderAdapter adapter;

    public TabsOrderDialog(Context context, List<Integer> tabsOrder,
                             OnOrderChangedListener listener) {
        this.context = context;
        this.tabsOrder = tabsOrder;
        this.listener = listener;
    }

    private void setupViews() {
        // Loads an ad into the layout's ad view.
        AdViewKt.loadAd(binding.adView);

        // itemTouchHelper is only assigned further down; this works because a drag can only start
        // once the list is shown.
        DragStartListener dragStartListener = new DragStartListener() {
            @Override
            public void onDragStart(RecyclerView.ViewHolder viewHolder) {
                itemTouchHelper.startDrag(viewHolder);
            }
        };
        this.adapter = new TabsOrderAdapter(context, tabsOrder, dragStartListener);

        binding.closeButton.setOnClickListener(ignored -> applyAndDismiss());

        // The callback is built on the adapter, so dragged rows reach its onItemMove.
        ItemTouchCallback cb = new ItemTouchCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(cb);
        itemTouchHelper.attachToRecyclerView(binding.list);

        binding.list.setAdapter(adapter);
    }

    private void applyAndDismiss() {
        // The list reported is the tabsOrder instance passed in, already reordered in place.
        this.listener.onOrderChanged(this.adapter.getOrder());
        dialog.dismiss();
    }

    public void show() {
        // Overriding back means leaving that way also applies the order instead of only closing.
        dialog = new ThemedDialog(context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                applyAndDismiss();
            }
        };
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.dialog_tabs_reorder, null, false);
        dialog.setContentView(binding.getRoot());
        // Must follow the inflation, since setupViews reads binding.
        setupViews();
        dialog.show();
    }

}
