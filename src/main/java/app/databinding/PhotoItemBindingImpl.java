/*
 * Maps a photo item layout into PhotoItemBinding. The photo and selection views are found by id,
 * and the MaterialCardView root is kept privately. There are no bound values, so a bind only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.SquareImageView;
import com.google.android.material.card.MaterialCardView;

public class PhotoItemBindingImpl extends PhotoItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The photo view goes to slot 1 and the selection marker to slot 2; slot 0 is the root
        // from its binding tag.
        viewsWithIds.put(R.id.ivPhoto, 1);
        viewsWithIds.put(R.id.ivSelect, 2);

    }


    /**
     * The card root is held only here, since the superclass exposes just the two inner views.
     */
    private final MaterialCardView cardView;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1;

    public PhotoItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The three slots hold the root and the two views listed in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private PhotoItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (SquareImageView) bindings[1], (AppCompatImageView) bindings[2]
        );
        this.cardView = (MaterialCardView) bindings[0];
        // Clears the binding marker that mapBindings read from the root.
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
        // This pass only consumes the flag, so hasPendingBindings is false after the first bind.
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
            // A full invalidation is the only kind of change tracked, so one bit is enough.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
