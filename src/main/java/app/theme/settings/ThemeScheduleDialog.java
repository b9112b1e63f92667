/*
 * Runs a full-screen dialog for editing dark-theme settings: a manual dark checkbox, an automatic
 * dark-schedule checkbox with start and end times, and a two-way theme mode radio choice. show()
 * creates the dialog and inflates the binding, then initViews wires the listeners and loads the
 * stored values into the views, into two Calendar fields and into their hour copies. Picking a
 * time changes only those in-memory fields, and nothing reaches the settings until the toolbar
 * done item runs save(). The binding, dialog and Calendar fields stay unset until show() runs, so
 * any method that reads them earlier throws.
 */
package app.theme.settings;

import kotlin.Unit;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.data.SettingsProvider;
import app.databinding.PreferenceScreenBinding;
import app.dialog.ThemedDialog;
import app.dialog.ThemedTimePickerDialog;
import app.export.PremiumFeatureDialog;
import app.export.SettingKey;
import app.ext.AdViewKt;
import app.ext.ContextKt;
import app.ext.EditTextKt;
import app.prefs.AppPreferences;

import com.ixnetro.memorize.R;

import java.text.DateFormat;
import java.util.Calendar;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeScheduleDialog {

    private final Context context;
    private final SettingsProvider settings;
    /**
     * Invoked by save() only when the saved mode or the resulting dark state differs from the
     * values captured at construction.
     */
    private final Function0<Unit> onSaved;

    private Dialog dialog;
    /**
     * Hour-of-day copies of startTime and endTime, used by onTimeSet to refuse equal hours;
     * initViews replaces these defaults with the stored hours.
     */
    private int startHour = 18;
    private int endHour = 6;
    /**
     * Mode read at construction, before any edit, so save() can tell whether the choice changed.
     */
    private final int initialMode;
    /**
     * Whether the screens were dark at construction, by the switch or by the schedule.
     */
    private final boolean initialDark;

    /**
     * The schedule times as Calendars built from stored millis; pickers replace only hour and
     * minute, so the date and seconds of the stored value carry through to save().
     */
    private Calendar startTime;
    private Calendar endTime;
    /**
     * Set in show(); every access checks it and throws if show() has not run.
     */
    private PreferenceScreenBinding binding;

    /**
     * Snapshots the current mode and dark state so they can later be compared with what save()
     * writes.
     */
    public ThemeScheduleDialog(Context context, SettingsProvider settings, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(settings, "d");
        Intrinsics.checkNotNullParameter(callback, "savedListener");
        this.context = context;
        this.settings = settings;
        this.onSaved = callback;
        initialMode = settings.getThemeMode();
        initialDark = settings.isDarkTheme();
    }

    /**
     * Listeners are attached before the initial checked states are set, so setChecked calls that
     * change a state also run onAutoDarkThemeChanged or onThemeModeChanged, which lets the
     * schedule section visibility follow the stored auto flag.
     */
    private final void initViews() {
        PreferenceScreenBinding preferenceScreenBinding = this.binding;
        Calendar calendar = null;
        if (preferenceScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding = null;
        }
        AdViewKt.loadAd(preferenceScreenBinding.adView);
        PreferenceScreenBinding preferenceScreenBinding2 = this.binding;
        if (preferenceScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding2 = null;
        }
        // The icon acts as a back button and closes without saving.
        preferenceScreenBinding2.iconImage.setOnClickListener(view -> onBackClick(this, view));
        PreferenceScreenBinding preferenceScreenBinding3 = this.binding;
        if (preferenceScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding3 = null;
        }
        // A show-as-action value of 2 asks the toolbar to always show the done item as an icon;
        // onMenuItemClick finds it again by its title.
        preferenceScreenBinding3.toolbar.getMenu().add(R.string.done).setIcon(R.drawable.ic_done_white).setShowAsAction(2);
        PreferenceScreenBinding preferenceScreenBinding4 = this.binding;
        if (preferenceScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding4 = null;
        }
        preferenceScreenBinding4.toolbar.setOnMenuItemClickListener(menuItem -> onMenuItemClick(this, menuItem));
        PreferenceScreenBinding preferenceScreenBinding5 = this.binding;
        if (preferenceScreenBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding5 = null;
        }
        preferenceScreenBinding5.rightCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> onAutoDarkThemeChanged(this, compoundButton, isChecked));
        PreferenceScreenBinding preferenceScreenBinding6 = this.binding;
        if (preferenceScreenBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding6 = null;
        }
        // The start and end labels share one handler, which tells them apart by comparing the
        // clicked view with secondText.
        preferenceScreenBinding6.secondText.setOnClickListener(this::onTimeViewClick);
        PreferenceScreenBinding preferenceScreenBinding7 = this.binding;
        if (preferenceScreenBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding7 = null;
        }
        preferenceScreenBinding7.firstText.setOnClickListener(this::onTimeViewClick);
        PreferenceScreenBinding preferenceScreenBinding8 = this.binding;
        if (preferenceScreenBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding8 = null;
        }
        preferenceScreenBinding8.radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onThemeModeChanged(this, radioGroup, checkedId));
        // Stored mode 0 maps to secondRadio and any other value to firstRadio, the same mapping
        // save() uses in reverse.
        if (this.settings.getThemeMode() == 0) {
            PreferenceScreenBinding preferenceScreenBinding9 = this.binding;
            if (preferenceScreenBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                preferenceScreenBinding9 = null;
            }
            preferenceScreenBinding9.secondRadio.setChecked(true);
        } else {
            PreferenceScreenBinding preferenceScreenBinding10 = this.binding;
            if (preferenceScreenBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                preferenceScreenBinding10 = null;
            }
            preferenceScreenBinding10.firstRadio.setChecked(true);
        }
        PreferenceScreenBinding preferenceScreenBinding11 = this.binding;
        if (preferenceScreenBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding11 = null;
        }
        // The stored dark flag is read here, while the dark state compared in save() comes from
        // isDarkTheme(), which can differ from it.
        preferenceScreenBinding11.leftCheckbox.setChecked(this.settings.isDarkThemeStored());
        PreferenceScreenBinding preferenceScreenBinding12 = this.binding;
        if (preferenceScreenBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding12 = null;
        }
        preferenceScreenBinding12.rightCheckbox.setChecked(this.settings.isAutoDarkTheme());
        // Calendar.getInstance uses the default time zone and locale, so the hour read below is
        // the local hour of the stored instant.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(this.settings.getDarkStartTime());
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance().apply { ti… = d.getDarkStartTime() }");
        this.startTime = instance;
        Calendar instance2 = Calendar.getInstance();
        instance2.setTimeInMillis(this.settings.getDarkEndTime());
        Intrinsics.checkNotNullExpressionValue(instance2, "getInstance().apply { ti…is = d.getDarkEndTime() }");
        this.endTime = instance2;
        Calendar calendar2 = this.startTime;
        if (calendar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startTime");
            calendar2 = null;
        }
        // Field 11 is Calendar.HOUR_OF_DAY (0 to 23), so 18 stands for 6 PM here and in onTimeSet.
        this.startHour = calendar2.get(11);
        Calendar calendar3 = this.endTime;
        if (calendar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endTime");
        } else {
            calendar = calendar3;
        }
        this.endHour = calendar.get(11);
        // The labels are filled only after both Calendars are set, since updateTimeLabels reads
        // both.
        updateTimeLabels();
    }

    /**
     * Closes without saving, so any edits made in the dialog are dropped.
     */
    private static final void onBackClick(ThemeScheduleDialog themeScheduleDialog, View view) {
        Intrinsics.checkNotNullParameter(themeScheduleDialog, "this$0");
        themeScheduleDialog.dismiss();
    }

    /**
     * Saves only when the tapped item's title equals the done string; returning false reports the
     * click as not consumed.
     */
    private static final boolean onMenuItemClick(ThemeScheduleDialog themeScheduleDialog, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(themeScheduleDialog, "this$0");
        if (Intrinsics.areEqual(menuItem.getTitle(), themeScheduleDialog.context.getString(R.string.done))) {
            themeScheduleDialog.save();
        }
        return false;
    }

    private static final void onAutoDarkThemeChanged(ThemeScheduleDialog themeScheduleDialog, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(themeScheduleDialog, "this$0");
        PreferenceScreenBinding preferenceScreenBinding = themeScheduleDialog.binding;
        if (preferenceScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding = null;
        }
        // The visibility values come from EditTextKt helpers, so the schedule rows show only while
        // automatic dark is checked.
        preferenceScreenBinding.sectionLayout.setVisibility(isChecked ? EditTextKt.visible() : EditTextKt.gone());
    }

    private static final void onThemeModeChanged(ThemeScheduleDialog themeScheduleDialog, RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(themeScheduleDialog, "this$0");
        // Colored themes are a premium feature: offer it and fall back to the other option
        if (checkedId == R.id.rbWithColors && !themeScheduleDialog.settings.hasPremiumFeature(SettingKey.THEME)) {
            // The premium dialog opens on top while this one stays open, and the selection is
            // switched back below right away.
            PremiumFeatureDialog premiumDialog = new PremiumFeatureDialog(themeScheduleDialog.context, SettingKey.THEME);
            premiumDialog.show();
            PreferenceScreenBinding preferenceScreenBinding = themeScheduleDialog.binding;
            if (preferenceScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                preferenceScreenBinding = null;
            }
            // Checking secondRadio fires onThemeModeChanged again, with a different id, so the
            // premium check does not repeat.
            preferenceScreenBinding.secondRadio.setChecked(true);
        }
    }

    // which: 1 edits the start time, anything else the end time
    private final void pickTime(int which) {
        int hour;
        int minute;
        Calendar calendar = null;
        Calendar calendar2;
        if (which == 1) {
            calendar2 = this.startTime;
            if (calendar2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startTime");
                calendar2 = null;
            }
        } else {
            calendar2 = this.endTime;
            if (calendar2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("endTime");
                calendar2 = null;
            }
        }
        // Field 12 below is Calendar.MINUTE; both values seed the picker with the time currently
        // held, not the stored one.
        hour = calendar2.get(11);
        if (which == 1) {
            Calendar calendar3 = this.startTime;
            if (calendar3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startTime");
            } else {
                calendar = calendar3;
            }
        } else {
            Calendar calendar3 = this.endTime;
            if (calendar3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("endTime");
            } else {
                calendar = calendar3;
            }
        }
        minute = calendar.get(12);
        // The listener captures which, so one picker callback serves both start and end times.
        ThemedTimePickerDialog themedTimePickerDialog = new ThemedTimePickerDialog(this.context, (timePicker, selectedHour, selectedMinute) -> onTimeSet(which, this, timePicker, selectedHour, selectedMinute), hour, minute, false);
        themedTimePickerDialog.show();
    }

    /**
     * Runs when the picker confirms, and changes only in-memory state; save() stores it later.
     */
    private static final void onTimeSet(int which, ThemeScheduleDialog themeScheduleDialog, TimePicker timePicker, int hour, int minute) {
        Calendar calendar = null;
        Calendar selected;
        String str;
        Intrinsics.checkNotNullParameter(themeScheduleDialog, "this$0");
        if (which == 1) {
            // Only hours are compared: with the end at 06:15, a start of 06:40 is refused with a
            // toast and the previous start is kept, while 07:00 is accepted.
            if (hour == themeScheduleDialog.endHour) {
                ContextKt.showLongToast(themeScheduleDialog.context, R.string.start_end_times_should_not_same);
                return;
            }
            // The hour copy is updated before the Calendar so later validation of the other end
            // compares against the new value.
            themeScheduleDialog.startHour = hour;
            selected = themeScheduleDialog.startTime;
            if (selected == null) {
                str = "startTime";
                Intrinsics.throwUninitializedPropertyAccessException(str);
            } else {
                calendar = selected;
            }
        } else {
            if (hour == themeScheduleDialog.startHour) {
                ContextKt.showLongToast(themeScheduleDialog.context, R.string.start_end_times_should_not_same);
                return;
            }
            themeScheduleDialog.endHour = hour;
            selected = themeScheduleDialog.endTime;
            if (selected == null) {
                str = "endTime";
                Intrinsics.throwUninitializedPropertyAccessException(str);
            } else {
                calendar = selected;
            }
        }
        // Only the hour and minute are replaced, so the day part of the stored instant is kept.
        calendar.set(11, hour);
        calendar.set(12, minute);
        themeScheduleDialog.updateTimeLabels();
    }

    /**
     * Writes every field from the views and Calendars, then decides whether to notify the
     * callback.
     */
    private final void save() {
        AppPreferences appPreferences = this.settings;
        PreferenceScreenBinding preferenceScreenBinding = this.binding;
        if (preferenceScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding = null;
        }
        // The dark and auto flags are stored first because the isDarkTheme() check below reads the
        // settings after these writes.
        appPreferences.setDarkTheme(preferenceScreenBinding.leftCheckbox.isChecked());
        AppPreferences appPreferences2 = this.settings;
        PreferenceScreenBinding preferenceScreenBinding2 = this.binding;
        if (preferenceScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding2 = null;
        }
        appPreferences2.setAutoDarkTheme(preferenceScreenBinding2.rightCheckbox.isChecked());
        AppPreferences appPreferences3 = this.settings;
        Calendar calendar = this.startTime;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startTime");
            calendar = null;
        }
        // Stored as full epoch millis, date included, not as a bare time of day.
        appPreferences3.setDarkStartTime(calendar.getTimeInMillis());
        AppPreferences appPreferences4 = this.settings;
        Calendar calendar2 = this.endTime;
        if (calendar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endTime");
            calendar2 = null;
        }
        appPreferences4.setDarkEndTime(calendar2.getTimeInMillis());
        PreferenceScreenBinding preferenceScreenBinding3 = this.binding;
        if (preferenceScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding3 = null;
        }
        // The inverse of the mapping in initViews: secondRadio gives 0 and anything else gives 1.
        int mode = !preferenceScreenBinding3.secondRadio.isChecked() ? 1 : 0;
        this.settings.setThemeMode(mode);
        // onSaved runs when the mode, or whether the screens are dark now, differs from
        // construction: the screens start again to show it.
        if (this.initialMode != mode || this.initialDark != this.settings.isDarkTheme()) {
            // For example, starting in mode 1 and saving with secondRadio checked yields mode 0
            // and invokes the callback, even when the dark state stays the same.
            this.onSaved.invoke();
        }
        // The dialog closes after every save, whether or not the callback ran.
        dismiss();
    }

    /**
     * Throws if show() has not created the dialog yet.
     */
    private final void dismiss() {
        Dialog dialog2 = this.dialog;
        if (dialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog2 = null;
        }
        dialog2.dismiss();
    }

    /**
     * Uses the locale's default time style, so the label text follows device settings and may
     * include seconds.
     */
    private final String formatTime(Calendar calendar) {
        DateFormat timeInstance = DateFormat.getTimeInstance();
        String str = timeInstance.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(str, "getTimeInstance().format(t.time)");
        return str;
    }

    /**
     * secondText shows the start time and firstText shows the end time, matching the 1 and 2 that
     * onTimeViewClick passes to pickTime.
     */
    private final void updateTimeLabels() {
        PreferenceScreenBinding preferenceScreenBinding = this.binding;
        Calendar calendar = null;
        if (preferenceScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding = null;
        }
        TextView textView = preferenceScreenBinding.secondText;
        StringBuilder startText = new StringBuilder().append(this.context.getString(R.string.start_time)).append(" - ");
        Calendar startCalendar = this.startTime;
        if (startCalendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startTime");
            startCalendar = null;
        }
        textView.setText(startText.append(formatTime(startCalendar)).toString());
        PreferenceScreenBinding preferenceScreenBinding2 = this.binding;
        if (preferenceScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding2 = null;
        }
        TextView textView2 = preferenceScreenBinding2.firstText;
        StringBuilder endText = new StringBuilder().append(this.context.getString(R.string.end_time)).append(" - ");
        Calendar calendar2 = this.endTime;
        if (calendar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endTime");
        } else {
            calendar = calendar2;
        }
        endText.append(formatTime(calendar));
        textView2.setText(endText.toString());
    }

    public final void onTimeViewClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        PreferenceScreenBinding preferenceScreenBinding = this.binding;
        if (preferenceScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding = null;
        }
        // Any view other than secondText maps to 2, which means the end time.
        pickTime(Intrinsics.areEqual(view, preferenceScreenBinding.secondText) ? 1 : 2);
    }

    /**
     * Each call builds a new dialog and binding, replacing the previous ones, and reloads all
     * values from settings.
     */
    public final void show() {
        // Back press is routed through dismissFromBack, so it closes the dialog without saving,
        // just like the toolbar icon.
        this.dialog = new ThemedDialog(this.context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                ThemeScheduleDialog.dismissFromBack(ThemeScheduleDialog.this);
            }
        };
        // The view is inflated with no parent, and setContentView then attaches it to the dialog.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_theme_settings, null, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(LayoutInflater.f…me_settings, null, false)");
        this.binding = (PreferenceScreenBinding) viewDataBinding;
        Dialog dialog2 = this.dialog;
        Dialog shownDialog = null;
        if (dialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog2 = null;
        }
        PreferenceScreenBinding preferenceScreenBinding3 = this.binding;
        if (preferenceScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            preferenceScreenBinding3 = null;
        }
        dialog2.setContentView(preferenceScreenBinding3.getRoot());
        // initViews must run after the binding is assigned and before showing, so the first frame
        // already holds the stored values.
        initViews();
        Dialog dialog3 = this.dialog;
        if (dialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        } else {
            shownDialog = dialog3;
        }
        shownDialog.show();
    }

    /**
     * A public static entry used by the anonymous dialog subclass to reach the private dismiss().
     */
    public static final void dismissFromBack(ThemeScheduleDialog themeScheduleDialog) {
        themeScheduleDialog.dismiss();
    }
}
