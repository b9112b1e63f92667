/*
 * Binds the font-size dialog layout onto TextSizeDialogBinding's fields and drives four included
 * list-text-size bindings nested in it. mapBindings fills fifteen slots: 0–2 are the scroll view,
 * list container and inner ConstraintLayout, 3–6 are the includes placed inside slot 1, and 7–14
 * are the views named in the id table. The only state this class binds itself is the pressed-state
 * background on the inner layout. Every execute, pending check and invalidate is also forwarded to
 * the four includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class FontSizeDialogBinding extends TextSizeDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ScrollView scrollView;

  private final LinearLayout listContainer;

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // The includes are declared under slot 1, the LinearLayout, and take slots 3 to 6. All four
    // inflate the same layout, so they differ only by the slot each one lands in.
    sIncludes.setIncludes(1, new String[] {"layout_list_text_size", "layout_list_text_size", "layout_list_text_size", "layout_list_text_size"}, new int[] {3, 4, 5, 6}, new int[] {R.layout.layout_list_text_size, R.layout.layout_list_text_size, R.layout.layout_list_text_size, R.layout.layout_list_text_size});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.ivListFontSizeClose, 8);
    sViewsWithIds.put(R.id.adView, 9);
    sViewsWithIds.put(R.id.textDate, 10);
    sViewsWithIds.put(R.id.llMemory, 11);
    sViewsWithIds.put(R.id.ivMemory, 12);
    sViewsWithIds.put(R.id.textMain, 13);
    sViewsWithIds.put(R.id.textMetadataTags, 14);
  }

  public FontSizeDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FontSizeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The 4 is the local field count passed to the base class. Argument order decides which
    // include slot fills which option field in the parent: slots 3, 5, 4 and 6 appear in that
    // order.
    super(bindingComponent, root, 4
        , (com.google.android.gms.ads.AdView) bindings[9]
        , (app.databinding.SeekBarBaseBinding) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (app.databinding.SeekBarBaseBinding) bindings[5]
        , (app.databinding.SeekBarBaseBinding) bindings[4]
        , (app.databinding.SeekBarBaseBinding) bindings[6]
        , (com.ixnetro.memorize.views.theme.BlackGrayColorTextView) bindings[10]
        , (com.ixnetro.memorize.views.theme.ListItemMainTextView2) bindings[13]
        , (com.ixnetro.memorize.views.theme.ThemeColorTextView) bindings[14]
        , (com.ixnetro.memorize.views.theme.AppToolbar) bindings[7]
        );
    // Registering each include as contained routes its rebind requests through this binding, so
    // the whole dialog executes in one pass.
    setContainedBinding(this.optionFirst);
    setContainedBinding(this.optionSecond);
    setContainedBinding(this.optionThird);
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.listContainer = (android.widget.LinearLayout) bindings[1];
    this.listContainer.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.rootLayout.setTag(null);
    setContainedBinding(this.optionFourth);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Bit 0x10 is set only by invalidateAll and by the all-ones initial value, so the background
    // drawable is rebuilt on a full refresh, not when an include changes.
    if ((dirtyFlags & 0x10L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, app.util.AppUiHelper.getPressedDrawable(getRoot().getContext()));
    }
    // Each include is executed after this binding's own views, in the order first, third, second,
    // fourth.
    ViewDataBinding.executeBindingsOn(optionFirst);
    ViewDataBinding.executeBindingsOn(optionThird);
    ViewDataBinding.executeBindingsOn(optionSecond);
    ViewDataBinding.executeBindingsOn(optionFourth);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Any include with pending work makes the whole dialog report pending, even when this
    // binding's own flags are clear.
    if (optionFirst.hasPendingBindings()) {
        return true;
    }
    if (optionThird.hasPendingBindings()) {
        return true;
    }
    if (optionSecond.hasPendingBindings()) {
        return true;
    }
    if (optionFourth.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the flags rather than adding to them; 0x10 is the only bit this binding
      // uses.
      dirtyFlags = 0x10L;
    }
    optionFirst.invalidateAll();
    optionThird.invalidateAll();
    optionSecond.invalidateAll();
    optionFourth.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
