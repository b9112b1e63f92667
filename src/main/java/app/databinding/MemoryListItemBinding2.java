/*
 * Binds one MemoryItem to a list row. setItem stores the item and marks bit 0x1 dirty, and
 * executeBindings reads every display value from the item in one pass and pushes text, visibility,
 * colors and the icon to the row's views and to the included multi-select bar. Bit 0x2, set by
 * invalidateAll, also reapplies the pressed-state background of the outer ConstraintLayout. Slots
 * come from binding tags alone, with no id table: 0 is the outer layout, 1–7 are the bound views
 * and 8 is the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

public class MemoryListItemBinding2 extends MemoryListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  private final LayoutMultiselectBinding multiSelectBar;

  private long dirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The multi-select layout is included directly under slot 0 and takes slot 8, the last of the
    // nine.
    sIncludes.setIncludes(0, new String[] {"layout_multiselect"}, new int[] {8}, new int[] {R.layout.layout_multiselect});
    sViewsWithIds = null;
  }

  public MemoryListItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MemoryListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (com.ixnetro.memorize.views.theme.ListItemMainTextView2) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (com.ixnetro.memorize.views.theme.BlackGrayColorTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // Each tagged view has its binding marker cleared once mapBindings has used it to find the
    // view.
    this.root.setTag(null);
    this.ivIcon.setTag(null);
    this.cardView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.multiSelectBar = (app.databinding.LayoutMultiselectBinding) bindings[8];
    setContainedBinding(this.multiSelectBar);
    this.tvTitle.setTag(null);
    this.tvDate.setTag(null);
    this.tvCount.setTag(null);
    this.tvSubtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 2 is the item. Any other id returns false, meaning the layout has no such
    // variable.
    if (2 == variableId) {
      setItem((MemoryItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(MemoryItem item) {
    // Only bit 0x1 is added and the pressed background bit 0x2 is left alone, so that background
    // is not rebuilt for each new item.
    this.memoryItem = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers of property id 2, the same id setVariable accepts, and then schedules the
    // rebind.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MemoryItem item = this.memoryItem;
    java.lang.String itemImagePath = null;
    java.lang.CharSequence itemConvertedPreviewText = null;
    int itemCategoryColorVisibility = 0;
    int itemPhotoVisibility = 0;
    java.lang.String itemDateTimeline = null;
    int itemDateVisibility = 0;
    int itemCategoryColorMetadata = 0;
    java.lang.String itemDayTime = null;
    int itemDateBackground = 0;
    java.lang.String itemPhotoCountText = null;
    int itemPhotoCountVisibility = 0;
    android.graphics.drawable.Drawable drawableToDrawable = null;
    android.graphics.drawable.Drawable drawableToDrawable1 = null;

    // Mask 0x3 covers both a new item and a full invalidate. For example, right after construction
    // the flags are 0x2, so this block reads the item. After a later setItem they are 0x1, so this
    // block runs but the pressed background below is skipped.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item the locals keep their defaults: null text and image path, and 0 for
        // visibilities and colors. A visibility of 0 is View.VISIBLE and a color of 0 is fully
        // transparent.
        if (item != null) {
          // read item.imagePath
          itemImagePath = item.getImagePath();
          // read item.getConvertedPreviewText(getRoot().getContext())
          itemConvertedPreviewText = item.getConvertedPreviewText(getRoot().getContext());
          // read item.categoryColorVisibility
          itemCategoryColorVisibility = item.getCategoryColorVisibility();
          // read item.photoVisibility
          itemPhotoVisibility = item.getPhotoVisibility();
          // read item.dateVisibility
          itemDateVisibility = item.getDateVisibility();
          // read item.categoryColorMetadata
          itemCategoryColorMetadata = item.getCategoryColorMetadata();
          // read item.dateTimeline
          itemDateTimeline = item.getDateTimeline();
          // read item.dayTime
          itemDayTime = item.getDayTime();
          // read item.dateBackground
          itemDateBackground = item.getDateBackground();
          // read item.photoCountText
          itemPhotoCountText = item.getPhotoCountText();
          // read item.photoCountVisibility
          itemPhotoCountVisibility = item.getPhotoCountVisibility();
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // This view takes its visibility from categoryColorVisibility and, further down, a
        // ColorDrawable of categoryColorMetadata as its background; the same color is reused as
        // tvDate's text color.
        this.root.setVisibility(itemCategoryColorVisibility);
        com.ixnetro.memorize.data.model.memory.MemoryItemKt.setImageResource(this.ivIcon, itemImagePath);
        this.cardView.setVisibility(itemPhotoVisibility);
        // The include receives the item even when it is null, so the multi-select bar always
        // follows the current row.
        this.multiSelectBar.setItem(item);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemConvertedPreviewText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemDayTime);
        this.tvDate.setTextColor(itemCategoryColorMetadata);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, itemDateTimeline);
        this.tvCount.setVisibility(itemDateVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemPhotoCountText);
        this.tvSubtitle.setVisibility(itemPhotoCountVisibility);
      // Converters wraps both int colors in a ColorDrawable before they are set, so each bind
      // allocates fresh drawables.
      drawableToDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(itemCategoryColorMetadata);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, drawableToDrawable);
      drawableToDrawable1 = androidx.databinding.adapters.Converters.convertColorToDrawable(itemDateBackground);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvCount, drawableToDrawable1);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, app.util.AppUiHelper.getPressedDrawable(getRoot().getContext()));
    }
    // Runs after this row's own views, so the include's pending work is flushed within this same
    // call.
    ViewDataBinding.executeBindingsOn(multiSelectBar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A row whose own flags are clear still reports pending while the include has pending work.
    if (multiSelectBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    multiSelectBar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
