/*
 * Binds a row with a date text and a photo list into RecyclerTextBaseBinding. The constructor
 * finds the two views by id in slots 1 and 2, keeps the root LinearLayout from slot 0, and
 * requests a first rebind. Nothing is bound to data, so executeBindings only resets the dirty flag
 * and setVariable ignores its input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;

public class PhotoDateBinding extends RecyclerTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.rvPhotos, 2);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public PhotoDateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PhotoDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler from slot 2 comes before the text view from slot 1, to match the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
                , (AppRecyclerViewNormal) bindings[2]
                , (DefaultColorTextView2) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag without touching any view.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps hasPendingBindings true until the scheduled pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
