/*
 * Binds a statistics item layout onto FloatingButtonContentBinding and gives it pressed-state
 * backgrounds. mapBindings returns five slots: the root at 0, the id-mapped image and two texts at
 * 2 to 4, and the floating button at 1, found by its binding tag. The constructor's invalidateAll
 * sets bit 0x1 and schedules a rebind. executeBindings then applies one AppUiHelper drawable to
 * the button and another to the root layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.DefaultColorImageView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;

import androidx.databinding.DataBindingComponent;

import app.util.AppUiHelper;

public class StatisticsBinding2 extends FloatingButtonContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 1 has no id entry. The floating button is found by its binding tag, which the
        // constructor clears after mapping.
        viewsWithIds.put(R.id.ivStatistics, 2);
        viewsWithIds.put(R.id.tvStatName, 3);
        viewsWithIds.put(R.id.tvStatValue, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public StatisticsBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private StatisticsBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (AppFloatingActionButton) views[1]
                , (DefaultColorImageView) views[2]
                , (DefaultColorTextView2) views[3]
                , (DefaultColorTextView1) views[4]
        );

        // Both the button and the root carry binding tags for mapBindings. Clearing them means
        // getTag on these views returns null once they are mapped.
        fab.setTag(null);
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and resets the flags under the lock, so a bit set while the
            // backgrounds are applied is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1. Both backgrounds are therefore applied on the first
        // pass and after each full invalidation, and not on other rebinds.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindingAdapter.setBackground(this.fab,
                    AppUiHelper.getPressedDrawableAltDark(getRoot().getContext()));

            // The root gets the plain pressed drawable while the button gets the alt-dark one.
            // Both are built from the root view's context.
            ViewBindingAdapter.setBackground(this.rootLayout,
                    AppUiHelper.getPressedDrawable(getRoot().getContext()));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
