/*
 * Binds the location-picker layout to a LocationPickerPresenter. Three floating buttons forward
 * clicks to the presenter, and the presenter's primary colour tints the location icon and fills
 * the progress and address backgrounds. The dirty mask has two bits: setPresenter sets 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the mask under the lock, attaches the
 * listeners only on 0x2, and recolours on either bit. Clicks reach onClick through ClickHandler
 * objects carrying ids 1 to 3, and onClick reads the presenter at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;
import app.locationpicker.LocationPickerPresenter;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.MapView;
import app.callback.ClickHandler;

public class LocationDetailBinding extends LocationBaseBinding implements ClickHandler.ClickCallback {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views without expressions are found by id in slots 7 to 10; the others fill slots 1 to 6,
    // and the root takes slot 0.
    sViewsWithIds.put(R.id.adView, 7);
    sViewsWithIds.put(R.id.mapView, 8);
    sViewsWithIds.put(R.id.fabMyLocation, 9);
    sViewsWithIds.put(R.id.groupAddressInfo, 10);
  }

  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Each callback is a ClickHandler tied to this binding with a fixed id that selects a branch in
   * onClick.
   */
  private final View.OnClickListener callback2;

  private final View.OnClickListener callback3;

  private final View.OnClickListener callback1;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public LocationDetailBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LocationDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AdView) bindings[7]
        , (AppFloatingActionButton) bindings[6]
        , (AppFloatingActionButton) bindings[5]
        , (AppFloatingActionButton) bindings[9]
        , (AppFloatingActionButton) bindings[1]
        , (Group) bindings[10]
        , (AppCompatImageView) bindings[2]
        , (MapView) bindings[8]
        , (ProgressBar) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    this.fabDirections.setTag(null);
    this.fabSetLocation.setTag(null);
    this.fabClose.setTag(null);
    this.ivLocationIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progress.setTag(null);
    this.tvAddress.setTag(null);
    setRootTag(root);
    // The callbacks are created before invalidateAll so they exist when the first binding pass
    // attaches them.
    this.callback2 = new ClickHandler(this, 2);
    this.callback3 = new ClickHandler(this, 3);
    this.callback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 4 is the presenter variable; any other id is rejected with false.
    if (4 == variableId) {
      setPresenter((LocationPickerPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable LocationPickerPresenter presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses to read and clear the mask, so the
      // update is not lost between that read and clear.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final void onClick(int _internalCallbackViewId, @Nullable View view) {
    // Id 1 belongs to fabClose, 2 to fabSetLocation and 3 to fabDirections, as wired in
    // executeBindings. Each branch reads the presenter once and skips the call when it is null.
    switch(_internalCallbackViewId) {
      case 1: {
        LocationPickerPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onSearchClick(view);
        }
        break;
      }
      case 2: {
        LocationPickerPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onCurrentLocationClick(view);
        }
        break;
      }
      case 3: {
        LocationPickerPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onEditLocationClick(view);
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelGetPrimaryColor = 0;
    // Held as BaseViewModel because only getPrimaryColor is read from it here.
    BaseViewModel presenter = mPresenter;

    // Example: after setPresenter alone the mask is 0x1, so the colour is read and applied but the
    // listeners are not reattached. With no presenter the colour is 0.
    if ((dirtyFlags & 0x3L) != 0) {
        // read presenter != null ? presenter.getPrimaryColor() : 0
        viewModelGetPrimaryColor = (presenter != null) ? presenter.getPrimaryColor() : 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.fabDirections.setOnClickListener(this.callback3);
      this.fabSetLocation.setOnClickListener(this.callback2);
      this.fabClose.setOnClickListener(this.callback1);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // tint the icon and colour the progress and address backgrounds
        if (ViewDataBinding.getBuildSdkInt() >= 21) {
            this.ivLocationIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelGetPrimaryColor));
        }
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.progress, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelGetPrimaryColor));
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAddress, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelGetPrimaryColor));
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
