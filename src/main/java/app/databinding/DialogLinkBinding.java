/*
 * Holds a dialog layout with two labelled text fields and cancel and OK buttons. The constructor
 * finds seven views, passes six to DialogEditTextBinding and keeps the root here. No variables or
 * expressions are bound, so dirtyFlags only tracks whether the single initial pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.DialogBgConstraintLayout;
import com.ixnetro.memorize.views.theme.DialogEditText;
import com.ixnetro.memorize.views.theme.ThemeBackgroundButton;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;

public class DialogLinkBinding extends DialogEditTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Slots 1 to 6 are found by id; slot 0, the root, comes from its layout tag, for seven
        // slots in all.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvText, 1);
        viewIds.put(R.id.etText, 2);
        viewIds.put(R.id.tvWebLink, 3);
        viewIds.put(R.id.etLink, 4);
        viewIds.put(R.id.btnCancel, 5);
        viewIds.put(R.id.btnOk, 6);
    }

    private final DialogBgConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public DialogLinkBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIds));
    }

    private DialogLinkBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ThemeBackgroundButton) bindings[5]
                , (ThemeBackgroundButton) bindings[6]
                , (DialogEditText) bindings[4]
                , (DialogEditText) bindings[2]
                , (ThemeColorTextView) bindings[1]
                , (ThemeColorTextView) bindings[3]
        );
        this.rootLayout = (DialogBgConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks that a pass is due; executeBindings has nothing to apply.
            dirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, because nothing in this binding reads
        // a variable.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings reports false
            // until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
