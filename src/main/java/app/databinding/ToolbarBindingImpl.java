/*
 * Binds a layout whose only view is its AppToolbar root and accepts an EditPresenter under
 * variable id 5. mapBindings reads nothing but the root into slot 0. setViewModel stores the
 * presenter, and executeBindings clears the flags without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import editor.EditPresenter;

import com.ixnetro.memorize.views.theme.AppToolbar;

public class ToolbarBindingImpl extends ToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // With no id table, mapBindings finds views only by binding tags, and here that is just
        // the root.
        viewsWithIds = null;
    }

    private long dirtyFlags = -1;

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppToolbar) bindings[0]);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This layout's variable uses id 5, while the other bindings in this package accept 4;
        // passing 4 here returns false.
        if (5 == variableId) {
            setViewModel(((EditPresenter) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EditPresenter viewModel) {
        // Nothing in executeBindings reads the presenter, so it is stored without marking a flag
        // or requesting a rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // No flag is tested, so the flags are just reset rather than copied first.
        synchronized (this) {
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
            // Marks the binding as pending until the next executeBindings, which changes no view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always reports no change.
        return false;
    }
}
