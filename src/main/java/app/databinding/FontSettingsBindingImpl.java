/*
 * Builds the font settings binding from the inflated view tree and paints the two font titles with
 * a pressed-state dark background. Eight views are found by id at slots 3 to 10, while the root
 * and the two titles are found by binding tags at slots 0 to 2. The constructor ends with
 * invalidateAll, so the first executeBindings applies the backgrounds; only invalidateAll sets the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class FontSettingsBindingImpl extends FontSettingsBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.ivFontsClose, 4);
    sViewsWithIds.put(R.id.ivFontsDone, 5);
    sViewsWithIds.put(R.id.adView, 6);
    sViewsWithIds.put(R.id.rgReaderFont, 7);
    sViewsWithIds.put(R.id.tvReaderFontPreview, 8);
    sViewsWithIds.put(R.id.rgEditorFont, 9);
    sViewsWithIds.put(R.id.tvEditorFontPreview, 10);
  }

  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FontSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FontSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, not slot order: editorFontGroup is slot 9
    // (rgEditorFont), readerFontGroup is slot 7 (rgReaderFont), readerFontTitle is slot 2 and
    // editorFontTitle is slot 1.
    super(bindingComponent, root, 0
        , (com.google.android.gms.ads.AdView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.RadioGroup) bindings[9]
        , (android.widget.RadioGroup) bindings[7]
        , (com.ixnetro.memorize.views.theme.AppToolbar) bindings[3]
        , (com.ixnetro.memorize.views.theme.ThemeGrayTextView) bindings[2]
        , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[10]
        , (com.ixnetro.memorize.views.theme.ThemeGrayTextView) bindings[1]
        , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[8]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the tagged views get their tags cleared; the id-mapped views carry no binding tag.
    this.readerFontTitle.setTag(null);
    this.editorFontTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every id and ignores the value; this binding declares no variables to store.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs only when bit 0x1 is set, which happens only through invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.readerFontTitle, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editorFontTitle, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Check if there are any pending updates.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
