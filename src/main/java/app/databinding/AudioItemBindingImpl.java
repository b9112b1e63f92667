/*
 * Binds an audio row's views and paints two of them with a background derived from the position
 * value. The constructor maps the view tree into slots, clears binding tags and calls
 * invalidateAll. setPosition and invalidateAll set bits in mDirtyFlags and schedule a rebind.
 * executeBindings takes and clears those bits under the lock, then applies the backgrounds when
 * either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class AudioItemBindingImpl extends AudioItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots 3 to 6 of the bindings array; slots 0 to 2 are filled from the
   * layout's tagged views instead.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAudio, 3);
    sViewsWithIds.put(R.id.ivAudioOptions, 4);
    sViewsWithIds.put(R.id.tvAudioText, 5);
    sViewsWithIds.put(R.id.ivAudioPlay, 6);
  }
  // views
  private final android.widget.FrameLayout mboundView0;

  // bit 0x1: position set, bit 0x2: full invalidation
  private long mDirtyFlags = -1L;

  public AudioItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the tagged card, title and frame at 0, 1 and 2, and the four id-mapped views at
    // 3 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AudioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.ixnetro.memorize.views.SquareImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // The three tagged views lose their binding tags and the root is tagged with this binding.
    // invalidateAll then replaces the initial all-ones flags with 0x2 and schedules the first
    // binding pass.
    this.cardView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[2];
    this.mboundView0.setTag(null);
    this.audioTitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      // A value that is not an Integer throws ClassCastException here; any id other than 1 returns
      // false.
      setPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(java.lang.Integer Position) {
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setPosition call made during this pass sets its
    // bit again and gets its own rebind instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer position = this.position;
    // Mask 0x3 covers both a position change and a full invalidation. A null position is unboxed
    // to 0 before the color conversion.
    if ((dirtyFlags & 0x3L) != 0) {

        // The position itself is used as the color int, so a position of 3 becomes a ColorDrawable
        // with color 0x00000003.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(position)));
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.audioTitleText, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(position)));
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
