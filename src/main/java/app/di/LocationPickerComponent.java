package app.di;

import com.ixnetro.memorize.ui.locationpicker.LocationPickerActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for LocationPickerActivity; DaggerAppComponent implements it and its Builder.
 */
public interface LocationPickerComponent extends AndroidInjector<LocationPickerActivity> {
  abstract class Builder extends AndroidInjector.Builder<LocationPickerActivity> {
  }
}
