/*
 * Connects the media list screen's five id-mapped views and its tagged root ConstraintLayout to
 * the toolbar-list base binding. No values are bound, so the dirty flag only records a pending
 * pass. invalidateAll sets 0x1 and schedules a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class MediaListBindingImpl extends ToolbarListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.progress, 2);
    sViewsWithIds.put(R.id.tvEmpty, 3);
    sViewsWithIds.put(R.id.rvMedia, 4);
    sViewsWithIds.put(R.id.adView, 5);
  }
  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public MediaListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0 and the ids at 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MediaListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are reordered to the base parameter order: the ad view comes from slot 5, the
    // progress bar from 2, the list from 4, the toolbar from 1 and the empty-state text from 3.
    super(bindingComponent, root, 0
        , (com.google.android.gms.ads.AdView) bindings[5]
        , (com.ixnetro.memorize.views.theme.AppProgressBar) bindings[2]
        , (com.ixnetro.memorize.views.theme.AppRecyclerViewNormal) bindings[4]
        , (com.ixnetro.memorize.views.theme.AppToolbar) bindings[1]
        , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Removes the root's binding tag before setRootTag stores this binding on the root.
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
