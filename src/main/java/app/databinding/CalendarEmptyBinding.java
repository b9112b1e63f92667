/*
 * Connects a five-view calendar layout to CalendarPickerBinding and accepts a CalendarViewModel as
 * its handler variable. The constructor collects the views by id, passes null for the base
 * constructor's second view argument and schedules a first rebind. executeBindings touches no
 * views and only clears the dirty flag. The handler is simply stored in the inherited viewModel
 * field for other code to read.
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

public class CalendarEmptyBinding extends CalendarPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is the view's slot in the five-entry bindings array; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.calendarPickerView, 1);
        sViewsWithIds.put(R.id.rvCalendar, 2);
        sViewsWithIds.put(R.id.llEmpty, 3);
        sViewsWithIds.put(R.id.tvEmpty, 4);
    }

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public CalendarEmptyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CalendarEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the CalendarPickerBinding constructor. The second view
        // argument is null in this layout, so code using that base field must allow for null.
        super(bindingComponent, root, 0,
                (CalendarPickerView) bindings[1],
                null,
                (LinearLayout) bindings[3],
                (AppRecyclerViewNormal) bindings[2],
                (DefaultColorTextView1) bindings[4]);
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
            // Only id 4 is accepted and any other id returns false. A value at id 4 that is not a
            // CalendarViewModel throws ClassCastException.
            setHandler((CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(CalendarViewModel Handler) {
        // Stores the handler without marking anything dirty or requesting a rebind, so no binding
        // pass follows from this call alone.
        this.viewModel = Handler;
    }

    @Override
    protected void executeBindings() {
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
                // Sets bit 0x2, which keeps hasPendingBindings true until executeBindings clears
                // it without reading it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
