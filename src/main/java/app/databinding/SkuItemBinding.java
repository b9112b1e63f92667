/*
 * Wires an item row. The constructor fills a five-slot array, passes four views to
 * SkuItemBaseBinding and keeps the root LinearLayout itself. The only bindings are two backgrounds
 * taken from AppUiHelper with the root's context: a pressed drawable on the action button and a
 * color drawable on the row. There are no variables or observed fields, so after the first pass
 * nothing changes until invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.ViewBindingAdapter;
import com.ixnetro.memorize.R;
import app.util.AppUiHelper;

public class SkuItemBinding extends SkuItemBaseBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The value -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by id. The action button in slot 1 and the root in slot 0 have no
        // entry, and their tags are cleared after lookup.
        sViewsWithIds.put(R.id.ivPurchase, 2);
        sViewsWithIds.put(R.id.tvSkuName, 3);
        sViewsWithIds.put(R.id.tvSkuDescription, 4);
    }

    public SkuItemBinding(@NonNull DataBindingComponent bindingComponent,
                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SkuItemBinding(DataBindingComponent bindingComponent,
                           @NonNull View root,
                           Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixnetro.memorize.views.theme.AppFloatingActionButton) bindings[1]
                , (com.ixnetro.memorize.views.theme.DefaultColorImageView) bindings[2]
                , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[4]
                , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[3]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Holds no variables, so it reports true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor's invalidateAll sets 0x1, so the first pass applies both
        // backgrounds and leaves the flags at 0. A later pass with no new invalidateAll finds 0
        // and skips both backgrounds.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, AppUiHelper.getPressedDrawableAltDark(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(AppUiHelper.getBackgroundColor(getRoot().getContext())));
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
