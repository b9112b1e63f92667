/*
 * Concrete binding for a tag layout that maps the TagLayout root and two tag text views by id and
 * keeps no bound variables. executeBindings therefore writes nothing, and the dirty flag only
 * records whether a bind pass is outstanding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.TagLayout;
import com.ixnetro.memorize.views.theme.TagTextView;

public class TagLayoutBinding extends TagTextBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    /**
     * Slots 1 and 2 come from the tag title and tag count ids, and slot 0 is the TagLayout root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
            VIEW_IDS.put(R.id.tvTagTitle, 1);
            VIEW_IDS.put(R.id.tvTagCount, 2);
    }
    
    private final TagLayout rootLayout;
    
    private long dirtyFlags = -1L;

    public TagLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private TagLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TagTextView) bindings[2]
            , (TagTextView) bindings[1]
        );

        this.rootLayout = ((TagLayout) bindings[0]);

        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, and the value is never stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag.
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
                // Sets a pending bit, so hasPendingBindings reports true until the requested pass
                // runs executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
