/*
 * Binds a layout with a ConstraintLayout root to the SwipeAnimationDialogBinding view fields. The
 * public constructor locates the views, and the private one hands them to the base class and
 * leaves a rebind pending. No variables or observables are bound. As a result, executeBindings()
 * only clears the dirty bits that invalidateAll() sets and hasPendingBindings() reads, all under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class AnimationsBindingImpl extends SwipeAnimationDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rvAnimations, 2);
        sViewsWithIds.put(R.id.adView, 3);
    }

    private final ConstraintLayout rootLayout;

    public AnimationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for four slots: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private AnimationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class parameters run ad view, recycler view, toolbar, so slots 3, 2 and 1 are
        // passed in that order; the argument position, not the slot number, decides which base
        // field gets each view.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[3]
            , (com.ixnetro.memorize.views.theme.AppRecyclerView) bindings[2]
            , (com.ixnetro.memorize.views.theme.AppToolbar) bindings[1]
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
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
