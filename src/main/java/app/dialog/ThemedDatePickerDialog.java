/*
 * Date picker whose theme is chosen once, from App.isDarkTheme. It uses the platform Material dark
 * dialog theme in dark mode and the Material light one otherwise. The listener and initial date
 * pass through unchanged.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

import com.ixnetro.memorize.App;

import kotlin.jvm.internal.Intrinsics;

public final class ThemedDatePickerDialog extends DatePickerDialog {

    public ThemedDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, (App.Companion.isDarkTheme(context))
                ? android.R.style.Theme_Material_Dialog
                : android.R.style.Theme_Material_Light_Dialog, listener, year, monthOfYear, dayOfMonth);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
