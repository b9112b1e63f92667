package app.di;

import com.ixnetro.memorize.ui.favorites.FavoritesActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for FavoritesActivity; DaggerAppComponent implements it and its Builder.
 */
public interface FavoritesComponent extends AndroidInjector<FavoritesActivity> {
  abstract class Builder extends AndroidInjector.Builder<FavoritesActivity> {
  }
}
