/*
 * Binds a reminder row with a ConstraintLayout root to the ReminderItemBinding fields and gives
 * the row a background from a UI helper. The constructor maps six slots, passes five to the base
 * class by cast and calls invalidateAll(), which sets bit 0x1 and requests a rebind.
 * executeBindings() takes and clears the bits under the lock and sets the background when 0x1 was
 * set. No variables or observed fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.util.AppUiHelper;

public class ReminderItemBindingImpl extends ReminderItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textReminderDate, 1);
        sViewsWithIds.put(R.id.textReminderTitle, 2);
        sViewsWithIds.put(R.id.textReminderStatus, 3);
        sViewsWithIds.put(R.id.textReminderInfo, 4);
        sViewsWithIds.put(R.id.ivReminderLoop, 5);
    }

    private final ConstraintLayout rootLayout;

    public ReminderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and five mapped views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    private ReminderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the base-class parameter at that position; a slot
        // holding another view type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.ixnetro.memorize.views.theme.ThemeImageView) bindings[5]
            , (com.ixnetro.memorize.views.theme.BlackGrayColorTextView) bindings[1]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[4]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[3]
            , (com.ixnetro.memorize.views.theme.BlackColorTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared in one locked step; an invalidateAll() during the pass sets 0x1 again, so its
            // work is repeated rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The drawable is looked up again from the root view's context on each full pass.
            ViewBindingAdapter.setBackground(this.rootLayout, AppUiHelper.getPressedDrawable(getRoot().getContext()));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit that executeBindings() checks.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Every bit starts set; the constructor's invalidateAll() lowers it to 0x1 before the first
     * pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
