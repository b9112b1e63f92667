package app.ext;

import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextKt {
    public static final String getTextString(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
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
