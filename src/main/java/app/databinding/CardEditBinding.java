/*
 * Binds the card edit layout. The constructor maps the view tree into a five-slot array, passes
 * the close icon, both edit texts and the go button to the superclass, then marks the binding
 * dirty. No variables or expressions are bound, so executeBindings only clears the single dirty
 * bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class CardEditBinding extends EditorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root LinearLayout, so the four ids take slots 1 to 4 and the array
        // size below is 5.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.etQuestion, 2);
        sViewsWithIds.put(R.id.etAnswer, 3);
        sViewsWithIds.put(R.id.fabGo, 4);
    }
    // views
    private final LinearLayout rootLayout;

    public CardEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the superclass out of slot order: slot 3 (etAnswer) is passed before
        // slot 2 (etQuestion).
        super(bindingComponent, root, 0
            , (com.ixnetro.memorize.views.theme.MemorizeEditText) bindings[3]
            , (com.ixnetro.memorize.views.theme.MemorizeEditText) bindings[2]
            , (com.ixnetro.memorize.views.theme.AppFloatingActionButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It stays set until executeBindings runs, and until
                // then hasPendingBindings returns true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
