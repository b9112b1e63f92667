/*
 * Binds the menu order screen, which embeds two included layouts (the editor bottom options and
 * the markdown options) next to a toolbar, close icon, title, recycler and ad view. The parent
 * binding owns both child bindings and forwards pending state, invalidation and execution to them.
 * Callers can therefore treat the whole screen as one binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.google.android.gms.ads.AdView;

public class MenuOrderBinding extends EditMenuOrderDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The eight slots match the array size below. Both includes sit inside the root (slot 0),
        // and their child bindings land in slots 1 and 2, leaving slots 3 to 7 for the ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_editor_bottom_options", "layout_editor_md_options"},
            new int[] {1, 2},
            new int[] {R.layout.layout_editor_bottom_options, R.layout.layout_editor_md_options});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ivMenuOrderClose, 4);
        sViewsWithIds.put(R.id.tvMenuOrderTitle, 5);
        sViewsWithIds.put(R.id.rvMenuOrder, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }
    // views
    private final ConstraintLayout rootLayout;

    public MenuOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MenuOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is typed as MenuItemsBinding, the type EditorBinding2 extends, and slot 2 is
        // typed as IconToolbarBinding.
        super(bindingComponent, root, 2
            , (AdView) bindings[7]
            , (MenuItemsBinding) bindings[1]
            , (IconToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.ixnetro.memorize.views.theme.AppRecyclerView) bindings[6]
            , (com.ixnetro.memorize.views.theme.AppToolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Both children are registered as contained bindings before invalidateAll, which calls
        // into each of them.
        this.setContainedBinding(menuLayout);
        this.setContainedBinding(headerLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first. If they are clear, the screen still counts
        // as pending while either child has unbound changes.
        if (menuLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist here, so no id is reported as accepted.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is this binding's own flag. Each child is invalidated too, so the whole
                // tree rebinds in the next pass.
                mDirtyFlags = 0x4L;
        }
        menuLayout.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The own flags are cleared without binding anything. Then each child's pending bindings
        // run, the menu first and the header second.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(menuLayout);
        ViewDataBinding.executeBindingsOn(headerLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
