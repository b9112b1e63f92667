/*
 * Binds the calendar style screen's layout to typed view fields. The static table maps nine view
 * ids to slots 1 to 9, mapBindings fills a ten-slot array whose slot 0 is the root FrameLayout,
 * and the private constructor casts each slot and hands it to CalendarPreviewDialogBinding. No
 * variables or expressions are bound, so the dirty-flag methods only set, test and clear one
 * pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class CalendarStyleBinding extends CalendarPreviewDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; for example adView goes to slot 9,
     * which the constructor then casts and passes as the AdView argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivCalendarStyleBack, 1);
        sViewsWithIds.put(R.id.ivCalendarStyleDone, 2);
        sViewsWithIds.put(R.id.rgCalendarStyle, 3);
        sViewsWithIds.put(R.id.rbHorizontal, 4);
        sViewsWithIds.put(R.id.rbVertical, 5);
        sViewsWithIds.put(R.id.layoutVertical, 6);
        sViewsWithIds.put(R.id.calendarVertical, 7);
        sViewsWithIds.put(R.id.calendarHorizontal, 8);
        sViewsWithIds.put(R.id.adView, 9);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public CalendarStyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is one root slot plus the nine id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CalendarStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (com.ixnetro.memorize.views.calendar.CalendarView) bindings[8]
            , (com.ixnetro.memorize.views.calendarvertical.CalendarPickerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ixnetro.memorize.views.theme.DefaultWhiteRadioButton) bindings[4]
            , (com.ixnetro.memorize.views.theme.DefaultWhiteRadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag after mapping lets setRootTag record this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it and calling requestRebind schedules an
                // executeBindings pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that invalidateAll and executeBindings use to
        // write them.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the pending bit, and hasPendingBindings then
            // returns false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
