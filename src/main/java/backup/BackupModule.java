/*
 * Hands the settings and scheduler providers straight to a new DriveRestorePresenter and keeps no
 * state, so instances are never shared.
 */
package backup;

import app.backup.restore.DriveRestorePresenter;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

/**
 * Makes a new DriveRestorePresenter for each BackupActivity injection.
 */
public final class BackupModule {
  public final DriveRestorePresenter providePresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return new DriveRestorePresenter(dataManager, schedulerProvider);
  }
}
