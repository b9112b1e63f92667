/*
 * Binds a card layout to the AppViewBaseBinding view fields and styles it from UI helpers. The
 * constructor maps five view slots, passes four to the base class and calls invalidateAll(), which
 * sets bit 0x1 and requests a rebind. When the rebind runs, executeBindings() takes and clears the
 * bits under the instance lock. If 0x1 was set, it applies backgrounds to the icon and root and,
 * on API 21 and up, an icon tint. No variables or observables take part.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.util.AppUiHelper;

public class MemoryCardBindingImpl extends AppViewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is absent from this map; mapBindings fills it from a tag on the icon view
        // instead, and the constructor clears that tag afterwards.
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.textLocation, 3);
        sViewsWithIds.put(R.id.textMemoryCount, 4);
    }

    private final ConstraintLayout rootLayout;

    public MemoryCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private MemoryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[3]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[4]
            , (com.ixnetro.memorize.views.theme.AppView) bindings[2]
        );
        // Clears the tag that mapBindings used to find the icon view.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under one lock so that an invalidateAll() arriving mid-pass is not lost; it
            // sets 0x1 again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Drawables and the colour are looked up from the root view's context at bind time;
            // changing what they resolve to takes another invalidateAll() before the views show
            // it.
            ViewBindingAdapter.setBackground(this.iconView, AppUiHelper.getCardDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.rootLayout, AppUiHelper.getPressedDrawable(getRoot().getContext()));
            // image tint lists exist from API 21 on
            if (getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(AppUiHelper.getBackgroundColor(getRoot().getContext())));
            }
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
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll() lowers it to 0x1 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
