/*
 * Binds a pattern-unlock layout to a PatternPresenter held in the inherited viewModel field. The
 * hint text gets a ClickHandler listener with id 1, and a click on it calls onDetach on the
 * current presenter when one is set. The dirty mask uses 0x1 for setItem and 0x2 for
 * invalidateAll. executeBindings attaches the listener only on 0x2, and onClick reads the field at
 * click time, so a new presenter is picked up without reattaching anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.lock.pattern.PatternPresenter;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.pattern.PatternLockView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;
import app.callback.ClickHandler;

public class PatternUnlockBinding extends PatternLockBinding implements ClickHandler.ClickCallback {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1, the hint text, is not in this table, so mapBindings finds it by its binding tag
    // rather than by id.
    sViewsWithIds.put(R.id.tvDrawPattern, 2);
    sViewsWithIds.put(R.id.ivFingerprint, 3);
    sViewsWithIds.put(R.id.pvDrawPattern, 4);
  }

  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  private final View.OnClickListener callback1;

  private long mDirtyFlags = -1L;

  public PatternUnlockBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PatternUnlockBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (PatternLockView) bindings[4]
        , (DefaultColorTextView1) bindings[2]
        , (ThemeColorTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.hintText.setTag(null);
    setRootTag(root);
    // The single callback uses id 1, and onClick ignores the id, so any callback routed here
    // detaches the presenter.
    this.callback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 4 carries the presenter; other ids return false.
    if (4 == variableId) {
      setItem((PatternPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable PatternPresenter item) {
    this.viewModel = item;
    synchronized(this) {
      // Bit 0x1 is recorded, but executeBindings tests only 0x2, so setItem triggers a pass that
      // changes no views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final void onClick(int _internalCallbackViewId, @Nullable View view) {
    PatternPresenter viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onDetach();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: the constructor's invalidateAll stores 0x2, so the first pass attaches the
    // listener, and later setItem calls leave it in place.
    if ((dirtyFlags & 0x2L) != 0) {
        this.hintText.setOnClickListener(this.callback1);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
