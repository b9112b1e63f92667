/*
 * Binds the location filter screen's layout to typed view fields. Ten view ids map to slots 1 to
 * 10, mapBindings fills an eleven-slot array with the root ConstraintLayout at slot 0, and the
 * private constructor casts each slot and passes it to HomeScreenBinding. No variables or
 * expressions are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one pending bit under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class LocationFilterBinding extends HomeScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots in put order; progress in slot 8, for example, becomes the AppProgressBar
     * argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.locationFilterToolbar, 1);
        sViewsWithIds.put(R.id.ivLocationsClose, 2);
        sViewsWithIds.put(R.id.ivLocationsTitle, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.tvMemoryCount, 5);
        sViewsWithIds.put(R.id.rvMemories, 6);
        sViewsWithIds.put(R.id.tvNoMemories, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.fabAddMemoryInLocation, 9);
        sViewsWithIds.put(R.id.adView, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LocationFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus ten id-mapped views. Each cast in the private
        // constructor throws ClassCastException if the layout holds a different view type under
        // that id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LocationFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 10 (adView) comes
        // first and slot 1 (the toolbar) fifth.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[10]
            , (com.ixnetro.memorize.views.theme.AppFloatingActionButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.ixnetro.memorize.views.theme.AppToolbar) bindings[1]
            , (com.ixnetro.memorize.views.theme.AppProgressBar) bindings[8]
            , (com.ixnetro.memorize.views.theme.AppRecyclerViewNormal) bindings[6]
            , (com.ixnetro.memorize.views.theme.BlackGrayColorTextView) bindings[4]
            , (com.ixnetro.memorize.views.theme.BlackGrayColorTextView) bindings[5]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a full rebind as pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flags.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
