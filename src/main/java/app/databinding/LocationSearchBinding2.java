/*
 * Binds a location search panel, with a search field, separator, results list, progress bar and
 * empty text under a ConstraintLayout root, to the fields declared in SearchListBinding. The view
 * tree is mapped once into six slots, with slot 0 as the root kept in mRoot. A LocationsViewModel
 * can be set through variable id 4, but executeBindings never reads it and only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.dialog.LocationsViewModel;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.MemorizeEditText;

public class LocationSearchBinding2 extends SearchListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRoot;

    static {
        sViewsWithIds.put(R.id.etSearchLocation, 1);
        sViewsWithIds.put(R.id.viewSeparator, 2);
        sViewsWithIds.put(R.id.rvLocations, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.tvEmpty, 5);
    }

    public LocationSearchBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                6,
                sIncludes,
                sViewsWithIds));
    }

    private LocationSearchBinding2(DataBindingComponent component, View view, Object[] objArr) {
        // Arguments follow the superclass order: search field (1), progress (4), list (3), empty
        // text (5), separator (2).
        super(component, view, 0,
                (MemorizeEditText) objArr[1],
                (AppProgressBar) objArr[4],
                (AppRecyclerViewNormal) objArr[3],
                (DefaultColorTextView1) objArr[5],
                (AppView) objArr[2]);
        this.mRoot = (ConstraintLayout) objArr[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (4 != i) {
            return false;
        }
        // Only id 4 is handled; other ids return false, and a value of the wrong type makes the
        // cast throw ClassCastException.
        setViewModel((LocationsViewModel) obj);
        return true;
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind, so setting it
     * schedules no pass.
     */
    public void setViewModel(LocationsViewModel locationsViewModel) {
        this.viewModel = locationsViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, though executeBindings treats every nonzero value the
            // same.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
