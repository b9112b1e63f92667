/*
 * Concrete binding for the selection toolbar. The toolbar is the layout root, so slot 0 of the
 * three-slot array is passed as the toolbar and there is no separate root field. The back icon and
 * count text come from viewIdMap at slots 1 and 2. The layout has no expressions, so the dirty
 * value only moves between 1 after invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppToolbar;

public class SelectToolbarBindingImpl extends SelectToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    private long dirtyFlags = -1;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivSelectBack, 1);
        viewIdMap.put(R.id.tvSelectCount, 2);
    }

    public SelectToolbarBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, bindingComponent, viewIdMap));
    }

    private SelectToolbarBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatImageView) bindings[1], (AppToolbar) bindings[0], (AppCompatTextView) bindings[2]);
        // The toolbar is the root view, so this one call clears the root's tag.
        toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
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
