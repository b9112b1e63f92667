package app.di;

import com.ixnetro.memorize.ui.reminders.RemindersActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for RemindersActivity; DaggerAppComponent implements it and its Builder.
 */
public interface RemindersComponent extends AndroidInjector<RemindersActivity> {
  abstract class Builder extends AndroidInjector.Builder<RemindersActivity> {
  }
}
