/*
 * Builds the image viewer binding from an inflated view tree. The public constructor has
 * mapBindings collect nine slots, with the root at 0 and the eight id-mapped views at 1 to 8, and
 * the private constructor casts them into the base class fields. The layout has no expressions, so
 * the flag methods only track whether a rebind was requested: invalidateAll sets a bit and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.MemorizeViewPager;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.google.android.gms.ads.AdView;

import androidx.databinding.DataBindingComponent;

public class ImageViewerBinding extends ImageViewerBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. These slot numbers are
     * the indexes the private constructor casts, so changing one here means changing the matching
     * cast, and each must stay below the count of 9.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.imagePager, 1);
        viewsWithIds.put(R.id.flOptions, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.ivImageBack, 4);
        viewsWithIds.put(R.id.tvImageTitle, 5);
        viewsWithIds.put(R.id.ivImageShare, 6);
        viewsWithIds.put(R.id.ivImageDownload, 7);
        viewsWithIds.put(R.id.adView, 8);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long dirtyFlags = -1;


    public ImageViewerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private ImageViewerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Order follows ImageViewerBaseBinding's constructor: views[8] adView, views[2]
        // flOptions, then pager, back, download, share, toolbar and title.
        super(bindingComponent, root, 0
                , (AdView) views[8]
                , (FrameLayout) views[2]
                , (MemorizeViewPager) views[1]
                , (AppCompatImageView) views[4]
                , (AppCompatImageView) views[7]
                , (AppCompatImageView) views[6]
                , (AppToolbar) views[3]
                , (AppCompatTextView) views[5]
        );

        rootLayout = (FrameLayout) views[0];
        // Clears the marker tag that the layout put on the root for mapBindings. Once mapping is
        // done the tag is no longer needed, and code that reads getTag on the root sees null.
        rootLayout.setTag(null);

        // Attaches this binding to the root view so the library can look it up from the view
        // later, for example through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    protected void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings, so a write to the flags and
        // a read of them never interleave.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
