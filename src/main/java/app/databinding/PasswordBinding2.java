/*
 * Binds a password entry layout of six views into CardEditBaseBinding: close and show-password
 * icons, two edit texts and a button. The views are found by id into slots 1 to 5, with the root
 * at slot 0, and are then passed in the base constructor's own parameter order. No variables or
 * bound expressions exist, so each binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.MemorizeEditText;

public class PasswordBinding2 extends CardEditBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.ivShowPassword, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.etConfirmPassword, 4);
        sViewsWithIds.put(R.id.fabGo, 5);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public PasswordBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is: the edit text from slot 4, the one from slot 3, the button from slot 5, then
        // the icons from slots 1 and 2. A change in the layout's view types breaks these casts at
        // runtime.
        super(bindingComponent, root, 0
                , (MemorizeEditText) bindings[4]
                , (MemorizeEditText) bindings[3]
                , (AppFloatingActionButton) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id while storing nothing.
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing depends on data here, so the flag is reset without being read.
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
                // Only marks a pending pass, and executeBindings has nothing to apply.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
