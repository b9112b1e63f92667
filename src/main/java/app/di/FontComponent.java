package app.di;

import com.ixnetro.memorize.ui.font.FontActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for FontActivity; DaggerAppComponent implements it and its Builder.
 */
public interface FontComponent extends AndroidInjector<FontActivity> {
  abstract class Builder extends AndroidInjector.Builder<FontActivity> {
  }
}
