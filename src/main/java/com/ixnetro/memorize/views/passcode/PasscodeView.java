/*
 * Builds its whole layout in code: a message line, a dot line and a three-column keypad. Each key
 * press changes the entered digits and redraws the dots; once the count reaches the listener's
 * passcode length, the digits are submitted. submitPasscode checks the code only in mode 1 and
 * otherwise hands it to the listener. A rejected code clears the entry and is reported through
 * onPasscodeCleared.
 */
package com.ixnetro.memorize.views.passcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixnetro.memorize.R;

/**
 * Digit keypad with a message line and one dot per digit. In mode 0 the entered passcode is
 * handed on as a new one; in mode 1 it must equal the expected passcode, and a wrong one is
 * cleared with a message. A fingerprint icon (R.id.ivFingerprint) sits in the keypad, hidden
 * until the screen shows it.
 */
public class PasscodeView extends LinearLayout {

    public interface PasscodeListener {
        int getPasscodeLength();

        void onPasscodeEntered(String passcode);

        void onPasscodeCleared();

        void onAuthCancelled();
    }

    private final TextView messageText;
    private final TextView dotsText;
    /**
     * Digits typed so far, never longer than length().
     */
    private final StringBuilder entered = new StringBuilder();
    private PasscodeListener listener;
    private int mode;
    private String expectedPasscode;

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        messageText = addText(context, 18);
        dotsText = addText(context, 28);
        GridLayout keypad = new GridLayout(context);
        keypad.setColumnCount(3);
        // Keys fill the grid row by row: 1 to 9, then the fingerprint icon, 0 and delete make the
        // fourth row.
        for (int i = 1; i <= 9; i++) {
            addKey(keypad, String.valueOf(i), this::onDigit);
        }
        AppCompatImageView fingerprint = new AppCompatImageView(context);
        fingerprint.setId(R.id.ivFingerprint);
        fingerprint.setImageResource(android.R.drawable.ic_secure);
        fingerprint.setScaleType(AppCompatImageView.ScaleType.CENTER);
        // INVISIBLE rather than GONE keeps the icon's grid cell, so 0 stays in the middle column.
        fingerprint.setVisibility(View.INVISIBLE);
        keypad.addView(fingerprint, keyParams());
        addKey(keypad, "0", this::onDigit);
        addKey(keypad, "\u232B", key -> onDelete());
        addView(keypad, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        updateDots();
    }

    private TextView addText(Context context, int sizeSp) {
        TextView text = new TextView(context);
        text.setTextSize(sizeSp);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    private GridLayout.LayoutParams keyParams() {
        // Square keys of 72 dp, converted to pixels.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = size;
        params.height = size;
        return params;
    }

    private void addKey(GridLayout keypad, String label, KeyAction action) {
        Button key = new Button(getContext());
        key.setText(label);
        // Each key passes its own label, so digit keys append it and the delete key ignores it.
        key.setOnClickListener(v -> action.onKey(label));
        keypad.addView(key, keyParams());
    }

    private interface KeyAction {
        void onKey(String key);
    }

    private int length() {
        // Falls back to four digits until a listener is set.
        return listener != null ? listener.getPasscodeLength() : 4;
    }

    private void onDigit(String digit) {
        if (entered.length() >= length()) {
            return;
        }
        entered.append(digit);
        updateDots();
        // Example: with length 4 and "123" entered, pressing 4 fills the entry and submits "1234";
        // a fifth press returns early above.
        if (entered.length() == length()) {
            submitPasscode(entered.toString());
        }
    }

    private void onDelete() {
        if (entered.length() > 0) {
            entered.setLength(entered.length() - 1);
            updateDots();
        }
    }

    private void updateDots() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < length(); i++) {
            // Example: length 4 with two digits entered shows ●●○○.
            dots.append(i < entered.length() ? '\u25CF' : '\u25CB');
        }
        dotsText.setText(dots);
    }

    private void clear() {
        entered.setLength(0);
        updateDots();
        if (listener != null) {
            listener.onPasscodeCleared();
        }
    }

    /**
     * Takes a whole passcode, typed or handed in by the fingerprint scan, and checks it as the
     * mode asks.
     */
    public void submitPasscode(String passcode) {
        // Any mode other than 1 skips the check, and in mode 1 a null code never matches.
        if (mode == 1 && (passcode == null || !passcode.equals(expectedPasscode))) {
            setMessage(getContext().getString(R.string.incorrect_password));
            clear();
            return;
        }
        if (listener != null) {
            // After a submit that passes, the entry stays full, so only a delete or a rejected
            // code lets typing continue.
            listener.onPasscodeEntered(passcode);
        }
    }

    public void setListener(PasscodeListener listener) {
        // The dots are redrawn because the new listener may set a different length.
        this.listener = listener;
        updateDots();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setExpectedPasscode(String expectedPasscode) {
        this.expectedPasscode = expectedPasscode;
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }
}
