/*
 * Actions a settings presenter can ask of its screen: opening pickers, dialogs and notification
 * settings, reporting export, import and data-clear results, toggling loading and progress, and
 * closing or restarting.
 */
package app.di.settings;

import android.content.Context;
import android.view.View;

public interface SettingsView {
    Context getContext();

    void showReminderPicker();

    void showLanguagePicker();

    void showThemePicker();

    void showPrivacyPolicy();

    void showExportDialog();

    void showExportResult();

    void showFontPicker();

    void showRestoreDialog();

    void showBackupDialog();

    void showSecurityPrompt();

    void showImportResult(String string);

    void showLoading();

    void hideLoading();

    void showProgress();

    void closeScreen();

    void onImportClicked(View option);

    void showDataCleared();

    void showNotificationSettings();

    void restartApp();
}
