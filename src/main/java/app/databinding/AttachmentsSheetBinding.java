/*
 * Binds a bottom-sheet layout of nine views to the fields of ThemeListBaseBinding and gives six of
 * its text views a pressed-state background. The constructor gathers the views with mapBindings
 * and hands them to the base constructor in its parameter order. It then calls invalidateAll,
 * which sets the single dirty bit 0x1 and asks for a rebind. executeBindings consumes that bit and
 * applies the backgrounds. Nothing else sets the bit, so the backgrounds are applied again only
 * after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.BottomSheetBgLinearLayout;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;

import app.util.AppUiHelper;

public class AttachmentsSheetBinding extends ThemeListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the recycler goes to slot 7 and the divider to
     * slot 8. Slot 0 holds the root and slots 1 to 6 hold the text views cast below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvAttachmentsList, 7);
        sViewsWithIds.put(R.id.viewDivider, 8);
    }
    // views
    private final BottomSheetBgLinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1;

    public AttachmentsSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Nine is the size of the bindings array, one slot for each view from index 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AttachmentsSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppRecyclerViewNormal) bindings[7]
                , (DefaultColorTextView2) bindings[5]
                , (DefaultColorTextView2) bindings[1]
                , (ThemeColorTextView) bindings[6]
                , (DefaultColorTextView2) bindings[2]
                , (DefaultColorTextView2) bindings[3]
                , (DefaultColorTextView2) bindings[4]
                , (AppView) bindings[8]
                );
        this.rootLayout = (BottomSheetBgLinearLayout) bindings[0];
        // Clears the tags on the root and the six text views once they have been collected into
        // the bindings array.
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.caption1.setTag(null);
        this.caption2.setTag(null);
        this.caption3.setTag(null);
        this.label.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are kept here: any id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so bits that another thread sets during
        // this pass stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass and after each later invalidateAll. Each of the six views gets
        // its own call to getPressedDarkDrawable with the root view's context.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.caption1,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.caption2,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.caption3,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.label,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subtitle,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.title,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
