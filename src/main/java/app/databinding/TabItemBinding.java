/*
 * Binds a tab item layout onto GridItemBinding's fields with no variables. mapBindings fills four
 * slots: the root FrameLayout at 0 and, from the id table, the icon, title and order icon at 1–3.
 * The flag logic only marks one pending bind after construction; executeBindings sets no view
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class TabItemBinding extends GridItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivTabIcon, 1);
    sViewsWithIds.put(R.id.tvTabTitle, 2);
    sViewsWithIds.put(R.id.ivTabOrderIcon, 3);
  }

  public TabItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Argument order follows the parent's parameters, not the slot numbers, so slot 3 comes before
    // slot 2 here.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (com.ixnetro.memorize.views.theme.DefaultColorImageView) bindings[1]
        , (com.ixnetro.memorize.views.theme.DefaultColorImageView) bindings[3]
        , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[2]
        );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is accepted and ignored.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Bit 0x1 is only a pending marker; executeBindings clears it without reading it.
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
