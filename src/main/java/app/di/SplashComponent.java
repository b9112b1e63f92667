package app.di;

import com.ixnetro.memorize.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for SplashActivity; DaggerAppComponent implements it and its Builder.
 */
public interface SplashComponent extends AndroidInjector<SplashActivity> {
  abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
  }
}
