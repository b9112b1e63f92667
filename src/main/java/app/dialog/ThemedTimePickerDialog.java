/*
 * Time picker that uses the platform Material dark dialog theme when App.isDarkTheme holds and the
 * Material light one otherwise. The listener, initial hour, minute and 24-hour flag pass through
 * unchanged.
 */
package app.dialog;

import android.app.TimePickerDialog;
import android.content.Context;

import com.ixnetro.memorize.App;

import kotlin.jvm.internal.Intrinsics;

public final class ThemedTimePickerDialog extends TimePickerDialog {
    public ThemedTimePickerDialog(Context context, TimePickerDialog.OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        super(context, (App.Companion.isDarkTheme(context)) ? android.R.style.Theme_Material_Dialog : android.R.style.Theme_Material_Light_Dialog, listener, hourOfDay, minute, is24HourView);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
