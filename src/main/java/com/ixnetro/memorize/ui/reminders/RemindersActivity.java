/*
 * Shows the reminders list and the repeat settings that apply to it. onCreate passes this activity
 * to the presenter and loads an ad. It binds the enable checkbox to the presenter and observes the
 * presenter's reminders to fill the adapter and switch between the list and the empty text.
 * refreshViews redraws the day and time rows from presenter state. The checkbox, day picker and
 * time picker each write to the presenter and then call refreshViews. As the adapter's
 * ReminderActionListener, it handles edit and delete on rows. A delete cancels the reminder's
 * alarm before the record is removed.
 */
package com.ixnetro.memorize.ui.reminders;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import app.base.BaseBindingActivity;
import app.databinding.ListBinding;
import app.dialog.ThemedAlertBuilder;
import app.dialog.ThemedTimePickerDialog;
import app.ext.AdViewKt;
import app.ext.CommonExtensionsKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Reminder;
import com.ixnetro.memorize.receivers.AlarmReceiver;
import com.ixnetro.memorize.views.theme.AppCheckbox;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import reminders.HasContext;
import reminders.ReminderActionListener;
import reminders.ReminderAdapter;
import reminders.RemindersPresenter;

/**
 * Activity displaying reminders.
 */
public final class RemindersActivity extends BaseBindingActivity<ListBinding, RemindersPresenter> implements HasContext, ReminderActionListener {

    /**
     * Injected presenter. getViewModel and createViewModel both return this instance.
     */
    @Inject public RemindersPresenter mViewModel;
    /**
     * Keyed by view id. A view is stored only once it has been found.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private static final void onTimeRowClicked(RemindersActivity this$0, View it) {
        this$0.showTimePicker();
    }

    /**
     * Stores the checkbox state, then refreshView shows or hides the day and time rows.
     */
    private static final void onEnabledChanged(RemindersActivity this$0, CompoundButton $noName_0, boolean isChecked) {
        this$0.getViewModel().setReminderEnabled(isChecked);
        this$0.refreshViews();
    }

    /**
     * The adapter gets the new list first. An empty list hides the RecyclerView and shows the
     * empty text; a non-empty list does the reverse.
     */
    private static final void onRemindersChanged(ReminderAdapter $adapter, RemindersActivity this$0, List list) {
        $adapter.setReminders(list);
        if (list.isEmpty()) {
            ((AppRecyclerView) this$0.getCachedView(R.id.rvReminders)).setVisibility(View.GONE);
            ((DefaultColorTextView1) this$0.getCachedView(R.id.tvEmpty)).setVisibility(View.VISIBLE);
        } else {
            ((AppRecyclerView) this$0.getCachedView(R.id.rvReminders)).setVisibility(View.VISIBLE);
            ((DefaultColorTextView1) this$0.getCachedView(R.id.tvEmpty)).setVisibility(View.GONE);
        }
    }

    /**
     * Builds a multi-choice dialog with one item per weekday. Index i is checked when the repeat
     * days contain i. For example, days [1, 3] give flags false, true, false, true, false, false,
     * false. The same array is toggled in place and handed to the presenter on OK. Cancel leaves
     * the presenter unchanged.
     */
    private final void showDayPicker() {
        CharSequence[] items = getViewModel().getWeekdayNames();
        List<Integer> days = getViewModel().getRepeatDays();
        boolean[] flags = new boolean[]{days.contains(0), days.contains(1), days.contains(2), days.contains(3), days.contains(4), days.contains(5), days.contains(6)};
        AlertDialog.Builder builder;

        builder = new ThemedAlertBuilder(this);
        builder.setTitle(getString(R.string.select) + "\n");
        builder.setMultiChoiceItems(items, (boolean[]) flags, (dialog, which, isChecked) -> {
            RemindersActivity.onDayToggled(flags, dialog, which, isChecked);
        });
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            RemindersActivity.onDaysConfirmed(this, (boolean[]) flags, dialog, which);
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            RemindersActivity.onDaysCancelled(dialog, which);
        });
        builder.show();
    }

    /**
     * which is the item index, so it is also the day number stored in the flags array.
     */
    private static final void onDayToggled(boolean[] $flags, DialogInterface $noName_0, int which, boolean isChecked) {
        $flags[which] = isChecked;
    }

    /**
     * Saves the flags as the new repeat days and redraws the rows.
     */
    private static final void onDaysConfirmed(RemindersActivity this$0, boolean[] $flags, DialogInterface dialog, int $noName_1) {
        dialog.dismiss();
        this$0.getViewModel().setRepeatDays($flags);
        this$0.refreshViews();
    }

    private static final void onDaysCancelled(DialogInterface dialog, int $noName_1) {
        dialog.dismiss();
    }

    /**
     * Opens a 24-hour picker whose initial hour comes from getReminderCount, with the minute at 0.
     */
    private final void showTimePicker() {
        ThemedTimePickerDialog dialog = new ThemedTimePickerDialog(this, (view, hourOfDay, minute) -> {
            RemindersActivity.onTimeSet(this, view, hourOfDay, minute);
        }, getViewModel().getReminderCount(), 0, true);
        dialog.show();
    }

    /**
     * Only the chosen hour is kept, as the repeat interval. The minute is discarded.
     */
    private static final void onTimeSet(RemindersActivity this$0, TimePicker $noName_0, int hourOfDay, int $noName_2) {
        this$0.getViewModel().setRepeatInterval(hourOfDay);
        this$0.refreshViews();
    }

    /**
     * Both rows are visible only while reminders are enabled. Their text and click listeners are
     * reset on each call.
     */
    private final void refreshViews() {
        ((DefaultColorTextView2) getCachedView(R.id.dayText)).setVisibility(getViewModel().isReminderEnabled() ? View.VISIBLE : View.GONE);
        ((DefaultColorTextView2) getCachedView(R.id.dayText)).setText(CommonExtensionsKt.boldPrefixText(getString(R.string.day), "\n" + getViewModel().getRepeatDaysText()));
        ((DefaultColorTextView2) getCachedView(R.id.dayText)).setOnClickListener(view -> {
            onDayRowClicked(this, view);
        });
        ((DefaultColorTextView2) getCachedView(R.id.timeText)).setVisibility(!getViewModel().isReminderEnabled() ? View.GONE : View.VISIBLE);
        ((DefaultColorTextView2) getCachedView(R.id.timeText)).setText(CommonExtensionsKt.boldPrefixText(getString(R.string.time), "\n> " + getViewModel().getReminderCount()));
        ((DefaultColorTextView2) getCachedView(R.id.timeText)).setOnClickListener(view -> {
            onTimeRowClicked(this, view);
        });
    }

    private static final void onDayRowClicked(RemindersActivity this$0, View it) {
        this$0.showDayPicker();
    }

    @Override public void onEdit(Reminder r) {
        getViewModel().showEditDialog(r);
    }

    @Override public void onDelete(Reminder r) {
        // The alarm is cancelled using the reminder id cast to int, before the record is deleted.
        new AlarmReceiver().cancelAlarm(this, (int) r.getId());
        getViewModel().deleteReminder(r);
    }

    /**
     * Gives HasContext this activity as its Context.
     */
    @Override public Context getContext() {
        return this;
    }

    @Override public int getBindingVariable() {
        return 4;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_reminders;
    }

    @Override public void setUp() {
        setSupportActionBar((AppToolbar) getCachedView(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        // The toolbar, now the action bar, shows the up arrow.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().setPayload(this);
        AdViewKt.loadAd((AdView) getCachedView(R.id.adView));
        ((AppCheckbox) getCachedView(R.id.reminderCheckbox)).setOnCheckedChangeListener((compoundButton, b) -> {
            onEnabledChanged(this, compoundButton, b);
        });
        ((AppCheckbox) getCachedView(R.id.reminderCheckbox)).setChecked(getViewModel().isReminderEnabled());

        // The adapter starts with an empty list. The first value observed from the presenter fills
        // it.
        ReminderAdapter adapter = new ReminderAdapter(this, new ArrayList<>(), this);
        ((AppRecyclerView) getCachedView(R.id.rvReminders)).setAdapter(adapter);
        getViewModel().getReminders().observe(this, (list) -> {
            onRemindersChanged(adapter, this, list);
        });
        // Redraws the rows here too, so they match the presenter even when the checkbox did not
        // change.
        refreshViews();
    }

    /**
     * Returns the cached view, or looks it up with findViewById. A null result is not stored.
     */
    public View getCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                viewCache.put(Integer.valueOf(id), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    public final RemindersPresenter getViewModel() {
        return this.mViewModel;
    }

    @Override public RemindersPresenter createViewModel() {
        return getViewModel();
    }
}
