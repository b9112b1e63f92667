package app.di;

import com.ixnetro.memorize.ui.edit.EditActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for EditActivity; DaggerAppComponent implements it and its Builder.
 */
public interface EditComponent extends AndroidInjector<EditActivity> {
  abstract class Builder extends AndroidInjector.Builder<EditActivity> {
  }
}
