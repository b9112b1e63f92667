/*
 * Maps a search screen onto the AdEditBinding fields: a toolbar, a search field, a result list,
 * two empty-state texts, a progress bar and an ad banner. The constructor collects the views by id
 * into an eight-slot array, keeps the root ConstraintLayout and calls invalidateAll. With no
 * variables or observable fields, executeBindings sets nothing and only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.google.android.gms.ads.AdView;

public class LocationSearchBinding extends AdEditBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Indices 1 to 7 are the slots the private constructor casts. Slot 0 is the root, so the
        // array has 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.rvLocations, 3);
        sViewsWithIds.put(R.id.textSearchEmpty, 4);
        sViewsWithIds.put(R.id.tvNoLocations, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }

    {
        this.mDirtyFlags = -1;
    }

    public LocationSearchBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, LocationSearchBinding.sIncludes, LocationSearchBinding.sViewsWithIds));
    }

    private LocationSearchBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The arguments follow the superclass parameter order, not the slot order. Slots 4 and 5
        // are both DefaultColorTextView2, so swapping them would compile unnoticed.
        super(bindingComponent, view, 0, (AdView) objects[7], (AppCompatEditText) objects[2], (AppProgressBar) objects[6], (AppRecyclerView) objects[3], (DefaultColorTextView2) objects[4], (AppToolbar) objects[1], (DefaultColorTextView2) objects[5]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id while storing nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole binding pass; hasPendingBindings then reports false.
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
