/*
 * Binds a calendar-style layout that has no binding variables. The constructor maps the root and
 * eight views into a nine-slot array, hands eight of them to the parent class and links the root
 * to this binding. A single dirty flag only records that a rebind is pending, and executeBindings
 * clears it without touching any view. The views therefore keep what the layout gives them, and
 * callers drive them through the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.calendar.CalendarView;
import com.ixnetro.memorize.views.calendarvertical.CalendarPickerView;
import com.ixnetro.memorize.views.theme.DefaultWhiteRadioButton;

public class CalendarStyleBinding2 extends CalendarPreviewDialogBinding {

    private final LinearLayout mRootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public CalendarStyleBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots are used: slot 0 holds the root layout, and slots 1 to 8 are filled from
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private CalendarStyleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow argument order. For example, slot 8 (calendarHorizontal) goes
        // in first as the CalendarView, and slot 3 (rgCalendarStyle) goes in last as the
        // RadioGroup.
        super(bindingComponent, root, 0, null, (CalendarView) bindings[8], (CalendarPickerView) bindings[7], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (LinearLayout) bindings[6], (DefaultWhiteRadioButton) bindings[4], (DefaultWhiteRadioButton) bindings[5], (RadioGroup) bindings[3]);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag; setRootTag then associates the root view with this binding
        // before the first rebind is scheduled.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any variable id, ignores the value and reports success.
        return true;
    }

    /**
     * Executes pending bindings and variables
     */
    @Override
    protected void executeBindings() {
        // Nothing in this layout is bound, so a pass only clears the flag, under the same lock the
        // other flag accessors use.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        // Setting 0x1 and requesting a rebind makes the next pass clear the flag; until then
        // hasPendingBindings returns true.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Each number must stay
        // below the nine-slot size given in the constructor and must match the cast applied to
        // that slot there.
        SparseIntArray sIncludes = new SparseIntArray();
        sIncludes.put(R.id.ivCalendarStyleBack, 1);
        sIncludes.put(R.id.ivCalendarStyleDone, 2);
        sIncludes.put(R.id.rgCalendarStyle, 3);
        sIncludes.put(R.id.rbHorizontal, 4);
        sIncludes.put(R.id.rbVertical, 5);
        sIncludes.put(R.id.layoutVertical, 6);
        sIncludes.put(R.id.calendarVertical, 7);
        sIncludes.put(R.id.calendarHorizontal, 8);

        VIEWS_WITH_IDS = sIncludes;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }
}
