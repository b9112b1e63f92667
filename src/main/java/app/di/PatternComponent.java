package app.di;

import com.ixnetro.memorize.ui.lock.pattern.PatternActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for PatternActivity; DaggerAppComponent implements it and its Builder.
 */
public interface PatternComponent extends AndroidInjector<PatternActivity> {
  abstract class Builder extends AndroidInjector.Builder<PatternActivity> {
  }
}
