/*
 * Tests reminder alarms from scheduling through to firing. Each test starts the app through
 * AppStart and stores reminders through the data manager. The first test schedules an alarm with
 * AlarmReceiver and takes the saved intent from the shadow AlarmManager. It replays that intent
 * through onReceive, then runs AlarmJobIntentService's handler on it and expects a notification
 * plus a disabled reminder. The second test marks a reminder as repeating and expects the service
 * to move its trigger about a day on and arm a new alarm. The static await helper is also used by
 * the other test classes to wait for background work.
 */
package com.ixnetro.memorize.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.data.SettingsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.data.database.entity.Reminder;
import com.ixnetro.memorize.receivers.AlarmReceiver;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** Reminder alarms as AlarmReceiver sets them, fired through AlarmReceiver and AlarmJobIntentService. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobIntentServiceTest {

    private App app;
    private SettingsProvider data;

    @Before
    public void setUp() {
        app = AppStart.start();
        data = App.Companion.getDataManager(app);
    }

    /** Lets the io thread finish and runs what it posts to the main looper. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // This runs at most 500 rounds of idling plus a 20 ms sleep, about 10 s in total. On
        // time-out it returns silently and leaves the following assertion to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private Reminder reminder(String title, boolean enabled) {
        Reminder reminder = new Reminder();
        reminder.setTitle(title);
        reminder.setEnabled(enabled);
        // The trigger is one minute ahead so the alarm is set in the future; the stored id is kept
        // on the object.
        reminder.setNextTrigger(System.currentTimeMillis() + 60000L);
        reminder.setId(data.insertReminder(reminder).blockingFirst());
        return reminder;
    }

    @Test
    public void firedAlarmPostsReminderNotification() throws Exception {
        Reminder reminder = reminder("Water the plants", true);
        new AlarmReceiver().scheduleReminder(app, reminder);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The saved intent is what the alarm would deliver, so passing it to onReceive imitates a
        // real firing.
        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();

        new AlarmReceiver().onReceive(app, fired);
        // onReceive only enqueues the work, checked here as a pending job with id 1000. The test
        // then calls onHandleWork itself instead of waiting for the scheduler.
        assertNotNull(((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1000));
        AlarmJobIntentService service = Robolectric.buildService(AlarmJobIntentService.class).create().get();
        service.onHandleWork(fired);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(manager).size() == 1);
        // The notification is looked up by the reminder id cast to int.
        Notification notification = shadowOf(manager).getNotification((int) reminder.getId());
        assertEquals("Water the plants", shadowOf(notification).getContentText());
        // A one-off reminder is disabled after it fires. The write lands off the main thread, so
        // the test waits for it.
        await(() -> !data.getReminderById(reminder.getId()).blockingFirst().getEnabled());
        assertFalse(data.getReminderById(reminder.getId()).blockingFirst().getEnabled());
    }

    @Test
    public void firedDailyReminderIsMovedToNextDayAndRearmed() throws Exception {
        Reminder reminder = reminder("Stretch", true);
        reminder.setRepeat(true);
        reminder.setRepeatInterval(2);
        // The repeat settings are saved so that the service, which loads the reminder by id, sees
        // them.
        data.updateReminder(reminder).blockingFirst();
        // This is taken before the service runs, so it is the lower bound for the new trigger.
        long fired = System.currentTimeMillis();

        // The intent is built by hand with the id as a string "Reminder_ID" extra, the same form
        // as the alarm intents checked here.
        Robolectric.buildService(AlarmJobIntentService.class).create().get()
                .onHandleWork(new Intent().putExtra("Reminder_ID", String.valueOf(reminder.getId())));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        await(() -> !alarms.getScheduledAlarms().isEmpty());

        Reminder stored = data.getReminderById(reminder.getId()).blockingFirst();
        assertTrue(stored.getEnabled());
        // Worked example: handled at 09:15:42, the next trigger is 09:15:00 the next day, which is
        // 42 s under fired + day. That is inside the 60 s window of the lower bound and not past
        // now + day.
        long day = 24 * 60 * 60 * 1000L;
        // Counted from the moment the service handled it, with the seconds zeroed.
        assertTrue(stored.getNextTrigger() > fired + day - 60 * 1000L);
        assertTrue(stored.getNextTrigger() <= System.currentTimeMillis() + day);
        assertEquals(String.valueOf(reminder.getId()),
                shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getStringExtra("Reminder_ID"));
    }
}
