/*
 * Maps a list screen onto the ToolbarListBinding fields: a toolbar with a close icon and title,
 * date and count labels, a recycler list, an empty-state text and a progress bar. The views are
 * found purely by id into a nine-slot array, the root ConstraintLayout is kept with its tag
 * cleared, and invalidateAll marks the binding dirty. No variables are bound, so executeBindings
 * only resets the mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;

public class MapFilterBinding extends ToolbarListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Index 0 is reserved for the root; indices 1 to 8 must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapFilterToolbar, 1);
        sViewsWithIds.put(R.id.ivMapsClose, 2);
        sViewsWithIds.put(R.id.ivMapsTitle, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.tvMemoryCount, 5);
        sViewsWithIds.put(R.id.rvMemories, 6);
        sViewsWithIds.put(R.id.tvNoMemories, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }

    {
        // All bits are set until invalidateAll in the constructor stores 1.
        this.mDirtyFlags = -1;
    }

    public MapFilterBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, MapFilterBinding.sIncludes, MapFilterBinding.sViewsWithIds));
    }

    private MapFilterBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots 4 and 5 are both BlackGrayColorTextView, so a swap there would compile and
        // silently exchange the date and count views.
        super(bindingComponent, view, 0, (AppCompatImageView) objects[2], (AppCompatTextView) objects[3], (AppToolbar) objects[1], (AppProgressBar) objects[8], (AppRecyclerViewNormal) objects[6], (BlackGrayColorTextView) objects[4], (BlackGrayColorTextView) objects[5], (DefaultColorTextView1) objects[7]);
        this.rootLayout = (ConstraintLayout) objects[0];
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
        // Only the mask changes; no view is touched.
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
            // A nonzero value marks bindings as pending, and requestRebind schedules the pass that
            // clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered with a local field count of
        // 0.
        return false;
    }
}
