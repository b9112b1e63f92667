package app.dialog;

import android.app.TimePickerDialog;
import android.content.Context;

import com.ixnetro.memorize.App;

import ne.k_2;

public final class ThemedTimePickerDialog extends TimePickerDialog {
    public ThemedTimePickerDialog(Context context, TimePickerDialog.OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        // Same theme choice as the date picker, so both pickers match for a given version.
        super(context, (App.Companion.isDiaryVersion(context)) ? android.R.style.Theme_Material_Dialog : android.R.style.Theme_Material_Light_Dialog, listener, hourOfDay, minute, is24HourView);
        k_2.g(context, "context");
    }
}
