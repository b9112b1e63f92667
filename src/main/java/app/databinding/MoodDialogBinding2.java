/*
 * Binds the mood dialog layout and gives its color circle a pressed-state background. mapBindings
 * returns eight slots: the root at 0, the six id-mapped views at 2 to 7, and the circle at 1,
 * which has no id entry. The constructor calls invalidateAll, which sets bit 0x1 and schedules a
 * rebind, and executeBindings then applies the background from AppUiHelper. There are no variables
 * or observed fields, so only invalidateAll causes another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.DefaultColorImageView;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.google.android.gms.ads.AdView;

import androidx.databinding.DataBindingComponent;

import app.util.AppUiHelper;

public class MoodDialogBinding2 extends MoodDialogBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        // There is no entry for slot 1. The color circle is found by its layout binding tag rather
        // than by an id, which is why the constructor clears that tag afterwards.
        viewsWithIds.put(R.id.ivMoodClose, 2);
        viewsWithIds.put(R.id.tvMoodTitle, 3);
        viewsWithIds.put(R.id.ivMoodDone, 4);
        viewsWithIds.put(R.id.etMoodName, 5);
        viewsWithIds.put(R.id.ivColor, 6);
        viewsWithIds.put(R.id.adView, 7);
    }

    public MoodDialogBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private MoodDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (AdView) views[7]
                , (MemorizeEditText) views[5]
                , (AppCompatImageView) views[6]
                , (AppCompatImageView) views[2]
                , (AppCompatImageView) views[4]
                , (DefaultColorImageView) views[1]
                , (AppCompatTextView) views[3]
        );

        // Clears the binding tag that mapBindings used to find the circle, since the tag is only
        // needed for that lookup.
        colorCircle.setTag(null);
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so no variable id is bound.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A bit that invalidateAll sets while
            // the work below runs then stays pending for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1. Because the constructor calls it, the background is
        // applied on the first pass after construction.
        if ((dirtyFlags & 0x1L) != 0) {

            // The drawable is looked up again with the root view's context on every pass that has
            // bit 0x1 set.
            ViewBindingAdapter.setBackground(this.colorCircle,
                    AppUiHelper.getPressedDrawableAltDark(getRoot().getContext()));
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
