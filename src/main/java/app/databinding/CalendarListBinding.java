/*
 * Binds the calendar list layout to its views. The constructor maps the inflated tree into a
 * six-slot array, hands the calendar picker, the list and empty-state containers, the recycler and
 * the empty text to the superclass, and marks the binding dirty. A single dirty bit is raised by
 * invalidateAll and cleared by executeBindings, which binds no values, so the class mainly gives
 * typed access to the views and a slot for the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import fragment.calendar.CalendarViewModel;

public class CalendarListBinding extends CalendarPickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots of the array that mapBindings fills. Slot 0 is kept for the root
     * LinearLayout, so the ids take slots 1 to 5 and the array size passed below is 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendarPickerView, 1);
        sViewsWithIds.put(R.id.llCalendarList, 2);
        sViewsWithIds.put(R.id.rvCalendar, 3);
        sViewsWithIds.put(R.id.llEmpty, 4);
        sViewsWithIds.put(R.id.tvEmpty, 5);
    }
    // views
    private final LinearLayout rootLayout;

    public CalendarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CalendarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not in slot order: slot 4 (llEmpty) is
        // passed before slot 3 (rvCalendar).
        super(bindingComponent, root, 0
            , (com.ixnetro.memorize.views.calendarvertical.CalendarPickerView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (com.ixnetro.memorize.views.theme.AppRecyclerViewNormal) bindings[3]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[5]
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
        boolean variableSet = true;
        // Id 4 is the only variable this binding accepts. Any other id leaves all state untouched
        // and returns false.
        if (4 == variableId) {
            setViewModel((CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CalendarViewModel ViewModel) {
        // Only stores the reference. No dirty bit is raised and no rebind is requested.
        this.viewModel = ViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
