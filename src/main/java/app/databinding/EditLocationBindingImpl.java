/*
 * Concrete binding for the location-editing dialog: it maps the inflated hierarchy into a ten-slot
 * array and passes the views to the abstract parent's constructor. The root is at slot 0 and the
 * nine named views are at slots 1 to 9. The layout has no variables or binding expressions, so
 * invalidateAll only raises a dirty bit and executeBindings only clears it. hasPendingBindings
 * reports true between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.BottomSheetBgConstraintLayout;
import com.ixnetro.memorize.views.theme.DialogEditText;
import com.ixnetro.memorize.views.theme.ThemeBackgroundButton;
import com.ixnetro.memorize.views.theme.ThemeGrayTextView;

public class EditLocationBindingImpl extends EditLocationBinding {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 1.
     */
    private long dirtyFlags = -1;
    private final BottomSheetBgConstraintLayout rootLayout;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvUserLabelLabel, 1);
        viewIdMap.put(R.id.etUserLabel, 2);
        viewIdMap.put(R.id.tvPlaceNameLabel, 3);
        viewIdMap.put(R.id.etPlaceName, 4);
        viewIdMap.put(R.id.tvAddressLabel, 5);
        viewIdMap.put(R.id.etAddress, 6);
        viewIdMap.put(R.id.btnRefresh, 7);
        viewIdMap.put(R.id.btnCancel, 8);
        viewIdMap.put(R.id.btnOk, 9);
    }

    public EditLocationBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 10, bindingComponent, viewIdMap));
    }

    private EditLocationBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: btnCancel is
        // slot 8, btnOk slot 9, btnRefresh slot 7, and so on. Each slot matches the one viewIdMap
        // gives the id of the same name.
        super(component, view, 0, (ThemeBackgroundButton) bindings[8], (ThemeBackgroundButton) bindings[9], (ThemeBackgroundButton) bindings[7], (DialogEditText) bindings[6], (DialogEditText) bindings[4], (DialogEditText) bindings[2], (ThemeGrayTextView) bindings[5], (ThemeGrayTextView) bindings[3], (ThemeGrayTextView) bindings[1]);
        rootLayout = (BottomSheetBgConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since the layout declares no variables.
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
