/*
 * Builds the weather sheet binding and gives its icon and six text views pressed-state
 * backgrounds. Three views are found by id at slots 8 to 10; the other eight, including the root
 * BottomSheetBgLinearLayout, are found by binding tags at slots 0 to 7. The constructor clears
 * those tags, tags the root and calls invalidateAll. The resulting pass in executeBindings applies
 * every background, and no variable exists that could trigger another.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class WeatherSheetBindingImpl extends WeatherSheetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only these three views are found by id; the rest must carry binding tags in the layout for
   * mapBindings to fill their slots.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textDescriptionLocation, 8);
    sViewsWithIds.put(R.id.flWeather, 9);
    sViewsWithIds.put(R.id.textDescriptionWeather, 10);
  }
  // views
  private final com.ixnetro.memorize.views.theme.BottomSheetBgLinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public WeatherSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven slots, 0 to 10, matching the highest slot in use.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private WeatherSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base parameter order. weatherTitle takes slot 8, the view with id
    // textDescriptionLocation, and weatherDescription takes slot 10, id textDescriptionWeather.
    // textViewOnMap to textRemoveLocation come from slots 3, 6, 4 and 2.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[9]
        , (com.ixnetro.memorize.views.theme.ThemeImageView) bindings[1]
        , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[5]
        , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[8]
        , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[10]
        , (com.ixnetro.memorize.views.theme.ThemeColorTextView) bindings[7]
        , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[3]
        , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[6]
        , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[4]
        , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[2]
        );
    // Clears the binding tag on each of the eight tagged views, slots 0 to 7; the id-mapped views
    // at 8 to 10 are left alone.
    this.weatherIcon.setTag(null);
    this.mboundView0 = (com.ixnetro.memorize.views.theme.BottomSheetBgLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.locationText.setTag(null);
    this.sheetLayoutBase.setTag(null);
    this.textViewOnMap.setTag(null);
    this.textSelectLocation.setTag(null);
    this.textPreviousLocations.setTag(null);
    this.textRemoveLocation.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flags with 0x1 and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every id and ignores the value.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Bit 0x1 is only set by invalidateAll, so these backgrounds are applied on construction and
    // on any later full invalidation.
    if ((dirtyFlags & 0x1L) != 0) {

        // The icon uses the alt dark pressed drawable, while all six text views use the dark one;
        // each call fetches its drawable with the root view's context.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.weatherIcon, app.util.AppUiHelper.getPressedDrawableAltDark(getRoot().getContext()));
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.locationText, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sheetLayoutBase, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textViewOnMap, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textSelectLocation, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textPreviousLocations, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textRemoveLocation, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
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
