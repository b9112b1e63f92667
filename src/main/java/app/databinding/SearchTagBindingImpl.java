/*
 * Binds a tag search row: it maps a two-slot array, with a LinearLayout root at 0 and the search
 * edit text at 1, and passes the edit text to the inherited constructor. The layout has no
 * variables or expressions. invalidateAll only sets the dirty value to 1 and requests a rebind,
 * and executeBindings only sets it back to 0, which makes hasPendingBindings return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.MemorizeEditText;

public class SearchTagBindingImpl extends BaseEditTextBinding {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 1.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.etSearchTag, 1);
    }

    public SearchTagBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, bindingComponent, viewIdMap));
    }

    private SearchTagBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (MemorizeEditText) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
