/*
 * Lock screen that either asks for the stored passcode or asks for a new one, with optional
 * fingerprint unlock. setUp reads four boolean intent extras, which all default to false, and then
 * configures the PasscodeView. onResume starts fingerprint authentication; on success it tints the
 * icon and submits the stored password to the view. onPasscodeEntered then either reopens this
 * activity in change mode or saves the passcode. After saving, it either opens MainActivity with
 * the original intent's extras, action and type, or returns RESULT_OK to the caller.
 */
package com.ixnetro.memorize.ui.lock.passcode;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import app.base.BaseBindingActivity;
import app.databinding.PasscodeBinding;
import app.passcode.PasscodeMvpView;
import app.passcode.PasscodePresenter;
import app.util.AppUiHelper;

import co.infinum.goldfinger.Goldfinger;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.ui.main.MainActivity;
import com.ixnetro.memorize.views.passcode.PasscodeView;

import javax.inject.Inject;

public final class PasscodeActivity extends BaseBindingActivity<PasscodeBinding, PasscodePresenter>
        implements PasscodeMvpView, PasscodeView.PasscodeListener {

    /**
     * Flags come from the ENABLE, BACK_CLOSE, CHANGE_PASSCODE and INITIATE_CHANGE_PASSCODE extras
     * in setUp.
     */
    private boolean backClose, enableMode, changePasscode, initiateChangePasscode;
    /**
     * Rebuilt on each fingerprint start; it stays null until onResume has run at least once.
     */
    private Goldfinger fingerprintManager;
    @Inject public PasscodePresenter presenter;

    @Override
    public int getBindingVariable() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_passcode;
    }

    @Override
    public PasscodePresenter createViewModel() {
        return presenter;
    }

    /**
     * With BACK_CLOSE only this screen closes and the caller shows again. Otherwise finishAffinity
     * also finishes the activities below it in the task, so backing out of the lock does not
     * reveal them.
     */
    @Override
    public void onBackPressed() {
        if (backClose) {
            finish();
        } else {
            finishAffinity();
        }
    }

    @Override
    public void showError() {
        getViewDataBinding().passcodeView.setMessage(getString(R.string.incorrect_password));
    }

    /**
     * The icon shows only when the device has a sensor and the stored setting enables
     * fingerprints. The prompt opens only if a fingerprint is enrolled; otherwise a message is
     * shown.
     */
    private void startFingerprintAuth() {
        fingerprintManager = new Goldfinger.Builder(this).build();
        // If a fingerprint sensor exists, start fingerprint scan process
        if (fingerprintManager.hasFingerprintHardware() && presenter.getDataManager().isFingerprintEnabled()) {
            AppCompatImageView appCompatImageView = getViewDataBinding().passcodeView.findViewById(R.id.ivFingerprint);
            appCompatImageView.setVisibility(View.VISIBLE);

            if (fingerprintManager.hasEnrolledFingerprint()) {
                Goldfinger.PromptParams params = new Goldfinger.PromptParams.Builder(this)
                        .title(R.string.app_name).negativeButtonText(R.string.cancel).build();
                fingerprintManager.authenticate(params, new Goldfinger.Callback() {
                    @Override
                    public void onError(Exception error) {

                    }

                    @Override
                    public void onResult(Goldfinger.Result result) {
                        // Any result other than SUCCESS leaves the view waiting for typed input.
                        if (result.type() != Goldfinger.Type.SUCCESS) {
                            return;
                        }
                        ImageViewCompat.setImageTintList(appCompatImageView, ColorStateList
                                .valueOf(AppUiHelper.getColor(R.color.light_green)));
                        getViewDataBinding().passcodeView.submitPasscode(presenter.getDataManager().getPassword());
                    }
                });
            } else {
                showMessage(getString(R.string.no_fingerprints));
            }
        }
    }

    @Override
    public int getPasscodeLength() {
        return 4;
    }

    /**
     * Cancels any pending fingerprint prompt so it does not outlive the activity.
     */
    @Override
    public void finish() {
        if (fingerprintManager != null) {
            fingerprintManager.cancel();
        }
        super.finish();
    }

    /**
     * The flags must be read before setupPasscodeView, because it branches on changePasscode.
     */
    @Override
    public void setUp() {
        presenter.setPayload(this);
        enableMode = getIntent().getBooleanExtra("ENABLE", false);
        backClose = getIntent().getBooleanExtra("BACK_CLOSE", false);
        changePasscode = getIntent().getBooleanExtra("CHANGE_PASSCODE", false);
        initiateChangePasscode = getIntent()
                .getBooleanExtra("INITIATE_CHANGE_PASSCODE", false);
        setupPasscodeView();
    }

    private void setupPasscodeView() {
        PasscodeView passcodeView = getViewDataBinding().passcodeView;
        passcodeView.setListener(this);
        String passcode = presenter.getDataManager().getPassword();

        // With no stored passcode, or when CHANGE_PASSCODE is set, the view asks for a new
        // passcode instead of checking one.
        if (passcode != null && !changePasscode) {
            // request mode
            passcodeView.setMode(1);
            passcodeView.setExpectedPasscode(passcode);
            passcodeView.setMessage(getString(R.string.enter_4_passcode));
        } else {
            showNewPasscodePrompt();
        }
    }

    private void showNewPasscodePrompt() {
        PasscodeView pv = getViewDataBinding().passcodeView;
        // set mode
        pv.setMode(0);
        pv.setMessage(getString(R.string.set_new_passcode));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Any exception during fingerprint setup becomes a message, and typed entry still works.
        try {
            startFingerprintAuth();
        } catch (Exception e) {
            showMessage(getString(R.string.msg_fingerprint_failed));
        }
    }

    @Override
    public void onPasscodeEntered(String passcode) {
        Intent intent;
        // The current passcode has just been entered. This instance closes and a new one starts
        // with ENABLE, BACK_CLOSE and CHANGE_PASSCODE set. That instance shows the new-passcode
        // prompt, saves the entry and returns RESULT_OK.
        if (initiateChangePasscode) {
            finish();
            intent = new Intent(PasscodeActivity.this, PasscodeActivity.class);
            intent.putExtra("ENABLE", true);
            intent.putExtra("BACK_CLOSE", true);
            intent.putExtra("CHANGE_PASSCODE", true);
            startActivity(intent);
        } else {

            presenter.savePasscode(passcode);
            // With ENABLE false the stored passcode is then set to null, so no passcode remains
            // saved.
            if (!enableMode)
                presenter.savePasscode(null);
            if (!backClose) {
                intent = new Intent(PasscodeActivity.this, MainActivity.class);
                // Forwards the launching intent's extras, action and type so MainActivity receives
                // what was originally sent.
                intent.putExtras(getIntent());
                intent.setAction(getIntent().getAction());
                intent.setType(getIntent().getType());
                startActivity(intent);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    @Override
    public void onPasscodeCleared() {

    }

    @Override
    public void onAuthCancelled() {

    }
}
