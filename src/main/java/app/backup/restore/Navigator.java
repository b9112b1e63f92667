package app.backup.restore;

import android.content.Context;

/**
 * What DriveRestorePresenter asks of the backup screen.
 */
public interface Navigator {

    Context context();

    void showMessage(String message);

    void openStorageSettings();

    void showRestoreScreen();

    void onRestoreComplete();

    void close();
}
