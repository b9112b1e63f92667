package app.dialog;

import android.content.Context;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import ne.k_2;

/**
 * The style is picked once per builder: dark when isDiaryVersion holds, light otherwise.
 */
public final class ThemedAlertBuilder extends androidx.appcompat.app.c_2.a_2 {

    public ThemedAlertBuilder(Context context) {
        super(context, (App.Companion.isDiaryVersion(context))
                ? R.style.AlertStyleDark
                : R.style.AlertStyleLight);
        k_2.g(context, "context");
    }
}
