/*
 * Asks for a new password twice and saves it only when both fields match and are not empty. show()
 * builds the view and wires it up, so it must run before save(), close() or toggleVisibility(),
 * because all of them use the dialog and fields it creates. The save button and the keyboard's
 * done action both go through save(). The close icon and back press both go through close().
 */
package auth;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import app.data.SettingsProvider;
import app.dialog.ThemedDialog;
import app.ext.ContextKt;
import app.ext.EditTextKt;

import com.ixnetro.memorize.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Full-screen dialog that sets the text password as the app lock (lock type 2). The password is
 * stored under the key VerifyPasswordDialog reads (getPassword), and the lock type is switched
 * only after it is saved, so the lock never points at a missing password. onClose runs whenever
 * the dialog closes, saved or not.
 */
public final class VerifyPasswordDialogSetup {
    /**
     * The lock type value that save() writes once the passcode has been stored.
     */
    public static final int LOCK_TYPE_PASSWORD = 2;

    private final Context context;
    private final SettingsProvider settings;
    private final Function0<Unit> onClose;
    /**
     * Null until show() runs; every method but the constructor dereferences these without a check.
     */
    private Dialog dialog;
    private EditText password;
    private EditText confirmPassword;
    private ImageView showPassword;

    /**
     * onClose may be null, so the dialog can be closed with no callback.
     */
    public VerifyPasswordDialogSetup(Context context, SettingsProvider settings, Function0<Unit> onClose) {
        this.context = context;
        this.settings = settings;
        this.onClose = onClose;
    }

    /**
     * Dismisses first and then calls back, so the callback runs after the dialog has left the
     * screen.
     */
    private void close() {
        dialog.dismiss();
        if (onClose != null) {
            onClose.invoke();
        }
    }

    /**
     * Checks in order: an empty password shows the empty-password error, then a mismatch shows the
     * incorrect-password toast. In either case nothing is saved and the dialog stays open so the
     * user can retry.
     */
    private void save() {
        final String text = EditTextKt.getTextString(password);
        if (text.length() == 0) {
            ContextKt.showLongToast(context, R.string.password_empty_error);
        } else if (!text.equals(EditTextKt.getTextString(confirmPassword))) {
            ContextKt.showLongToast(context, R.string.incorrect_password);
        } else {
            settings.setPasscode(text);
            settings.setLockType(LOCK_TYPE_PASSWORD);
            ContextKt.showLongToast(context, R.string.successfully_saved);
            close();
        }
    }

    /**
     * Masking is read from the first field only, and both fields are set to its opposite. For
     * example, while masked the transformation is non-null, so hidden is true: both fields lose
     * their mask and the icon becomes visibility_off.
     */
    private void toggleVisibility() {
        final boolean hidden = password.getTransformationMethod() != null;
        showPassword.setImageResource(hidden ? R.drawable.ic_visibility_off_white : R.drawable.ic_visibility_on_white);
        for (EditText field : new EditText[]{password, confirmPassword}) {
            field.setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
            // Moves the cursor back to the end of the text after the transformation changes.
            field.setSelection(field.length());
        }
    }

    public void show() {
        // Back press goes through close() so the caller can resync its lock switch.
        dialog = new ThemedDialog(context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                close();
            }
        };
        final View root = LayoutInflater.from(context).inflate(R.layout.dialog_set_text_password, null, false);
        password = root.findViewById(R.id.etPassword);
        confirmPassword = root.findViewById(R.id.etConfirmPassword);
        showPassword = root.findViewById(R.id.ivShowPassword);
        // Both fields start masked, which matches the visibility_on icon set below.
        for (EditText field : new EditText[]{password, confirmPassword}) {
            field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        confirmPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Returning false leaves the action unconsumed, so the keyboard's own handling of done
        // still runs after save().
        confirmPassword.setOnEditorActionListener((v, id, event) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                save();
            }
            return false;
        });
        showPassword.setImageResource(R.drawable.ic_visibility_on_white);
        showPassword.setOnClickListener(v -> toggleVisibility());
        final ImageView closeIcon = root.findViewById(R.id.ivClose);
        closeIcon.setImageResource(R.drawable.ic_clear_default_white);
        closeIcon.setOnClickListener(v -> close());
        root.findViewById(R.id.fabGo).setOnClickListener(v -> save());

        final Window window = dialog.getWindow();
        if (window != null) {
            // FLAG_SECURE keeps the new password out of screenshots; the keyboard opens at once.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.setContentView(root);
        // Focus goes to the first field so that the visible keyboard types into it.
        password.requestFocus();
        dialog.show();
    }
}
