/*
 * Binds a single multi-select icon, which is itself the layout root, to a MemoryItem. setItem
 * marks bit 1 and requests a rebind, and invalidateAll marks bit 2. In a pass, bit 2 gives the
 * icon a card background and, on API 21 and up, a tint in the background color; either bit applies
 * the item's multi-select visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.util.AppUiHelper;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

public class MemorySelectionItemBinding extends LayoutMultiselectBinding {
    private static final SparseIntArray sViewsWithIds = null;
    private static final IncludedLayouts sIncludes = null;
    private long mDirtyFlags = -1;

    public MemorySelectionItemBinding(DataBindingComponent component, View view) {
        // One slot: with no id map, mapBindings returns only the root, which is the icon itself.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private MemorySelectionItemBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (AppCompatImageView) objArr[0]);
        this.iconImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 != variableId) {
            return false;
        }
        setItem((MemoryItem) variable);
        return true;
    }

    @Override
    public void setItem(MemoryItem memoryItem) {
        this.item = memoryItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers are notified of property 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MemoryItem memoryItem = this.item;
        // Defaults to 0, View.VISIBLE, which is applied when the item is null; e.g. right after
        // construction the flags are 2 and no item is set, so the icon is made visible.
        int mutliSelectVisibility = 0;

        // bit 1: item changed, bit 2: full rebind
        long j2 = 3 & j;
        if (j2 != 0 && memoryItem != null) {
            mutliSelectVisibility = memoryItem.getMultiSelectVisibility();
        }
        if ((j & 2) != 0) {
            ViewBindingAdapter.setBackground(this.iconImage, AppUiHelper.getCardDrawable(getRoot().getContext()));

            // ImageView.setImageTintList exists only from API 21, so older builds keep the
            // untinted image.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(Converters.convertColorToColorStateList(AppUiHelper.getBackgroundColor(getRoot().getContext())));
            }
        }

        if (j2 != 0) {
            this.iconImage.setVisibility(mutliSelectVisibility);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
