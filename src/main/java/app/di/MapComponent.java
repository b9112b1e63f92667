package app.di;

import com.ixnetro.memorize.ui.map.MapActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MapActivity; DaggerAppComponent implements it and its Builder.
 */
public interface MapComponent extends AndroidInjector<MapActivity> {
  abstract class Builder extends AndroidInjector.Builder<MapActivity> {
  }
}
