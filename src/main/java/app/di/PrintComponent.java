package app.di;

import com.ixnetro.memorize.ui.print.PrintActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for PrintActivity; DaggerAppComponent implements it and its Builder.
 */
public interface PrintComponent extends AndroidInjector<PrintActivity> {
  abstract class Builder extends AndroidInjector.Builder<PrintActivity> {
  }
}
