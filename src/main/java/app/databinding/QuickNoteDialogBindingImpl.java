/*
 * Gives typed access to the quick-note layout's date label, note field and save button, and keeps
 * the binding bookkeeping for a layout that binds no expressions. The public constructor has
 * mapBindings walk the inflated tree once into a four-slot array, and the private one casts each
 * slot into its field, with slot 0 as the root. The dirty flag only records whether a binding pass
 * is pending: invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;

/** Binding of activity_quick_note: the date, the note field and the save button. It binds no data. */
public class QuickNoteDialogBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Each value is an index into the array mapBindings fills, so it must stay below the count
        // of 4 the constructor passes; slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dateText, 1);
        viewIds.put(R.id.noteText, 2);
        viewIds.put(R.id.saveButton, 3);
    }

    public final LinearLayout rootLayout;
    public final ThemeColorTextView dateText;
    public final MemorizeEditText noteText;
    public final AppFloatingActionButton saveButton;
    /**
     * Starts with every bit set, so a pass reads as pending even before the constructor's
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public QuickNoteDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIds));
    }

    private QuickNoteDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.dateText = (ThemeColorTextView) bindings[1];
        this.noteText = (MemorizeEditText) bindings[2];
        this.saveButton = (AppFloatingActionButton) bindings[3];
        // Clears the layout tag left on the root, then setRootTag links this binding to the view
        // so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means a pass is pending; the lock keeps this write and the read
            // in hasPendingBindings from racing.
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
        // The layout declares no variables, so every id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so no change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
