/*
 * Stores one enabled and one disabled reminder, sends ACTION_BOOT_COMPLETED to the app, and waits
 * until the shadow AlarmManager holds an alarm. It then checks that exactly one alarm was set and
 * that its saved intent carries the enabled reminder's id as the "Reminder_ID" string extra.
 */
package com.ixnetro.memorize.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import app.data.SettingsProvider;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.data.database.entity.Reminder;
import com.ixnetro.memorize.services.AlarmJobIntentServiceTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** After a reboot the enabled reminders get their alarms back. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    private App app;
    private SettingsProvider data;

    @Before
    public void setUp() {
        app = AppStart.start();
        data = App.Companion.getDataManager(app);
    }

    /**
     * The trigger is set one minute ahead so that scheduling produces a future alarm. The id
     * returned by the insert is written back so it can be compared with the alarm's extra.
     */
    private Reminder reminder(String title, boolean enabled) {
        Reminder reminder = new Reminder();
        reminder.setTitle(title);
        reminder.setEnabled(enabled);
        reminder.setNextTrigger(System.currentTimeMillis() + 60000L);
        reminder.setId(data.insertReminder(reminder).blockingFirst());
        return reminder;
    }

    @Test
    public void bootReschedulesEnabledRemindersOnly() throws Exception {
        Reminder enabled = reminder("Enabled", true);
        reminder("Disabled", false);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The receiver's work may finish on another thread, so await polls for up to about 10 s
        // until some alarm exists.
        AlarmJobIntentServiceTest.await(() -> !alarms.getScheduledAlarms().isEmpty());

        assertEquals(1, alarms.getScheduledAlarms().size());
        // The extra is compared as a string because the id is sent as String.valueOf of the long
        // id.
        assertEquals(String.valueOf(enabled.getId()),
                shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getStringExtra("Reminder_ID"));
    }
}
