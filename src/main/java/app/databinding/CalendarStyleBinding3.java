/*
 * Maps a dialog layout onto the CalendarPreviewDialogBinding fields: two image views, a radio
 * group with two buttons, a vertical layout, and the two calendar views. All the real work happens
 * in construction. mapBindings fills a nine-slot array from the id table, the root LinearLayout is
 * kept and its tag cleared, and invalidateAll marks the binding dirty. With no variables or
 * observable fields, executeBindings only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.calendar.CalendarView;
import com.ixnetro.memorize.views.calendarvertical.CalendarPickerView;
import com.ixnetro.memorize.views.theme.DefaultWhiteRadioButton;

public class CalendarStyleBinding3 extends CalendarPreviewDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        // Slot numbers 1 to 8 are the indices the private constructor reads back; slot 0 is the
        // root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCalendarStyleBack, 1);
        sViewsWithIds.put(R.id.ivCalendarStyleDone, 2);
        sViewsWithIds.put(R.id.rgCalendarStyle, 3);
        sViewsWithIds.put(R.id.rbHorizontal, 4);
        sViewsWithIds.put(R.id.rbVertical, 5);
        sViewsWithIds.put(R.id.layoutVertical, 6);
        sViewsWithIds.put(R.id.calendarVertical, 7);
        sViewsWithIds.put(R.id.calendarHorizontal, 8);
    }

    {
        this.mDirtyFlags = -1;
    }

    public CalendarStyleBinding3(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, CalendarStyleBinding3.sIncludes, CalendarStyleBinding3.sViewsWithIds));
    }

    private CalendarStyleBinding3(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The null after the local field count fills a superclass view slot that this layout does
        // not supply. The arguments follow the superclass parameter order, not the slot numbers.
        super(bindingComponent, view, 0, null, (CalendarView) objects[8], (CalendarPickerView) objects[7], (AppCompatImageView) objects[1], (AppCompatImageView) objects[2], (LinearLayout) objects[6], (DefaultWhiteRadioButton) objects[4], (DefaultWhiteRadioButton) objects[5], (RadioGroup) objects[3]);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; the lock only resets the mask, so hasPendingBindings reports
        // false afterwards.
        synchronized (this) {
            long dirtyFlags = 0L;
            this.mDirtyFlags = dirtyFlags;
        }  
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending, and requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
