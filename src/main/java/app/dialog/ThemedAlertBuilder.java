package app.dialog;

import android.content.Context;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The style is picked once per builder: dark under the dark theme, light otherwise.
 */
public final class ThemedAlertBuilder extends androidx.appcompat.app.AlertDialog.Builder {

    public ThemedAlertBuilder(Context context) {
        super(context, (App.Companion.isDarkTheme(context))
                ? R.style.AlertStyleDark
                : R.style.AlertStyleLight);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
