/*
 * Shows a full-width selection toolbar in a dialog pinned to the top of the screen, while the
 * screen behind it stays touchable. The subclass receives the toolbar's events. The constructor
 * builds the dialog, inflates the layout and configures the window, so the binding exists before
 * any public method runs. The back key and the close image both lead to onBack, and menu clicks
 * reach onMenuItemSelected with the item id.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import app.databinding.HeaderBinding;
import app.util.AppUiHelper;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppToolbar;

public abstract class MultiSelectDialog {

    private Dialog dialog;
    private final Context c;
    private HeaderBinding b;

    public MultiSelectDialog(Context context) {

        this.c = context;

        // Overriding onBackPressed sends the system back key to onBack instead of the default
        // cancel, so the subclass decides what closing means.
        dialog = new AppCompatDialog(c) {
            @Override
            public void onBackPressed() {
                MultiSelectDialog.this.onBack();
            }
        };

        b = DataBindingUtil.inflate(LayoutInflater.from(c),
                R.layout.dialog_multi_selection_photos, null, false);

        dialog.setContentView(b.getRoot());

        initViews();
    }

    private void initViews() {

        Window window = dialog.getWindow();

        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setBackgroundDrawable(AppUiHelper.getBackgroundDrawable(c));
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // FLAG_NOT_TOUCH_MODAL lets touches outside this window pass to the windows behind it,
            // so the content under the bar stays usable.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }

        dialog.setCancelable(false);

        b.imageView.setOnClickListener(view -> {
            // Goes through the overridden onBackPressed, so the close image and the back key share
            // one path into onBack.
            dialog.onBackPressed();
        });

        b.toolbarMultiSelect.inflateMenu(R.menu.menu_multi_select_photos);
        b.toolbarMultiSelect.setElevation(0.0f);

        b.toolbarMultiSelect.setOnMenuItemClickListener(item -> {
            onMenuItemSelected(item.getItemId(), b.toolbarMultiSelect);
            return false;
        });
    }

    /**
     * Two menu items show only while fewer than two entries are selected: a count of 0 or 1 shows
     * them, and 2 or more hides them. Items the menu lacks are skipped.
     */
    public void updateMenuVisibility(int selectionCount) {

        MenuItem alarmItem = b.toolbarMultiSelect.getMenu().findItem(R.id.menu_memory);
        if (alarmItem != null) {
            alarmItem.setVisible(selectionCount < 2);
        }

        MenuItem scheduleItem =
                b.toolbarMultiSelect.getMenu().findItem(R.id.menu_date_time);
        if (scheduleItem != null) {
            scheduleItem.setVisible(selectionCount < 2);
        }
    }


    public AppCompatTextView getSelectCountView() {
        return b.tvSelectCount;
    }

    public abstract void onMenuItemSelected(int itemId, AppToolbar toolbar);

    public abstract void onBack();

    /**
     * Exceptions from show and dismiss are swallowed, so a call made when the window cannot be
     * attached or removed does nothing.
     */
    public void showSafely() {
        try {
            dialog.show();
        } catch (Exception ignored) {

        }
    }

    public void dismissSafely() {
        try {
            dialog.dismiss();
        } catch (Exception ignored) {

        }
    }

}
