package app.di;

import com.ixnetro.memorize.ui.settings.backup.BackupActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for BackupActivity; DaggerAppComponent implements it and its Builder.
 */
public interface BackupComponent extends AndroidInjector<BackupActivity> {
  abstract class Builder extends AndroidInjector.Builder<BackupActivity> {
  }
}
