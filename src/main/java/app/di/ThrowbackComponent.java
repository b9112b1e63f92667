package app.di;

import com.ixnetro.memorize.ui.throwback.ThrowbackActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ThrowbackActivity; DaggerAppComponent implements it and its Builder.
 */
public interface ThrowbackComponent extends AndroidInjector<ThrowbackActivity> {
  abstract class Builder extends AndroidInjector.Builder<ThrowbackActivity> {
  }
}
