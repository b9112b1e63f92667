package backup;

import app.backup.restore.DriveRestorePresenter;
import com.ixnetro.memorize.ui.settings.backup.BackupActivity;

/**
 * Writes the mViewModel field of BackupActivity directly.
 */
public final class BackupActivityInjector {
  public static void injectPresenter(BackupActivity instance, DriveRestorePresenter presenter) {
    instance.mViewModel = presenter;
  }
}
