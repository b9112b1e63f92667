/*
 * Abstract data-binding holder for a layout that pairs an AdView with a settings panel; the
 * constructor stores the views a subclass resolves, and the nested FilterOptionsBinding exposes
 * that panel's own views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di.settings.SettingsPresenter;

import com.google.android.gms.ads.AdView;

public abstract class AdContainerBinding extends ViewDataBinding {
  public final AdView adView;

  public final ConstraintLayout container;

  public final FilterOptionsBinding settingsBinding;

  public final View divider;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass writes a SettingsPresenter
   * into it.
   */
  protected SettingsPresenter viewModel;

  protected AdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ConstraintLayout container, FilterOptionsBinding settingsBinding,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.container = container;
    this.settingsBinding = settingsBinding;
    this.divider = divider;
  }
}
