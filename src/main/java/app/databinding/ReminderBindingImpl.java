/*
 * Concrete binding for the reminder dialog layout. The public constructor asks mapBindings for a
 * ten-slot array holding the root and the nine views in the static table, and the private one
 * casts those slots into ReminderBinding's fields in that class's parameter order. No data is
 * bound, so the dirty flag only says whether a pass is pending: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.google.android.gms.ads.AdView;

/** Binding of dialog_add_reminder. It binds no data; the dialog sets its views itself. */
public class ReminderBindingImpl extends ReminderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Slot numbers are array indexes and must stay below the count of 10 passed to
        // mapBindings; slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivReminderBack, 1);
        viewIds.put(R.id.ivReminderDone, 2);
        viewIds.put(R.id.etReminderNote, 3);
        viewIds.put(R.id.tvReminderTitle, 4);
        viewIds.put(R.id.viewStub1, 5);
        viewIds.put(R.id.tvReminderDetail, 6);
        viewIds.put(R.id.tvReminderSubtitle, 7);
        viewIds.put(R.id.viewStub2, 8);
        viewIds.put(R.id.adView, 9);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ReminderBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewIds));
    }

    private ReminderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in ReminderBinding's parameter order, not slot order: slot 9 (adView)
        // comes first and slot 4 (tvReminderTitle) seventh. Because several parameters share a
        // type, a swapped index would compile and put a view into the wrong field.
        super(bindingComponent, view, 0
                , (AdView) bindings[9]
                , (MemorizeEditText) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (DefaultColorTextView1) bindings[6]
                , (DefaultColorTextView1) bindings[7]
                , (DefaultColorTextView1) bindings[4]
                , (View) bindings[5]
                , (View) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag links this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks one pass pending so the first rebind only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so any id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
