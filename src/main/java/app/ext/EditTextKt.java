/*
 * Reads an EditText's current text as a plain String and exposes two fixed integer visibility
 * constants.
 */
package app.ext;

import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextKt {
    public static final String getTextString(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        return editText.getText().toString();
    }

    /**
     * View visibility values: gone() is View.GONE, visible() is View.VISIBLE.
     */
    public static final int gone() {
        return 8;
    }

    public static final int visible() {
        return 0;
    }
}
