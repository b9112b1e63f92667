/*
 * Tests the four reminder workers by calling doWork on each directly. The test shifts the default
 * time zone so local time reads noon, starts the app, and turns throwbacks on with index 0. It
 * stores one memory a year back and one a month back, both on today's day of the month. It enables
 * the daily reminder at the current hour on all listed days and stores an overdue reminder. Every
 * worker must return success. The test then expects a notification titled with how_was_your_day,
 * notification 2 with a throwback count of 1, and an alarm for the overdue reminder.
 */
package com.ixnetro.memorize.services.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.data.SettingsProvider;
import app.ext.DateUtilsKt;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.database.entity.Reminder;
import com.ixnetro.memorize.services.AlarmJobIntentServiceTest;

import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The periodic reminder workers as WorkManager starts them: the daily prompt and overdue reminders. */
@RunWith(RobolectricTestRunner.class)
public class ReminderWorkersTest {

    @Test
    public void workersPostDailyPromptThrowbackCountAndRescheduleOverdueReminders() throws Exception {
        // Throwbacks go out from 7 to 23 o'clock: a zone where it is now noon of the same day.
        TimeZone zone = TimeZone.getDefault();
        // The new offset is the current offset plus (12 − current hour) hours. For example, at
        // 17:00 with +1 h, the offset becomes −4 h and local time reads 12:00. SimpleTimeZone here
        // has no daylight-saving rules.
        TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(System.currentTimeMillis())
                + (12 - DateUtilsKt.getCurrentHour()) * 3600000, "noon"));
        App app = AppStart.start();
        SettingsProvider data = App.Companion.getDataManager(app);
        data.setThrowbackEnabled(true);
        data.setThrowbackIndex(0); // on this day in past years: the year ago, not the month ago
        for (int field : new int[]{Calendar.YEAR, Calendar.MONTH}) {
            Calendar day;
            int back = 0;
            // back grows 1, 2, … until subtracting lands on today's day of the month. For example,
            // on 31 March one month back clamps to February, so 31 January is used. On 29 February
            // the year search steps back four years.
            do { // a year or month back on this day of the month
                day = Calendar.getInstance();
                day.add(field, -++back);
            } while (day.get(Calendar.DAY_OF_MONTH) != Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            Memory memory = new Memory();
            memory.setCreatedDate(day.getTimeInMillis());
            data.insertMemory(memory).blockingFirst();
        }
        data.setDailyReminderEnabled(true);
        // After the zone shift this hour is 12, so the prompt is due now.
        data.setDailyReminderHour(DateUtilsKt.getCurrentHour());
        // All seven values 0 to 6 are listed.
        data.setDailyReminderDays("0,1,2,3,4,5,6");
        Reminder overdue = new Reminder();
        overdue.setTitle("Overdue");
        // The trigger lies a minute in the past.
        overdue.setNextTrigger(System.currentTimeMillis() - 60000L);
        overdue.setId(data.insertReminder(overdue).blockingFirst());

        for (Worker worker : List.of(new ReminderManager1(app, parameters()), new ReminderManager2(app, parameters()),
                new ReminderManager3(app, parameters()), new ReminderManager4(app, parameters()))) {
            // Each worker runs synchronously on the test thread. Result.success() compares by
            // value.
            assertEquals(ListenableWorker.Result.success(), worker.doWork());
        }

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().stream().anyMatch(notification ->
                app.getString(R.string.how_was_your_day).equals(notification.extras.getString(Notification.EXTRA_TITLE))));
        // Notification 2 may be posted from a background thread, so the test waits for it before
        // reading it.
        AlarmJobIntentServiceTest.await(() -> shadowOf(notifications).getNotification(2) != null);
        // The zone is restored once the workers' output has been seen. The remaining checks do not
        // depend on the local hour.
        TimeZone.setDefault(zone);
        assertEquals(String.format(app.getString(R.string.throwback_notification_text), 1),
                shadowOf(notifications).getNotification(2).extras.getString(Notification.EXTRA_TEXT));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        AlarmJobIntentServiceTest.await(() -> !shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertEquals(String.valueOf(overdue.getId()), shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation)
                .getSavedIntent().getStringExtra("Reminder_ID"));
    }

    /** What WorkManager hands a worker it starts; these workers read only the id. */
    private static WorkerParameters parameters() {
        // This passes a fresh id, empty input data, no tags, a run attempt of 0 and Runnable::run
        // as the background executor, with the remaining four arguments null.
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(), new WorkerParameters.RuntimeExtras(), 0,
                Runnable::run, null, null, null, null);
    }
}
