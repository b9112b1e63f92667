package app.di;

import com.ixnetro.memorize.ui.stats.StatsActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for StatsActivity; DaggerAppComponent implements it and its Builder.
 */
public interface StatsComponent extends AndroidInjector<StatsActivity> {
  abstract class Builder extends AndroidInjector.Builder<StatsActivity> {
  }
}
