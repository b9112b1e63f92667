/*
 * Connects a menu row layout to three typed views kept by ColorIconsBinding: a menu icon, an order
 * icon and a text view. These are found through three id entries, plus the root FrameLayout in
 * slot 0. No data is bound. executeBindings only clears the dirty flags, so the initial
 * invalidateAll just makes hasPendingBindings report true until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class MenuItemBinding extends ColorIconsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the id-mapped views. The constructor passes them in a different order:
        // slot 3, the order icon, comes before slot 2, the text.
        sViewsWithIds.put(R.id.ivMenuIcon, 1);
        sViewsWithIds.put(R.id.tvMenuText, 2);
        sViewsWithIds.put(R.id.ivOrderIcon, 3);
    }

    public MenuItemBinding(@NonNull DataBindingComponent bindingComponent,
                           @NonNull View root) {
        // Four slots: the root at 0 and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MenuItemBinding(DataBindingComponent bindingComponent,
                            @NonNull View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixnetro.memorize.views.theme.DefaultColorImageView) bindings[1]
                , (com.ixnetro.memorize.views.theme.DefaultColorImageView) bindings[3]
                , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[2]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Holds no variables, so it stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so the pass only resets the flags to 0, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
