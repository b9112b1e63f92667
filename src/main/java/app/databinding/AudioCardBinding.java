/*
 * Binds a card layout's root card, two image views and a label to the CardItemBinding fields, and
 * gives both image views a pressed-state background. The constructor finds the views through
 * mapBindings and clears their tags. It then calls invalidateAll, which sets dirty bit 1 and
 * requests a rebind, and executeBindings later consumes that bit. There are no variables or
 * observable fields, so that single background pass is all the binding does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.AppUiHelper;
import com.ixnetro.memorize.R;

public class AudioCardBinding extends CardItemBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The label is found by its id and lands in slot 3 of the four-slot array that mapBindings
        // fills, matching the cast in the private constructor.
        sViewsWithIds.put(R.id.tvAudioLabel, 3);
    }

    {
        // All bits are set until the constructor's invalidateAll narrows the mask to 1.
        this.mDirtyFlags = -1;
    }

    public AudioCardBinding(@androidx.annotation.NonNull final DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, AudioCardBinding.sIncludes, AudioCardBinding.sViewsWithIds));
    }

    private AudioCardBinding(final DataBindingComponent bindingComponent, final View view, final Object[] objects) {
        super(bindingComponent, view, 0, (CardView) objects[0], (AppCompatImageView) objects[1], (AppCompatImageView) objects[2], (AppCompatTextView) objects[3]);
        this.card.setTag((Object) null);
        this.imageView1.setTag((Object) null);
        this.imageView2.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 comes only from invalidateAll, so the backgrounds are applied after construction
        // or after a full invalidate.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            // pressed-state background for both icons
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView1, AppUiHelper.getPressedDarkDrawable(this.getRoot().getContext()));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView2, AppUiHelper.getPressedDarkDrawable(this.getRoot().getContext()));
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
