/*
 * Wires the category edit layout. The public constructor collects nine views into an array, and
 * the private one hands them to CategoryEditBaseBinding and marks everything dirty. The only
 * binding applied is the color row background, which takes the background color from AppUiHelper
 * when executeBindings runs after invalidateAll. A single dirty bit, guarded by synchronizing on
 * the instance, links invalidateAll, hasPendingBindings and executeBindings. There are no
 * variables or observed fields.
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

public class CategoryEditBinding extends CategoryEditBaseBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // Maps layout ids to array slots 2 to 8. Slots 0 and 1, the root layout and the color row,
        // have no entry here, so mapBindings fills them without an id lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCategoriesClose, 2);
        sViewsWithIds.put(R.id.tvCategoryTitle, 3);
        sViewsWithIds.put(R.id.ivCategoriesDone, 4);
        sViewsWithIds.put(R.id.etCategoryName, 5);
        sViewsWithIds.put(R.id.tvColor, 6);
        sViewsWithIds.put(R.id.ivColor, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }

    public CategoryEditBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // The count 9 sizes the bindings array: slots 0 to 8 cover the root, the color row and the
        // seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CategoryEditBinding(DataBindingComponent bindingComponent,
                                @NonNull View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[8]
                , (com.ixnetro.memorize.views.theme.MemorizeEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[6]
        );
        // The color row and the root were located without an id, so their tags are cleared once
        // they are found.
        this.colorContainer.setTag(null);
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
        if ((dirtyFlags & 0x1L) != 0) {
            // The color is read from the root view's context on every pass, so calling
            // invalidateAll again fetches it anew and repaints the row.
            ViewBindingAdapter.setBackground(this.colorContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(AppUiHelper.getBackgroundColor(getRoot().getContext())));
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
