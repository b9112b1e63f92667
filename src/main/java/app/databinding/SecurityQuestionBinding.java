/*
 * Creates the security-question binding from an inflated root. The id table places the close icon,
 * question text, answer input and go button in slots 1 to 4 of the array that mapBindings fills,
 * and the private constructor hands them to the base class in its own order. No data is bound, so
 * the dirty flag only records a pending first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class SecurityQuestionBinding extends SecurityQuestionBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvSecurityQuestion, 2);
        sViewsWithIds.put(R.id.etAnswer, 3);
        sViewsWithIds.put(R.id.fabGo, 4);
    }

    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public SecurityQuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SecurityQuestionBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Slot 3 (the answer input) goes first and slot 1 (the close icon) third, because the base
        // constructor lists the input before the icon.
        super(bindingComponent, root, 0
                , (com.ixnetro.memorize.views.theme.MemorizeEditText) bindings[3]
                , (com.ixnetro.memorize.views.theme.AppFloatingActionButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.ixnetro.memorize.views.theme.ThemeColorTextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so the pass only clears the pending flag.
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
