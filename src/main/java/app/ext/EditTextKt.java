package app.ext;

import android.widget.EditText;

import ne.k_2;

public final class EditTextKt {
    public static final String getTextString(EditText editText) {
        k_2.g(editText, "<this>");
        return editText.getText().toString();
    }

    /**
     * Fixed limits, not read from any EditText.
     */
    public static final int getMaxLength() {
        return 8;
    }

    public static final int getMinLength() {
        return 0;
    }
}
