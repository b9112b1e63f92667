package app.di;

import com.ixnetro.memorize.ui.print.printoptions.PrintOptionsActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for PrintOptionsActivity; DaggerAppComponent implements it and its Builder.
 */
public interface PrintOptionsComponent extends AndroidInjector<PrintOptionsActivity> {
  abstract class Builder extends AndroidInjector.Builder<PrintOptionsActivity> {
  }
}
