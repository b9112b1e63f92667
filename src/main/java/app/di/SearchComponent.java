package app.di;

import com.ixnetro.memorize.ui.search.SearchActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for SearchActivity; DaggerAppComponent implements it and its Builder.
 */
public interface SearchComponent extends AndroidInjector<SearchActivity> {
  abstract class Builder extends AndroidInjector.Builder<SearchActivity> {
  }
}
