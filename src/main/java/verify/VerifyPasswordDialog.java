/*
 * Shows a full-screen password prompt with optional fingerprint unlock and reports the outcome
 * through three callbacks. show() builds the dialog and inflates the layout; setupViews then wires
 * the buttons and the editor and starts fingerprint authentication, so show() must run before
 * anything that touches dialog or binding. Typed input is compared with the password read once in
 * the constructor. A match or a fingerprint success runs onSuccess and dismisses the dialog.
 * Closing by the close icon or by back runs onFinish, then onCancel. The reset link pauses
 * fingerprint for a security question dialog, whose callback restarts it.
 */
package verify;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.data.SettingsProvider;
import app.databinding.EditorFabBinding;
import app.dialog.ThemedDialog;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.ui.dialog.AnswerSecurityQuestionDialog;
import app.util.AppUiHelper;

import com.ixnetro.memorize.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import co.infinum.goldfinger.Goldfinger;

/**
 * Displays a full-screen dialog asking for the text password. Runs a callback when the password
 * is entered correctly or fingerprint authentication succeeds.
 */
public final class VerifyPasswordDialog {
    private final SettingsProvider dataManager;
    /**
     * Read once at construction, so a password changed while the dialog is open is not seen here.
     */
    private final String correctPassword;
    private final Context context;
    /**
     * Any callback may be null; each invocation checks for null before calling.
     */
    private final Function0<Unit> onSuccess;
    private final Function0<Unit> onCancel;
    private final Function0<Unit> onFinish;
    private Dialog dialog;
    private EditorFabBinding binding;
    /**
     * Stays null until setupViews starts fingerprint; the null checks cover a dismiss or reset
     * that happens before that.
     */
    private Goldfinger fingerprintManager;

    public VerifyPasswordDialog(Context context, SettingsProvider d, Function0<Unit> onSuccess,
                                Function0<Unit> onCancel,
                                Function0<Unit> onFinish) {
        this.context = context;
        this.dataManager = d;

        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
        this.onFinish = onFinish;
        correctPassword = d.getPassword();
    }

    /**
     * Used by the close icon and by back press. onFinish runs before onCancel, and the dismiss
     * then fires the dismiss listener, which cancels fingerprint.
     */
    private void dismissAndNotify() {
        if (onFinish != null) {
            onFinish.invoke();
        }
        if (onCancel != null) {
            onCancel.invoke();
        }
        dialog.dismiss();
    }

    private void showResetPasswordDialog() {
        // Stops the current authentication while the security question dialog is open;
        // ResetPasswordCallback restarts it later.
        if (fingerprintManager != null) fingerprintManager.cancel();
        new AnswerSecurityQuestionDialog(context, dataManager, new ResetPasswordCallback()).show();
    }

    /**
     * When the security question dialog invokes it, this restarts fingerprint authentication with
     * a freshly built manager.
     */
    private class ResetPasswordCallback implements Function0<Unit> {
        @Override
        public Unit invoke() {
            resumeFingerprint();
            return Unit.INSTANCE;
        }

        public final void resumeFingerprint() {
            startFingerprint();
        }
    }

    /**
     * Builds a new fingerprintManager on every call, replacing the previous one.
     */
    private void startFingerprint() {
        fingerprintManager = new Goldfinger.Builder(context).build();
        // The fingerprint icon shows only when the hardware exists and the setting is on;
        // otherwise the icon is hidden and only typing can unlock.
        if (fingerprintManager.hasFingerprintHardware() && dataManager.isFingerprintEnabled()) {
            CommonExtensionsKt.setVisible(binding.imageView2);
            // With no enrolled fingerprints, the icon stays visible, a toast explains the problem,
            // and no prompt is started.
            if (!fingerprintManager.hasEnrolledFingerprint()) {
                ContextKt.showLongToast(context, R.string.no_fingerprints);
                return;
            }
            // The cast requires the context to be a FragmentActivity; any other context throws
            // ClassCastException here.
            Goldfinger.PromptParams params = new Goldfinger.PromptParams.Builder((FragmentActivity) context)
                    .title(R.string.app_name).negativeButtonText(R.string.cancel).build();
            fingerprintManager.authenticate(params, new Goldfinger.Callback() {

                @Override
                public void onError(Exception error) {
                    // Authentication errors are ignored; the password can still be typed.
                }

                @Override
                public void onResult(Goldfinger.Result result) {
                    // Only a successful result unlocks; every other result type leaves the dialog
                    // open.
                    if (result.type() != Goldfinger.Type.SUCCESS) return;
                    // The icon turns green first, and the 500 ms delay below keeps that green icon
                    // visible before success dismisses the dialog.
                    ImageViewCompat.setImageTintList(binding.imageView2,
                            ColorStateList.valueOf(AppUiHelper.getColor(R.color.light_green)));
                    final Handler handler = new Handler();
                    handler.postDelayed(() -> onPasswordVerified(), 500);
                }
            });
        } else {
            CommonExtensionsKt.setInvisible(binding.imageView2);
        }
    }

    private void setupViews() {
        binding.imageView1.setOnClickListener(v -> dismissAndNotify());
        binding.imageView3.setOnClickListener(v -> toggleVisibility());
        binding.fab.setOnClickListener(v -> verifyPassword());

        binding.textView.setVisibility(dataManager.getAnimationIndex());
        binding.textView.setOnClickListener(view -> showResetPasswordDialog());

        // The keyboard's Done action submits the password; returning false leaves the editor's
        // default handling in place.
        binding.editor.setOnEditorActionListener((v, id, event) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                verifyPassword();
            }
            return false;
        });
        binding.editor.requestFocus();
        // Every dismissal, success included, cancels any pending fingerprint authentication.
        dialog.setOnDismissListener(di -> {
            if (fingerprintManager != null) fingerprintManager.cancel();
        });
        // Started last, once the binding and listeners are in place, because it uses
        // binding.imageView2.
        startFingerprint();
    }

    private void onPasswordVerified() {
        if (onSuccess != null) {
            onSuccess.invoke();
        }
        dialog.dismiss();
    }

    private void toggleVisibility() {
        // A plain TYPE_CLASS_TEXT input type means the password is shown, so this branch masks it;
        // the other branch unmasks it.
        if (binding.editor.getInputType() == (InputType.TYPE_CLASS_TEXT)) {
            binding.imageView3
                    .setImageResource(R.drawable.ic_visibility_on_white);

            binding.editor.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            binding.editor.setTransformationMethod(PasswordTransformationMethod.getInstance());

        } else {
            binding.editor.setTransformationMethod(null);
            binding.editor.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.imageView3
                    .setImageResource(R.drawable.ic_visibility_off_white);
        }
        // Puts the cursor back at the end of the text after the input type changes.
        binding.editor.setSelection(binding.editor.length());
    }

    private void verifyPassword() {
        // String.valueOf turns a null Editable into "null", which fails the comparison instead of
        // throwing.
        final CharSequence s = String.valueOf(binding.editor.getText());
        if (s.length() == 0) {
            ContextKt.showLongToast(context, R.string.password_empty_error);
        } else if (!s.equals(correctPassword)) {
            ContextKt.showLongToast(context, R.string.incorrect_password);
        } else {
            onPasswordVerified();
        }
    }

    public void show() {
        // Back press goes through dismissAndNotify so that the finish and cancel callbacks run,
        // not just a dismiss.
        dialog = new ThemedDialog(context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                dismissAndNotify();
            }
        };

        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_verify_text_password, null, false);
        final Window window = dialog.getWindow();
        if (window != null) {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        final Window inputWindow = dialog.getWindow();
        if (inputWindow != null) {
            // Forces the keyboard open so the focused editor can take input at once.
            inputWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.setContentView(binding.getRoot());
        // Runs after the content view is set and before show, because setupViews needs both dialog
        // and binding.
        setupViews();
        dialog.show();
    }
}
