/*
 * Returns BackupModule.providePresenter's result with the same arguments; Dagger's
 * Preconditions.checkNotNull throws with the given message if that result is null.
 */
package backup;

import app.backup.restore.DriveRestorePresenter;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;

public final class BackupPresenterFactory {
  public static DriveRestorePresenter providePresenter(BackupModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.providePresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
