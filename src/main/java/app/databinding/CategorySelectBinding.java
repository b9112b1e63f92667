/*
 * Connects a list screen layout to the view fields of its ListScreenBinding2 parent. The
 * constructor gets eleven slots from the data binding library's mapBindings, casts each slot to
 * its widget type and passes them up. The only bound value is a pressed-state background on
 * toolbarBase. executeBindings applies it when bit 1 is set, and invalidateAll sets that bit and
 * schedules a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.util.AppUiHelper;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorImageView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.ThemeImageView;
import com.google.android.gms.ads.AdView;

public class CategorySelectBinding extends ListScreenBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and slot 1 is found by a binding tag. Slots 2 to 10 come from these ids,
     * so a new entry needs an unused index below the size 11 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll then assigns 1; zero means
     * nothing is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ivCategoriesClose, 3);
        sViewsWithIds.put(R.id.ivCategory, 4);
        sViewsWithIds.put(R.id.tvNoCategory, 5);
        sViewsWithIds.put(R.id.ivSelect, 6);
        sViewsWithIds.put(R.id.stubView, 7);
        sViewsWithIds.put(R.id.rvSelectCategory, 8);
        sViewsWithIds.put(R.id.fab, 9);
        sViewsWithIds.put(R.id.adView, 10);
    }

    public CategorySelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CategorySelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (AdView) bindings[10]
                , (AppFloatingActionButton) bindings[9]
                , (AppCompatImageView) bindings[3]
                , (DefaultColorImageView) bindings[4]
                , (ThemeImageView) bindings[6]
                , (Toolbar) bindings[1]
                , (AppRecyclerView) bindings[8]
                , (AppView) bindings[7]
                , (AppToolbar) bindings[2]
                , (DefaultColorTextView1) bindings[5]
        );
        // mapBindings found this view by its layout tag, and clearing that tag leaves the view's
        // tag free once the array is built.
        this.toolbarBase.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Records this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Sets bit 1 and schedules the first pass, which applies the toolbar background.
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under one lock means a change that arrives while views are updated
        // sets a fresh bit and gets another pass, instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 1) != 0) {
            // The drawable is fetched again from the root's context on every pass where bit 1 is
            // set.
            ViewBindingAdapter.setBackground(toolbarBase, AppUiHelper.getPressedDrawable(getRoot().getContext()));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so field changes never mark this binding dirty.
        return false;
    }
}
