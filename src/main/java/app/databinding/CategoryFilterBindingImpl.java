/*
 * Maps the category filter screen's views into the list-screen base binding: ten views are found
 * by id and the root ConstraintLayout by its binding tag. No variables or expressions are bound,
 * so after construction the only work is bookkeeping. invalidateAll sets bit 0x1 and schedules a
 * pass, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class CategoryFilterBindingImpl extends ListScreenBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id gets a fixed slot from 1 to 10 in the bindings array; slot 0 is left for the tagged
   * root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.categoryFilterToolbar, 1);
    sViewsWithIds.put(R.id.ivCategoriesClose, 2);
    sViewsWithIds.put(R.id.tvCategoryTitle, 3);
    sViewsWithIds.put(R.id.tvDate, 4);
    sViewsWithIds.put(R.id.tvMemoryCount, 5);
    sViewsWithIds.put(R.id.rvMemories, 6);
    sViewsWithIds.put(R.id.tvNoMemories, 7);
    sViewsWithIds.put(R.id.progress, 8);
    sViewsWithIds.put(R.id.fabAddMemoryInCategory, 9);
    sViewsWithIds.put(R.id.adView, 10);
  }
  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CategoryFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private CategoryFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers are reordered to match the base constructor's parameter order: for example, the
    // ad view from slot 10 comes first and the toolbar from slot 1 second. A wrong slot here would
    // show up only at runtime, as a ClassCastException or a misplaced view.
    super(bindingComponent, root, 0
        , (com.google.android.gms.ads.AdView) bindings[10]
        , (com.ixnetro.memorize.views.theme.AppToolbar) bindings[1]
        , (com.ixnetro.memorize.views.theme.AppFloatingActionButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.ixnetro.memorize.views.theme.AppProgressBar) bindings[8]
        , (com.ixnetro.memorize.views.theme.AppRecyclerViewNormal) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.ixnetro.memorize.views.theme.BlackGrayColorTextView) bindings[4]
        , (com.ixnetro.memorize.views.theme.BlackGrayColorTextView) bindings[5]
        , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[7]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every id and ignores the value.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Check if there are any pending updates.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
