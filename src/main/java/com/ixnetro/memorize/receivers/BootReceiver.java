/*
 * On each broadcast it receives, loads all reminders through the app's data manager, wrapped by
 * applySchedulers, and schedules every enabled one again through a new AlarmReceiver. Errors from
 * loading the reminders are only printed.
 */
package com.ixnetro.memorize.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.data.database.entity.Reminder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import app.ext.CommonExtensionsKt;

public final class BootReceiver extends BroadcastReceiver {
    /**
     * Filters first, then schedules each enabled reminder in list order; disabled reminders get no
     * call at all.
     */
    private final void scheduleEnabledReminders(Context context, List<Reminder> list) {
        AlarmReceiver alarmReceiver = new AlarmReceiver();

        List<Reminder> enabledReminders = new ArrayList<>();
        for (Reminder reminder : list) {
            if (reminder.getEnabled()) {
                enabledReminders.add(reminder);
            }
        }
        for (Reminder reminder : enabledReminders) {
            alarmReceiver.scheduleReminder(context, reminder);
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent != null) {
            intent.getAction();
        }
        Log.e("Boot", "Boot Completed");
        new CompositeDisposable().add(
                CommonExtensionsKt.applySchedulers(
                        App.Companion.getDataManager(context).getAllReminders())
                        .subscribe(
                                list -> scheduleEnabledReminders(context, list),
                                e -> e.printStackTrace()));
    }
}
