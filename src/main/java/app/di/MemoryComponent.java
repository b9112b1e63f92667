package app.di;

import com.ixnetro.memorize.ui.read.MemoryActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MemoryActivity; DaggerAppComponent implements it and its Builder.
 */
public interface MemoryComponent extends AndroidInjector<MemoryActivity> {
  abstract class Builder extends AndroidInjector.Builder<MemoryActivity> {
  }
}
