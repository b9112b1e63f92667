/*
 * Full-screen dialog that lets the user choose between two calendar styles with a radio group,
 * shows a preview calendar and saves the choice to SettingsProvider. show() creates the themed
 * dialog, inflates the binding and calls setupViews, which sets up the picker, the radio listener
 * and an ad, then posts initViewState to check the stored style and wire the close and info icons.
 * Close and back press only dismiss; the info icon runs applyChanges, which blocks the second
 * style without the premium feature and otherwise saves a changed choice and calls the subclass's
 * onSettingsSaved.
 */
package app.calendar2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.databinding.CalendarPreviewDialogBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.calendarvertical.CalendarPickerView;
import com.google.android.gms.ads.AdView;

import app.dialog.ThemedDialog;

import app.data.SettingsProvider;

import app.export.PremiumFeatureDialog;
import app.export.SettingKey;

import app.ext.AdViewKt;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public abstract class CalendarFilterDialog {
    private final Context context;
    private final SettingsProvider dataManager;
    /**
     * Read once in the constructor and never refreshed, so applyChanges compares the radios with
     * the style stored when this object was built.
     */
    private final boolean initialCalendarStyle;
    private CalendarPreviewDialogBinding b;
    private Dialog dialog;

    public CalendarFilterDialog(Context context, final SettingsProvider d) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(d, "d");
        this.context = context;
        this.dataManager = d;
        this.initialCalendarStyle = d.isCalendarStyleEnabled();
    }

    private final void dismiss() {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // Throws UninitializedPropertyAccessException when called before show() has assigned
            // dialog.
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog = null;
        }
        dialog.dismiss();
    }

    private final void initViewState() {
        if (this.initialCalendarStyle) {
            this.b.secondRadio.setChecked(true);
        } else {
            this.b.firstRadio.setChecked(true);
        }
        this.b.closeImage.setOnClickListener(view -> dismiss());
        this.b.infoImage.setOnClickListener(view -> applyChanges());
    }

    private final void setupCalendar() {
        Calendar startCalendar = Calendar.getInstance();
        // Start is two years back at month index 1 and day 1 (months count from 0); end is this
        // moment two years ahead, and today is preselected.
        startCalendar.add(1, -2);
        startCalendar.set(2, 1);
        startCalendar.set(5, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(1, 2);
        this.b.calendarPickerView.init(startCalendar.getTime(), endCalendar.getTime()).inMode(CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(new Date());
    }

    private final void setupViews() {
        setupCalendar();

        // Only warns; the dialog still opens, and applyChanges checks the premium feature again
        // before saving.
        if (!this.dataManager.hasPremiumFeature(SettingKey.CALENDAR_STYLE)) {
            Toast.makeText(this.context, R.string.premium_feature_only, Toast.LENGTH_LONG).show();
        }

        this.b.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rbHorizontal) {
                this.b.calendarView.setVisibility(View.VISIBLE);
                this.b.buttonLayout.setVisibility(View.GONE);
            } else {
                this.b.calendarView.setVisibility(View.GONE);
                this.b.buttonLayout.setVisibility(View.VISIBLE);
            }
        });
        // Posted so the initial radio is checked after the listener above exists; that check fires
        // it and sets the matching layout visibility.
        this.b.calendarView.post(this::initViewState);

        AdView adView = this.b.adView;
        if (adView != null) {
            AdViewKt.loadAd(adView);
        }
    }

    private final void applyChanges() {
        // When the selection matches the initial style nothing is saved and onSettingsSaved is not
        // called; the dialog just closes.
        if (initialCalendarStyle != this.b.secondRadio.isChecked()) {
            if (this.b.secondRadio.isChecked() && !this.dataManager.hasPremiumFeature(SettingKey.CALENDAR_STYLE)) {
                final PremiumFeatureDialog featureDialog = new PremiumFeatureDialog(this.context, SettingKey.CALENDAR_STYLE);
                featureDialog.show();
                // Returns with this dialog still open, so the user can switch back or close it.
                return;
            }
            this.dataManager.setCalendarStyleEnabled(this.b.secondRadio.isChecked());
            onSettingsSaved();
        }
        this.dialog.dismiss();
    }

    public abstract void onSettingsSaved();

    public final void show() {
        final Dialog dialog = new ThemedDialog(this.context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                CalendarFilterDialog.this.dismiss();
            }
        };
        this.dialog = dialog;
        // The binding must exist before setupViews, which reads its views directly.
        this.b = CalendarPreviewDialogBinding.inflate(LayoutInflater.from(this.context));
        dialog.setContentView(this.b.getRoot());
        setupViews();
        dialog.show();
    }
}
