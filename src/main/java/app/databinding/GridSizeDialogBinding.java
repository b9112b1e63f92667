/*
 * Builds the grid-size dialog binding from an inflated root. A static id table tells
 * ViewDataBinding.mapBindings which array slot each view goes in, and the private constructor
 * passes those slots to the base class. The layout binds no variables, so the dirty flag only
 * records that a first pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class GridSizeDialogBinding extends GridSizeDialogBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and the ids here take slots 1 to 6, so the array that mapBindings
        // fills needs 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvColumnCount, 1);
        sViewsWithIds.put(R.id.etColumnCount, 2);
        sViewsWithIds.put(R.id.tvRowCount, 3);
        sViewsWithIds.put(R.id.etRowCount, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.btnOk, 6);
    }

    private final com.ixnetro.memorize.views.theme.DialogBgConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public GridSizeDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GridSizeDialogBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Slots are cast in base-constructor order, not slot order: btnCancel comes from slot 5
        // and tvColumnCount from slot 1, as the id table assigns them. If an index in the table
        // changes, the matching cast here must change too.
        super(bindingComponent, root, 0
                , (com.ixnetro.memorize.views.theme.ThemeBackgroundButton) bindings[5]
                , (com.ixnetro.memorize.views.theme.ThemeBackgroundButton) bindings[6]
                , (com.ixnetro.memorize.views.theme.MemorizeEditText) bindings[2]
                , (com.ixnetro.memorize.views.theme.MemorizeEditText) bindings[4]
                , (com.ixnetro.memorize.views.theme.ThemeColorTextView) bindings[1]
                , (com.ixnetro.memorize.views.theme.ThemeColorTextView) bindings[3]
        );
        this.rootLayout = (com.ixnetro.memorize.views.theme.DialogBgConstraintLayout) bindings[0];
        // Clears the root's tag once it has been mapped, then tags the root with this binding so
        // the binding can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so hasPendingBindings returns true until
        // executeBindings runs and zeroes it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
