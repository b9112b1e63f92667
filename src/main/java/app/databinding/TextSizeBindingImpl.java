/*
 * Binds a row with a LinearLayout root to the SeekBarBaseBinding fields: an icon, a seek bar and a
 * text view. The constructor maps four slots, passes three to the base class and calls
 * invalidateAll(), which sets bit 0x1 and requests a rebind. On that pass, executeBindings() takes
 * and clears the bits under the lock and gives the icon a background drawable from a UI helper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.util.AppUiHelper;

public class TextSizeBindingImpl extends SeekBarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1, the icon, is not in this map; mapBindings finds it by a tag that the constructor
        // clears.
        sViewsWithIds.put(R.id.tvTextSize, 2);
        sViewsWithIds.put(R.id.sbTextSize, 3);
    }

    private final LinearLayout rootLayout;

    public TextSizeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private TextSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetro.memorize.views.theme.ThemeImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (com.ixnetro.memorize.views.theme.ThemeColorTextView) bindings[2]
        );
        // Clears the lookup tag on the icon after mapBindings has used it.
        this.themeIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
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
            // Bits are copied and cleared under one lock; an invalidateAll() during the work below sets 0x1
            // again, so the next pass repeats the work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full rebind; a pass with no invalidateAll() since the last one finds 0 and skips.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.setBackground(this.themeIcon, AppUiHelper.getPressedDrawableAltDark(getRoot().getContext()));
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
     * pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable can report a change; returning false marks
        // nothing dirty.
        return false;
    }
}
