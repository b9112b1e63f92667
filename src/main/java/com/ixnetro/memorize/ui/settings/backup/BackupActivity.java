package com.ixnetro.memorize.ui.settings.backup;

import android.content.Context;
import android.view.View;

import app.backup.restore.DriveRestorePresenter;
import app.backup.restore.Navigator;
import app.base.BaseBindingActivity;
import app.databinding.SettingsBinding;
import app.dialog.ThemedAlertBuilder;
import app.ext.AdViewKt;

import com.ixnetro.memorize.R;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Backup screen: automatic backup switch, backup folder, last backup, account, and restore from
 * Drive.
 */
public final class BackupActivity extends BaseBindingActivity<SettingsBinding, DriveRestorePresenter> implements Navigator {

    @Inject public DriveRestorePresenter mViewModel;

    @Override
    public int getBindingVariable() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_backup;
    }

    @Override
    public DriveRestorePresenter createViewModel() {
        return mViewModel;
    }

    @Override
    public void setUp() {
        mViewModel.setPayload(this);
        SettingsBinding binding = getViewDataBinding();
        binding.checkboxSettings.setChecked(mViewModel.isAutoBackupOn());
        binding.checkboxSettings.setOnCheckedChangeListener((button, checked) -> mViewModel.setBackupEnabled(checked));
        binding.tvSettingThree.setText(mViewModel.getBackupTimeText());
        binding.tvSettingFive.setText(mViewModel.getLastBackupName());
        binding.textBackupAccount.setText(mViewModel.getUserEmail());
        binding.progressBackup.setVisibility(mViewModel.isBackupRunning2() ? View.VISIBLE : View.GONE);
        AdViewKt.loadAd(binding.adView);
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        showMessage((CharSequence) message);
    }

    @Override
    public void openStorageSettings() {
        requestStorageScope(uri -> {
            mViewModel.getDataManager().setBackupUri(uri);
            return Unit.INSTANCE;
        }, null, true, getString(R.string.select_folder_for_backup));
    }

    @Override
    public void showRestoreScreen() {
        new ThemedAlertBuilder(this).setTitle(R.string.restoring)
                .setPositiveButton(R.string.ok, (dialog, which) -> mViewModel.restoreFromDrive(this))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * The restored memories show once the main screen starts again.
     */
    @Override
    public void onRestoreComplete() {
        relaunchMainActivity();
    }

    @Override
    public void close() {
        finish();
    }
}
