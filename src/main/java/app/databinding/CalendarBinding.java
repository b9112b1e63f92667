/*
 * Binds the calendar screen layout onto the ScreenBaseBinding fields without any variables. The
 * static table maps nine view ids to slots 1–9, the public constructor has mapBindings fill a
 * ten-slot array from the inflated root, and the private constructor hands those slots to the
 * parent. The dirty flags only let hasPendingBindings report one pending bind after construction;
 * executeBindings clears them and sets no view state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class CalendarBinding extends ScreenBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x1, so
   * hasPendingBindings reports true from the start.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.calendarToolbar, 1);
    sViewsWithIds.put(R.id.ivCalendarFilterClose, 2);
    sViewsWithIds.put(R.id.tvCalendarFilterTitle, 3);
    sViewsWithIds.put(R.id.tvDate, 4);
    sViewsWithIds.put(R.id.tvMemoryCount, 5);
    sViewsWithIds.put(R.id.rvMemories, 6);
    sViewsWithIds.put(R.id.tvNoMemories, 7);
    sViewsWithIds.put(R.id.progress, 8);
    sViewsWithIds.put(R.id.adView, 9);
  }

  public CalendarBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: index 0 is the root ConstraintLayout, which has no entry in the id table and is
    // found by its layout tag, and indexes 1–9 follow the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (com.google.android.gms.ads.AdView) bindings[9]
        , (com.ixnetro.memorize.views.theme.AppToolbar) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.ixnetro.memorize.views.theme.AppProgressBar) bindings[8]
        , (com.ixnetro.memorize.views.theme.AppRecyclerViewNormal) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.ixnetro.memorize.views.theme.BlackGrayColorTextView) bindings[4]
        , (com.ixnetro.memorize.views.theme.BlackGrayColorTextView) bindings[5]
        , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tag drops the marker mapBindings used to find this view; setRootTag then tags
    // the inflated root with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is accepted and ignored.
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
