/*
 * Binds a swipe-animation row's three views and binds no data. Construction maps the view tree
 * into slots, passes the typed views to the superclass, and marks the binding dirty. dirtyFlags is
 * shared under a lock by invalidateAll, hasPendingBindings and executeBindings, and a binding pass
 * only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.DefaultColorImageView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;

/** Binding of list_item_swipe_animation, a row of the swipe animation list. It binds no data. */
public class MemoryItemBindingImpl extends ThemedIconTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root layout,
     * which is why four slots are requested.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivIconLeft, 1);
        viewIds.put(R.id.tvLabel, 2);
        viewIds.put(R.id.ivIconRight, 3);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public MemoryItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // A null includes means that the layout has no included sub-layouts to map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIds));
    }

    private MemoryItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives slots 1, 3 and 2 in that order, cast to the two image view types
        // and then the text view type.
        super(bindingComponent, view, 0
                , (DefaultColorImageView) bindings[1]
                , (DefaultColorImageView) bindings[3]
                , (DefaultColorTextView1) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding, so the binding can be found from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value, because the layout has no variables to
        // store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
