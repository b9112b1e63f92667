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
import com.ixnetro.memorize.data.database.entity.Reminder;
import com.ixnetro.memorize.services.AlarmJobIntentServiceTest;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The periodic reminder workers as WorkManager starts them: the daily prompt and overdue reminders. */
@RunWith(RobolectricTestRunner.class)
public class ReminderWorkersTest {

    @Test
    public void workersPostDailyPromptAndRescheduleOverdueReminders() throws Exception {
        App app = AppStart.start();
        SettingsProvider data = App.Companion.getDataManager(app);
        data.setDailyReminderEnabled(true);
        data.setDailyReminderHour(DateUtilsKt.getCurrentHour());
        data.setDailyReminderDays("0,1,2,3,4,5,6");
        Reminder overdue = new Reminder();
        overdue.setTitle("Overdue");
        overdue.setNextTrigger(System.currentTimeMillis() - 60000L);
        overdue.setId(data.insertReminder(overdue).blockingFirst());

        for (Worker worker : List.of(new ReminderManager1(app, parameters()), new ReminderManager2(app, parameters()),
                new ReminderManager3(app, parameters()), new ReminderManager4(app, parameters()))) {
            assertEquals(ListenableWorker.Result.success(), worker.doWork());
        }

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().stream().anyMatch(notification ->
                app.getString(R.string.how_was_your_day).equals(notification.extras.getString(Notification.EXTRA_TITLE))));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        AlarmJobIntentServiceTest.await(() -> !shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertEquals(String.valueOf(overdue.getId()), shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation)
                .getSavedIntent().getStringExtra("Reminder_ID"));
    }

    /** What WorkManager hands a worker it starts; these workers read only the id. */
    private static WorkerParameters parameters() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(), new WorkerParameters.RuntimeExtras(), 0,
                Runnable::run, null, null, null, null);
    }
}
