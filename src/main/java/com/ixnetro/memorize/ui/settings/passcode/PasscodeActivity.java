package com.ixnetro.memorize.ui.settings.passcode;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import b.a.a.g_2;
import b.a.a.h_2;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.core.base.BaseActivity;
import app.databinding.PasscodeBinding;
import com.ixnetro.memorize.ui.main.MainActivity;
import com.ixnetro.memorize.utils.ResourceUtils;
import com.ixnetro.memorize.views.passcode.PasscodeView;

import java.util.HashMap;

public final class PasscodeActivity extends BaseActivity<PasscodeBinding, PasscodeViewModel>
        implements PasscodeContract, PasscodeView.PasscodeListener {

    private boolean backClose, enableMode, changePasscode, initiateChangePasscode;
    private h_2 fingerprintManager;
    public PasscodeViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_passcode;
    }

    @Override
    public PasscodeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onBackPressed() {
        // With BACK_CLOSE only this screen closes. Otherwise finishAffinity ends every activity in
        // the task, so back never returns to the screens beneath the lock.
        if (backClose) {
            finish();
        } else {
            finishAffinity();
        }
    }

    private void startFingerprintAuth() {
        fingerprintManager = new h_2.a_2(this).a();
        // If a fingerprint sensor exists, start fingerprint scan process
        if (fingerprintManager != null && fingerprintManager.b() && requireViewModel().isFingerprintEnabled()) {
            PasscodeView passcodeView = (PasscodeView) findCachedView(R.id.passcodeView);
            AppCompatImageView appCompatImageView = passcodeView.findViewById(R.id.ivFingerprint);
            appCompatImageView.setVisibility(View.VISIBLE);

            // The fingerprint icon is already shown before this check, so it stays visible even
            // when the no-fingerprints message is shown.
            if (fingerprintManager.a()) {
                fingerprintManager.a(new h_2.b_2() {
                    @Override
                    public void a(g_2 error) {

                    }

                    @Override
                    public void a(String value) {
                        // On a successful scan the stored passcode is fed to the view in place of
                        // typed digits, and the icon is tinted light green.
                        PasscodeView passcodeView = (PasscodeView) findCachedView(R.id.passcodeView);
                        AppCompatImageView appCompatImageView = passcodeView.findViewById(R.id.ivFingerprint);
                        ImageViewCompat.setImageTintList(appCompatImageView, ColorStateList
                                .valueOf(ResourceUtils.Colors.getColor(R.color.light_green)));
                        ((PasscodeView) findCachedView(R.id.passcodeView)).submitPasscode(requireViewModel().getPasscode());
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

    @Override
    public void finish() {
        // fingerprintManager stays null until onResume has run startFingerprintAuth, so cancel()
        // is only called once it exists.
        if (fingerprintManager != null) {
            fingerprintManager.cancel();
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireViewModel().attach(this);
        // Every extra defaults to false. CHANGE_PASSCODE forces the new-passcode prompt even when
        // one is stored. BACK_CLOSE ends with a result instead of opening MainActivity.
        enableMode = getIntent().getBooleanExtra("ENABLE", false);
        backClose = getIntent().getBooleanExtra("BACK_CLOSE", false);
        changePasscode = getIntent().getBooleanExtra("CHANGE_PASSCODE", false);
        initiateChangePasscode = getIntent()
                .getBooleanExtra("INITIATE_CHANGE_PASSCODE", false);
        setupPasscodeView();
    }

    private void setupPasscodeView() {
        PasscodeView passcodeView = (PasscodeView) findCachedView(R.id.passcodeView);
        passcodeView.setListener(this);
        String passcode = requireViewModel().getPasscode();

        // A stored passcode means the user must match it (mode 1). A null passcode, or a change
        // request, asks for a new one (mode 0).
        if (passcode != null && !changePasscode) {
            PasscodeView pv = (PasscodeView) findCachedView(R.id.passcodeView);
            // request mode
            pv.setMode(1);
            pv.setExpectedPasscode(passcode);
            pv.setMessage(getString(R.string.enter_4_passcode));
        } else {
            showNewPasscodePrompt();
        }
        getWindow().setStatusBarColor(requireViewModel().getStatusBarColor());
    }

    private void showNewPasscodePrompt() {
        PasscodeView pv = (PasscodeView) findCachedView(R.id.passcodeView);
        // set mode
        pv.setMode(0);
        pv.setMessage(getString(R.string.set_new_passcode));
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Any failure while setting up fingerprint auth only shows a message, and passcode
            // entry keeps working.
            startFingerprintAuth();
        } catch (Exception e) {
            showMessage(getString(R.string.msg_fingerprint_failed));
        }
    }

    public final PasscodeViewModel requireViewModel() {
        return viewModel;
    }

    @Override
    public void onPasscodeEntered(String passcode) {
        Intent intent;
        // After the current passcode is checked, this screen is replaced by a fresh one with
        // ENABLE, BACK_CLOSE and CHANGE_PASSCODE set. The next entry is then saved, and the result
        // goes back to the caller.
        if (initiateChangePasscode) {
            finish();
            intent = new Intent(PasscodeActivity.this, PasscodeActivity.class);
            intent.putExtra("ENABLE", true);
            intent.putExtra("BACK_CLOSE", true);
            intent.putExtra("CHANGE_PASSCODE", true);
            startActivity(intent);
        } else {

            // Without ENABLE the passcode is saved and then at once set to null, so this path
            // leaves no passcode stored.
            requireViewModel().setPasscode(passcode);
            if (!enableMode)
                requireViewModel().setPasscode(null);
            if (!backClose) {
                intent = new Intent(PasscodeActivity.this, MainActivity.class);
                // Extras, action and type are copied so that MainActivity receives the same intent
                // data this screen was started with.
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

    private HashMap viewCache;

    /**
     * Caches findViewById results by id on first use. A null result is stored too, but since get()
     * then returns null, it is looked up again next time.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View result = (View) viewCache.get(id);
        if (result == null) {
            result = findViewById(id);
            viewCache.put(id, result);
        }

        return result;
    }

    static {
        new PasscodeActivity.Companion();
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
