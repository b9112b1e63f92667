/*
 * Runs a full-screen dialog in which the user drags the children of the header's toolbar layout
 * into a new order and saves it as a list of view tags. show creates the dialog and binding and
 * calls setupViews. setupViews adds the Reset and Done toolbar items and calls populateMenu.
 * populateMenu matches each child view to its tag and gives both lists to a new MenuOrderAdapter
 * driven by a new ItemTouchHelper. Reset rebuilds from the toolbar layout's own child order. Done
 * saves the adapter's tags as the secondary order only with the premium feature, then calls
 * onMenuSaved.
 */
package menu.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EditMenuOrderDialogBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppLinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.ext.AdViewKt;
import app.ext.ContextKt;

import app.dialog.ThemedDialog;

import app.export.PremiumFeatureDialog;
import app.export.SettingKey;

import app.data.SettingsProvider;

import app.touch.DragStartListener;
import app.touch.ItemTouchCallback;

/**
 * Subclasses provide onMenuSaved; every other step is driven from show.
 */
public abstract class SecondaryMenuOrderDialog {
    /**
     * Set in show and used by dismissDialog, so show has to run before any toolbar, icon or back
     * action.
     */
    private Dialog dialog;
    private EditMenuOrderDialogBinding binding;

    private final SettingsProvider settings;
    private MenuOrderAdapter adapter;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Stays true only while resetMenu's populateMenu call runs.
     */
    private boolean forceRebuild;

    private final Context context;

    public SecondaryMenuOrderDialog(Context context) {
        this.context = context;
        // The app component acts as the settings source for the secondary order and the premium
        // check.
        settings = ContextKt.getAppComponent(context);
    }

    private final void dismissDialog() {
        dialog.dismiss();
    }

    @SuppressLint("SetTextI18n")
    private final void setupViews() {
        // Called with both optional arguments left at their defaults
        AdViewKt.loadAd(binding.adView);

        // The click listener switches on item ids 0 and 1, so these ids must stay in step with its
        // cases for Reset and Done to work.
        binding.toolbar.getMenu()
                .add(0, 0, 0, R.string.reset)
                .setIcon(R.drawable.ic_reset_settings_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        binding.toolbar.getMenu()
                .add(1, 1, 1, R.string.done)
                .setIcon(R.drawable.ic_done_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        binding.titleView.setText(context.getString(R.string.menu_items_order) + " - 2");

        binding.toolbar.setOnMenuItemClickListener(i -> {
            switch (i.getItemId()) {
                case 0:
                    resetMenu();
                    break;
                case 1:
                    saveMenu();
                    break;
            }

            return false;
        });

        binding.iconView.setOnClickListener(v -> dismissDialog());

        populateMenu();

        // Reordering stays possible without the feature; the toast warns up front, and saveMenu
        // blocks storing.
        if (!settings.hasPremiumFeature(SettingKey.EDITOR_MENU_ORDER2))
            ContextKt.showLongToast(context, R.string.premium_feature_only);
    }

    private final void populateMenu() {
        AppLinearLayout mainMenu = binding.headerLayout.toolbarLayout;
        List<View> views = new ArrayList<>();
        List<String> order = new ArrayList<>(settings.getSecondaryMenuOrder());

        // Fall back to the layout's own order when the saved one no longer fits or a reset was asked for
        if (mainMenu.getChildCount() == order.size() && !forceRebuild) {
            // Example: 4 children with 4 saved tags keep the saved order; with 3 saved tags the
            // else branch lists the 4 children as laid out.
            for (String s : order) {
                views.add(mainMenu.findViewWithTag(s));
            }
        } else {
            order = new ArrayList<>();

            for (int i = 0; i < mainMenu.getChildCount(); i++) {
                View child = mainMenu.getChildAt(i);
                // Every child must carry a tag, since getTag() is called on it directly; the tag
                // string is the value that gets saved.
                order.add(child.getTag().toString());
                views.add(child);
            }
        }

        // mItemTouchHelper is read when a drag begins, so the listener reaches the helper created
        // a few lines below.
        adapter = new MenuOrderAdapter(ContextKt.getLayoutInflater(context), views, order, settings,
                new DragStartListener() {
                    @Override
                    public void onDragStart(RecyclerView.ViewHolder viewHolder) {
                        mItemTouchHelper.startDrag(viewHolder);
                    }
                });
        binding.recyclerView.setAdapter(adapter);

        ItemTouchCallback itemTouchCallback = new ItemTouchCallback(adapter);
        // The previous helper is detached before the new one attaches, so after a reset drags are
        // handled only for the new adapter.
        if (mItemTouchHelper != null) mItemTouchHelper.attachToRecyclerView(null);
        mItemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        mItemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }

    private final void resetMenu() {
        // Set only around the call, so later populates use the saved order again; the reset is not
        // stored until Done is pressed.
        forceRebuild = true;
        populateMenu();
        forceRebuild = false;
    }

    private final void saveMenu() {
        // Without the feature nothing is saved and the editor stays open behind the premium
        // prompt.
        if (!settings.hasPremiumFeature(SettingKey.EDITOR_MENU_ORDER2)) {
            new PremiumFeatureDialog(context, SettingKey.EDITOR_MENU_ORDER2).show();
        } else {
            // Save the tags, notify the subclass, then close, in that order.
            settings.setSecondaryMenuOrder(adapter.getOrder());
            onMenuSaved();
            dismissDialog();
        }
    }

    public abstract void onMenuSaved();

    public final void show() {
        dialog = new ThemedDialog(context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                // Back closes the dialog and discards the new order.
                dialog.dismiss();
            }
        };

        binding = EditMenuOrderDialogBinding.inflate(ContextKt.getLayoutInflater(context));
        dialog.setContentView(binding.getRoot());
        // setupViews depends on the binding inflated above and runs before show, so the list is
        // filled when the dialog first appears.
        setupViews();

        dialog.show();
    }
}
