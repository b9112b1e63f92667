/*
 * Binds a list layout with a ConstraintLayout root to the ProgressListBaseBinding view fields and
 * accepts one variable, a CategoryPresenter, through setVariable. The constructor maps four view
 * slots, passes three to the base class and ends with invalidateAll(), which sets a dirty bit and
 * requests a rebind. executeBindings() binds no expressions and only clears the bits, so
 * hasPendingBindings() turns false after each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

import app.category.CategoryPresenter;

public class CategoriesBindingImpl extends ProgressListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvCategories, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.tvEmpty, 3);
    }

    private final ConstraintLayout rootLayout;

    public CategoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root layout; slots 1 to 3 come from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private CategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetro.memorize.views.theme.AppProgressBar) bindings[2]
            , (com.ixnetro.memorize.views.theme.AppRecyclerViewNormal) bindings[1]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 4 is taken; any other id returns false, so the caller can tell the variable was
        // not consumed here.
        if (4 == variableId) {
            // The cast throws ClassCastException if a value of another type arrives with id 4.
            setViewModel((app.category.CategoryPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the given variable to the given value
     *
     * @param viewModel The variable to set
     */
    public void setViewModel(CategoryPresenter viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 alone; any nonzero value makes hasPendingBindings() report pending work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Starts with every bit set once the base constructor returns; the constructor's
     * invalidateAll() then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no observable is registered and
        // there is never a change to report.
        return false;
    }
}
