package app.di;

import com.ixnetro.memorize.ui.settings.SettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for SettingsActivity; DaggerAppComponent implements it and its Builder.
 */
public interface SettingsComponent extends AndroidInjector<SettingsActivity> {
  abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {
  }
}
