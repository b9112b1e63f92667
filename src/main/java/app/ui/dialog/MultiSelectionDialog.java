/*
 * Shows a selection toolbar as a non-cancelable dialog pinned to the top of the window and turns
 * its actions into callbacks for a subclass. The constructor builds the dialog, inflates the
 * layout and configures window, back handling and menu, so an instance is ready to show once it
 * exists. Quick-count items report 5, 10, 50 or 100 through onCountSelected, other menu items go
 * to onMenuAction, and both the system back key and the back icon end in onCancel. Callers drive
 * it with showDialog, dismissDialog, updateShareVisibility and the count view.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.SelectToolbarBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppToolbar;

import app.util.AppUiHelper;

import app.ext.CommonExtensionsKt;

abstract public class MultiSelectionDialog {
    private final Context context;
    /**
     * Upper bound that decides which quick-count items are shown; read once, while the menu is set
     * up.
     */
    private final int selectionLimit;
    private Dialog dialog;
    private SelectToolbarBinding binding;

    public abstract void onCancel();

    public abstract void onCountSelected(int i);

    public abstract void onMenuAction(int i, AppToolbar appToolbar);

    public MultiSelectionDialog(Context c, int maxSelectionLimit) {
        this.context = c;
        this.selectionLimit = maxSelectionLimit;

        // Overriding onBackPressed replaces the default dismissal, so back only calls onCancel and
        // the subclass decides whether to close.
        this.dialog = new AppCompatDialog(c) {
            @Override
            public void onBackPressed() {
                MultiSelectionDialog.this.onCancel();
            }
        };
        ViewDataBinding viewDataDataBinding = DataBindingUtil.inflate(LayoutInflater.from(c), R.layout.dialog_multi_selection, null, false);
        this.binding = (SelectToolbarBinding) viewDataDataBinding;

        this.dialog.setContentView(this.binding.getRoot());
        setupWindow();
    }


    private void setupWindow() {
        Window window = this.dialog.getWindow();
        // Top-aligned bar without dimming; touches outside it still reach the screen below
        if (window != null) {
            window.setGravity(48);
            window.setBackgroundDrawable(AppUiHelper.getBackgroundDrawable(this.context));
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.clearFlags(2);
            window.clearFlags(67108864);
            window.setLayout(-1, -2);
            window.setFlags(32, 32);
        }
        // Disables cancel on outside touch; closing is left to onCancel handling or dismissDialog.
        this.dialog.setCancelable(false);
        MultiSelectionDialog multiselectionDialog = this;
        // The back icon goes through dialog.onBackPressed, so it reaches onCancel by the same path
        // as the system back key.
        this.binding.ivSelectBack.setOnClickListener(view -> onBackClick(multiselectionDialog, view));

        AppToolbar toolbar = this.binding.toolbar;
        toolbar.inflateMenu(R.menu.menu_multi_select);
        toolbar.setElevation(0.0f);
        // Must follow inflateMenu, since it looks the items up in the inflated menu.
        updateMenuItems();

        toolbar = this.binding.toolbar;
        toolbar.setOnMenuItemClickListener(item -> onMenuItemClick(multiselectionDialog, item));
    }

    private static void onBackClick(MultiSelectionDialog this$0, View view) {
        this$0.dialog.onBackPressed();
    }

    /**
     * Always returns false, whichever branch runs.
     */
    private static boolean onMenuItemClick(MultiSelectionDialog this$0, MenuItem menuItem) {
        boolean z = false;
        switch (menuItem.getItemId()) {
            case R.id.menu_fifty:
                this$0.onCountSelected(50);
                break;
            case R.id.menu_five:
                this$0.onCountSelected(5);
                break;
            case R.id.menu_hundred:
                this$0.onCountSelected(100);
                break;
            case R.id.menu_ten:
                this$0.onCountSelected(10);
                break;
            // Any item without a fixed count, delete included, is passed on with the toolbar so
            // the subclass can act on it or update it.
            default:
                int itemId = menuItem.getItemId();
                AppToolbar toolbar = this$0.binding.toolbar;
                this$0.onMenuAction(itemId, toolbar);
                break;
        }
        return z;
    }


    private void updateMenuItems() {
        MenuItem menuItem = this.binding.toolbar.getMenu().findItem(R.id.menu_delete);
        if (menuItem != null) {
            menuItem.setTitle(CommonExtensionsKt.coloredBoldText(this.context.getString(R.string.delete), -65536));
        }

        // A quick-count item shows only when the limit reaches its step; with a limit of 30, +5
        // and +10 show while +50 and +100 are hidden.
        MenuItem fiveItem = this.binding.toolbar.getMenu().findItem(R.id.menu_five);
        fiveItem.setVisible(this.selectionLimit >= 5);
        fiveItem.setTitle(CommonExtensionsKt.boldText("+5"));

        MenuItem tenItem = this.binding.toolbar.getMenu().findItem(R.id.menu_ten);
        tenItem.setVisible(this.selectionLimit >= 10);
        tenItem.setTitle(CommonExtensionsKt.boldText("+10"));

        MenuItem fiftyItem = this.binding.toolbar.getMenu().findItem(R.id.menu_fifty);
        fiftyItem.setVisible(this.selectionLimit >= 50);
        fiftyItem.setTitle(CommonExtensionsKt.boldText("+50"));

        MenuItem hundredItem = this.binding.toolbar.getMenu().findItem(R.id.menu_hundred);
        hundredItem.setVisible(this.selectionLimit >= 100);
        hundredItem.setTitle(CommonExtensionsKt.boldText("+100"));
    }

    public final void showDialog() {
        // Any exception from show is caught and dropped, so the call never throws to the caller;
        // dismissDialog does the same.
        try {
            this.dialog.show();
        } catch (Exception unused) {
        }
    }

    public final void dismissDialog() {
        try {
            this.dialog.dismiss();
        } catch (Exception unused) {
        }
    }

    /**
     * Duplicate and share show only for a single or empty selection: a count of 1 shows both, a
     * count of 2 or more hides both; a missing item is skipped.
     */
    public final void updateShareVisibility(int count) {

            MenuItem duplicateMenuItem = this.binding.toolbar.getMenu().findItem(R.id.menu_duplicate_memory);
            boolean z = false;
            if (duplicateMenuItem != null) {
                duplicateMenuItem.setVisible(count < 2);
            }
        MenuItem shareItem = this.binding.toolbar.getMenu().findItem(R.id.menu_share);
        if (shareItem != null) {
            if (count < 2) {
                z = true;
            }

            shareItem.setVisible(z);
        }
    }

    public final AppCompatTextView getSelectCountView() {
        AppCompatTextView appCompatTextView = this.binding.tvSelectCount;
        return appCompatTextView;
    }

}
