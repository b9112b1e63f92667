package app.di;

import com.ixnetro.memorize.ui.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MainActivity; DaggerAppComponent implements it and its Builder.
 */
public interface MainComponent extends AndroidInjector<MainActivity> {
  abstract class Builder extends AndroidInjector.Builder<MainActivity> {
  }
}
