/*
 * Abstract holder for the main drawer: an ad view, the drawer layout and its navigation view,
 * stored from the constructor into final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.di.main.MemoryEditorPresenter;

import com.ixnetro.memorize.views.AppDrawerLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

public abstract class MainDrawerBinding extends ViewDataBinding {
  public final AdView adView;

  public final AppDrawerLayout drawerLayout;

  public final NavigationView navigationView;

  /**
   * Not assigned by the constructor, and no setter is declared here, so it stays null unless a
   * subclass sets it.
   */
  protected MemoryEditorPresenter viewModel;

  protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppDrawerLayout drawerLayout, NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }
}
