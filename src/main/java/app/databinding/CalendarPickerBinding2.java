/*
 * Binds a calendar picker layout of five views into CalendarPickerBinding and takes a
 * CalendarViewModel as its handler. The views are found by id into slots 1 to 4, with the root at
 * slot 0. null goes in the base constructor's second view position. Setting the handler only
 * stores it, and a binding pass does nothing beyond resetting the dirty flag that invalidateAll
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.calendarvertical.CalendarPickerView;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;

import fragment.calendar.CalendarViewModel;

public class CalendarPickerBinding2 extends CalendarPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 1 through 4 of the bindings array: picker, recycler, empty-state layout
        // and its text.
        sViewsWithIds.put(R.id.calendarPickerView, 1);
        sViewsWithIds.put(R.id.rvCalendar, 2);
        sViewsWithIds.put(R.id.llEmpty, 3);
        sViewsWithIds.put(R.id.tvEmpty, 4);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public CalendarPickerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CalendarPickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not slot order: the recycler from slot 2 comes
        // after the layout from slot 3. Casts fail at runtime if the layout's view types differ.
        super(bindingComponent, root, 0
                , (CalendarPickerView) bindings[1]
                , null
                , (LinearLayout) bindings[3]
                , (AppRecyclerViewNormal) bindings[2]
                , (DefaultColorTextView1) bindings[4]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // binding variable id of the handler
        if (4 == variableId) {
            // Variable id 4 is the only one handled; for other ids the method returns false.
            setHandler((CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(CalendarViewModel Handler) {
        // Plain assignment to the inherited field: no dirty bit, no notification and no rebind.
        this.viewModel = Handler;
    }
    @Override
    protected void executeBindings() {
        // Clears the flag without reading it, because no view depends on the handler.
        synchronized(this) {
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
                // Bit 0x2 only marks a pending pass; after that pass, hasPendingBindings returns
                // false.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
