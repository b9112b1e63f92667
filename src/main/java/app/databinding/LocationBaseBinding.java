/*
 * Abstract base for a location-picker screen. It holds a map view, an ad banner, four floating
 * buttons, an address group, an icon, a progress bar and the address text, plus the presenter that
 * subclasses bind to. The constructor only stores the views it is handed; the presenter starts
 * null until a subclass sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.locationpicker.LocationPickerPresenter;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.MapView;

public abstract class LocationBaseBinding extends ViewDataBinding {
  /**
   * Protected so that a subclass setter can store it and then read it in click handlers and
   * bindings; it is null until set.
   */
  protected LocationPickerPresenter mPresenter;

  public final AdView adView;

  public final AppFloatingActionButton fabClose;

  public final AppFloatingActionButton fabDirections;

  public final Group groupAddressInfo;

  public final AppFloatingActionButton fabSetLocation;

  public final AppCompatImageView ivLocationIcon;

  public final AppFloatingActionButton fabMyLocation;

  public final MapView mapView;

  public final ProgressBar progress;

  public final AppCompatTextView tvAddress;

  protected LocationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppFloatingActionButton fabDirections, AppFloatingActionButton fabSetLocation,
      AppFloatingActionButton fabMyLocation, AppFloatingActionButton fabClose, Group groupAddressInfo,
      AppCompatImageView ivLocationIcon, MapView mapView, ProgressBar progress, AppCompatTextView tvAddress) {
    // Four parameters share the AppFloatingActionButton type, so a wrong argument order would
    // still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.fabDirections = fabDirections;
    this.fabSetLocation = fabSetLocation;
    this.fabMyLocation = fabMyLocation;
    this.fabClose = fabClose;
    this.groupAddressInfo = groupAddressInfo;
    this.ivLocationIcon = ivLocationIcon;
    this.mapView = mapView;
    this.progress = progress;
    this.tvAddress = tvAddress;
  }
}
