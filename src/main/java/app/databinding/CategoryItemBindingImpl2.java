/*
 * Maps a category card layout into CardItemBinding2's fields. The card root comes from slot 0, and
 * the category text, count text and default image are found by id. The layout binds no values, so
 * executeBindings only clears the dirty flags and never touches a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class CategoryItemBindingImpl2 extends CardItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The numbers are slots in the array returned by mapBindings; the tvCategory view, for
        // example, is read from slot 1.
        viewsWithIds.put(R.id.tvCategory, 1);
        viewsWithIds.put(R.id.tvCatEntCount, 2);
        viewsWithIds.put(R.id.ivCategoryDefault, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1;

    public CategoryItemBindingImpl2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private CategoryItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order: the card from slot 0, then the
        // image from slot 3, the count text from slot 2 and the category text from slot 1.
        super(bindingComponent, root, 0
                , (CardView) bindings[0], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]
        );
        // Removes the binding marker that mapBindings read from the card root.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, this pass only consumes the flags, so hasPendingBindings turns false
        // after the first bind.
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough here because a full invalidation is the only kind of change
            // this binding tracks.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
