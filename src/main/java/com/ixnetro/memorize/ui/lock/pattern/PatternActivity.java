/*
 * Locks the app behind a drawn pattern, using PatternPresenter. setUp registers this activity and
 * listens for completed patterns, and each completion goes through onPatternComplete. Outside
 * setup mode, onResume also starts a fingerprint prompt. Both paths end in unlock, which sets
 * RESULT_OK and finishes, and finish also cancels any prompt still running.
 */
package com.ixnetro.memorize.ui.lock.pattern;

import android.content.res.ColorStateList;

import androidx.core.widget.ImageViewCompat;

import app.base.BaseBindingActivity;
import app.databinding.PatternLockBinding;
import app.ext.CommonExtensionsKt;
import app.lock.pattern.PatternNavigator;
import app.lock.pattern.PatternPresenter;
import app.util.AppUiHelper;

import co.infinum.goldfinger.Goldfinger;

import com.ixnetro.memorize.R;

import javax.inject.Inject;

/**
 * Pattern lock. With the "setup" extra the drawn pattern becomes the new lock; otherwise it must
 * match the stored one (or a fingerprint, when enabled) before the screen ends with RESULT_OK.
 * Back, or a tap on the hint, ends it with RESULT_CANCELED.
 */
public final class PatternActivity extends BaseBindingActivity<PatternLockBinding, PatternPresenter> implements PatternNavigator {

    @Inject public PatternPresenter presenter;
    /**
     * Read once in setUp and used both for pattern handling and to skip the fingerprint prompt.
     */
    private boolean setup;
    /**
     * Null until the first onResume outside setup mode, and rebuilt on each later resume.
     */
    private Goldfinger fingerprintManager;

    @Override
    public int getBindingVariable() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setup_pattern;
    }

    @Override
    public PatternPresenter createViewModel() {
        return presenter;
    }

    @Override
    public void setUp() {
        presenter.setPayload(this);
        setup = getIntent().getBooleanExtra("setup", false);
        getViewDataBinding().patternLock.setOnPatternListener(this::onPatternComplete);
    }

    /**
     * In setup mode any pattern is saved and accepted. Otherwise a mismatch only shows a message
     * and leaves the screen open for another try.
     */
    private void onPatternComplete(String pattern) {
        if (setup) {
            presenter.savePattern(pattern);
            unlock();
        } else if (pattern.equals(presenter.getDataManager().getPattern())) {
            unlock();
        } else {
            getViewDataBinding().messageText.setText(R.string.incorrect_password);
        }
    }

    private void unlock() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (setup) {
            return;
        }
        // Any exception from the fingerprint library becomes a short message, and the pattern can
        // still be drawn.
        try {
            startFingerprintAuth();
        } catch (Exception e) {
            showMessage(getString(R.string.msg_fingerprint_failed));
        }
    }

    private void startFingerprintAuth() {
        fingerprintManager = new Goldfinger.Builder(this).build();
        // The lock icon appears only when the device has the hardware and the setting is on. With
        // no enrolled fingerprint a message is shown instead of the prompt.
        if (fingerprintManager.hasFingerprintHardware() && presenter.getDataManager().isFingerprintEnabled()) {
            CommonExtensionsKt.setVisible(getViewDataBinding().lockIcon);
            if (fingerprintManager.hasEnrolledFingerprint()) {
                Goldfinger.PromptParams params = new Goldfinger.PromptParams.Builder(this)
                        .title(R.string.app_name).negativeButtonText(R.string.cancel).build();
                fingerprintManager.authenticate(params, new Goldfinger.Callback() {
                    @Override
                    public void onResult(Goldfinger.Result result) {
                        // Results other than SUCCESS are ignored, so drawing the pattern stays
                        // possible. Success tints the icon green before unlocking.
                        if (result.type() == Goldfinger.Type.SUCCESS) {
                            ImageViewCompat.setImageTintList(getViewDataBinding().lockIcon,
                                    ColorStateList.valueOf(AppUiHelper.getColor(R.color.light_green)));
                            unlock();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
            } else {
                showMessage(getString(R.string.no_fingerprints));
            }
        }
    }

    @Override
    public void finish() {
        // Cancels the prompt so it does not stay open once the screen is gone.
        if (fingerprintManager != null) {
            fingerprintManager.cancel();
        }
        super.finish();
    }

    @Override
    public void close() {
        finish();
    }
}
