/*
 * Binds a font list row, a ConstraintLayout root holding a name text, an applied-status image and
 * an options image, to the fields declared in ItemCardBinding. The view tree is mapped once into
 * four slots. The only binding work is giving the root a pressed-dark background, which happens
 * when invalidateAll has set bit 1 and executeBindings next runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.util.AppUiHelper;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.DefaultColorImageView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.ixnetro.memorize.views.theme.ThemeImageView;

public class FontItemBinding extends ItemCardBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, passed up as layoutRoot; slots 1 to 3 come from these ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvFontName, 1);
        sViewsWithIds.put(R.id.ivAppliedStatus, 2);
        sViewsWithIds.put(R.id.ivFontOptions, 3);
    }

    public FontItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private FontItemBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (ConstraintLayout) objArr[0],
                (ThemeImageView) objArr[2]
                , (DefaultColorImageView) objArr[3]
                , (DefaultColorTextView2) objArr[1]);
        this.layoutRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for any id and stores nothing; the row has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Nothing else in this class sets bits, so the background is installed only after
        // invalidateAll, including the call the constructor makes.
        if ((j & 1) != 0) {
            ViewBindingAdapter.setBackground(this.layoutRoot, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
