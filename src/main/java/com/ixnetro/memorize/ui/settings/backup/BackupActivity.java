/*
 * Settings screen for Drive backup that binds the layout to DriveRestorePresenter and serves that
 * presenter as its Navigator. setUp links the stored switches to the data manager and wires the
 * sign-in and backup-now taps. It also registers for the upload service's local broadcasts, which
 * onDestroy unregisters. Every state, whether saved or broadcast, goes through showBackupState.
 * Sign-in comes back through onActivityResult, and the presenter calls back to pick a folder,
 * confirm a restore and restart the app.
 */
package com.ixnetro.memorize.ui.settings.backup;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.backup.restore.DriveRestorePresenter;
import app.backup.restore.Navigator;
import app.base.BaseBindingActivity;
import app.databinding.SettingsBinding;
import app.dialog.ThemedAlertBuilder;
import app.ext.AdViewKt;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.api.services.drive.DriveScopes;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.services.backup.DriveUploadServiceNew;
import com.ixnetro.memorize.views.theme.AppCheckbox;
import com.ixnetro.memorize.views.theme.AppToolbar;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Backup screen: Google account and sign-in, automatic backup and Wi-Fi-only switches, backup now,
 * last backup and the backup's progress, backup folder, and restore from Drive.
 */
public final class BackupActivity extends BaseBindingActivity<SettingsBinding, DriveRestorePresenter> implements Navigator {

    /** Request code of the Google sign-in screen. */
    private static final int REQUEST_SIGN_IN = 9001;

    /**
     * createViewModel returns this same field, so the base class and this screen work on one
     * presenter.
     */
    @Inject public DriveRestorePresenter mViewModel;

    /** DriveUploadServiceNew reports each step of a backup by a local broadcast. */
    private final BroadcastReceiver backupStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra named Type holds the state text and may be null, in which case
            // showBackupState leaves the state line as it is.
            showBackupState(intent.getStringExtra("Type"));
        }
    };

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
        setSupportActionBar((AppToolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.backup_and_restore);
        SettingsBinding binding = getViewDataBinding();
        binding.checkboxSettings.setChecked(mViewModel.isSyncEnabled());
        // The sync switch writes straight to the data manager on each change, while the Wi-Fi
        // switch below goes through the presenter.
        binding.checkboxSettings.setOnCheckedChangeListener((button, checked) -> mViewModel.getDataManager().setSyncEnabled(checked));
        AppCheckbox wifiOnly = findViewById(R.id.switchBackupWifiOnly);
        wifiOnly.setChecked(mViewModel.getDataManager().isSyncOnWifiOnly());
        wifiOnly.setOnCheckedChangeListener((button, checked) -> mViewModel.setSyncOnWifiOnly(checked));
        findViewById(R.id.textDriveSignIn).setOnClickListener(view -> signIn());
        findViewById(R.id.textBackUpNow).setOnClickListener(view -> mViewModel.backUpNow());
        // The state line first shows the last backup name; showBackupState below replaces it when
        // the saved state is a known one or any other non-null text.
        binding.tvSettingFive.setText(mViewModel.getLastBackupName());
        showAccount();
        // The saved state is shown before the receiver is registered, so the screen is filled even
        // if no broadcast ever arrives.
        showBackupState(mViewModel.getDataManager().getBackupState());
        LocalBroadcastManager.getInstance(this).registerReceiver(backupStateReceiver, new IntentFilter("ACTION_BACKUP_STATE_CHANGED"));
        AdViewKt.loadAd(binding.adView);
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in setUp, so the local broadcast manager stops calling
        // into this finished activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(backupStateReceiver);
        super.onDestroy();
    }

    private void showAccount() {
        String email = mViewModel.getUserEmail();
        getViewDataBinding().textBackupAccount.setText(email != null ? email : getString(R.string.drive_not_signed_in));
    }

    /** The last backup time, and the state the backup service saved or sent last. */
    private void showBackupState(String state) {
        SettingsBinding binding = getViewDataBinding();
        binding.tvSettingThree.setText(getString(R.string.last_backup, mViewModel.getBackupTimeText()));
        // The progress bar follows whether the upload service is running now, not the state text,
        // so it is refreshed even for a null state.
        binding.progressBackup.setVisibility(DriveUploadServiceNew.Companion.isRunning() ? View.VISIBLE : View.GONE);
        // Example: "Failed" shows drive_backup_failed, any other non-null text such as a step name
        // is shown as sent, and null keeps the current text.
        if ("Done".equals(state)) {
            binding.tvSettingFive.setText(R.string.drive_backup_done);
        } else if ("Failed".equals(state)) {
            binding.tvSettingFive.setText(R.string.drive_backup_failed);
        } else if ("Auth".equals(state)) {
            binding.tvSettingFive.setText(R.string.drive_sign_in_required);
        } else if (state != null) {
            binding.tvSettingFive.setText(state);
        }
    }

    /** Google sign-in with the Drive scopes that the backup and the restore ask for. */
    private void signIn() {
        // The DRIVE_FILE and DRIVE_APPDATA scopes are requested together with the email, which
        // onActivityResult stores.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestScopes(new Scope(DriveScopes.DRIVE_FILE), new Scope(DriveScopes.DRIVE_APPDATA)).build();
        try {
            startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), REQUEST_SIGN_IN);
        } catch (ActivityNotFoundException e) {
            // Thrown when no activity can handle the sign-in intent; the user gets a message
            // instead of a crash.
            showMessage(getString(R.string.drive_no_account));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SIGN_IN) {
            return;
        }
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, which shows the
            // same no-account message as a missing sign-in screen.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            mViewModel.setEmail(account.getEmail());
            mViewModel.setUserName(account.getDisplayName());
            showAccount();
        } catch (ApiException e) {
            showMessage(getString(R.string.drive_no_account));
        }
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        // The cast selects the base class's CharSequence overload; without it this method would
        // call itself.
        showMessage((CharSequence) message);
    }

    @Override
    public void openStorageSettings() {
        // The chosen folder's uri becomes the backup location; Unit.INSTANCE is the return value a
        // Kotlin function type requires.
        requestStorageScope(uri -> {
            mViewModel.getDataManager().setBackupUri(uri);
            return Unit.INSTANCE;
        }, null, true, getString(R.string.select_folder_for_backup));
    }

    @Override
    public void showRestoreScreen() {
        // The restore runs only after the user confirms with OK; Cancel just closes the dialog.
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
