/*
 * Tests for the reminders screen. Setup swaps the io scheduler for trampoline and builds the
 * activity with its binding. Adding a reminder with the dialog's defaults must store it, list it
 * and schedule an alarm carrying its id. A reminder with a past date must be refused with a toast,
 * leaving nothing stored or scheduled. Deleting two reminders one at a time must keep BootReceiver
 * enabled until the last is gone, then disable it, clear alarms and show the empty text. The daily
 * reminder switch, day picker and time picker must write their settings.
 */
package com.ixnetro.memorize.ui.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.data.SettingsProvider;
import app.databinding.ListBinding;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Reminder;
import com.ixnetro.memorize.receivers.BootReceiver;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemindersActivityTest {

    private SettingsProvider settings;
    private RemindersActivity activity;
    /**
     * A new activity and binding are made before each test; views are reached through this
     * binding.
     */
    private ListBinding binding;

    @Before
    public void start() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        settings = App.Companion.getDataManager(AppStart.start());
        activity = Robolectric.buildActivity(RemindersActivity.class).setup().get();
        binding = activity.getViewDataBinding();
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    /** Room delivers the reminders LiveData from its own thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // This polls up to 1000 times at 10 ms, about 10 s, and the final assertion fails if the
        // condition never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * count is the expected row total after this add, so successive calls pass 1, then 2. The done
     * icon saves the new reminder with the dialog's default values.
     */
    private void addReminder(int count) throws InterruptedException {
        binding.fabAdd.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivReminderDone).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> binding.rvReminders.getAdapter().getItemCount() == count);
    }

    @Test
    public void addedReminderIsStoredListedAndGetsItsAlarm() throws InterruptedException {
        addReminder(1);
        List<Reminder> stored = settings.getAllReminders().blockingFirst();
        assertEquals(1, stored.size());
        // The default title is the reminder string, and the next trigger time lies in the future.
        assertEquals(activity.getString(R.string.reminder), stored.get(0).getTitle());
        assertTrue(stored.get(0).getNextTrigger() > System.currentTimeMillis());
        assertEquals(View.GONE, binding.tvEmpty.getVisibility());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // Robolectric's getNextScheduledAlarm removes and returns the earliest alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm's PendingIntent carries the id as a string extra named "Reminder_ID", so the
        // stored long id is compared through String.valueOf.
        assertEquals(String.valueOf(stored.get(0).getId()),
                shadowOf(alarm.operation).getSavedIntent().getStringExtra("Reminder_ID"));
    }

    @Test
    public void reminderInThePastIsRefused() {
        Reminder reminder = new Reminder();
        reminder.setTitle("Call home");
        // A date and time that have already passed, in the string formats the reminder holds.
        reminder.setDate("2020/01/01");
        reminder.setTime("10:00");
        // onEdit opens the editor dialog, which the done icon then confirms.
        activity.onEdit(reminder);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivReminderDone).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.select_future_time), ShadowToast.getTextOfLatestToast());
        assertTrue(settings.getAllReminders().blockingFirst().isEmpty());
        // peekNextScheduledAlarm does not consume anything; null means no alarm was scheduled.
        assertNull(shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    @Test
    public void deletedReminderLosesRowAndAlarmAndBootReceiverStaysOnWhileOneIsLeft() throws InterruptedException {
        addReminder(1);
        addReminder(2);
        List<Reminder> reminders = settings.getAllReminders().blockingFirst();
        ComponentName boot = new ComponentName(activity, BootReceiver.class);

        // Deleting the second reminder first leaves one, so the receiver must stay enabled. Only
        // deleting the last one turns it off.
        activity.onDelete(reminders.get(1));
        ShadowLooper.idleMainLooper();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, activity.getPackageManager().getComponentEnabledSetting(boot));
        activity.onDelete(reminders.get(0));
        ShadowLooper.idleMainLooper();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, activity.getPackageManager().getComponentEnabledSetting(boot));
        assertTrue(settings.getAllReminders().blockingFirst().isEmpty());
        assertNull(shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
        // The empty text follows the LiveData list, so it is awaited, unlike the blocking store
        // reads above.
        await(() -> binding.tvEmpty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void dailyReminderSwitchDaysAndHourAreStored() {
        // The daily reminder starts off, with its days row hidden.
        assertFalse(settings.isDailyReminderEnabled());
        assertEquals(View.GONE, binding.tvItemTitle.getVisibility());
        binding.checkboxItems.performClick();
        assertTrue(settings.isDailyReminderEnabled());
        assertEquals(View.VISIBLE, binding.tvItemTitle.getVisibility());

        binding.tvItemTitle.performClick();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        // Rows 3 and then 1 are checked, and the stored value is "1,3". Days are therefore saved
        // in ascending index order, not in tap order.
        days.getListView().performItemClick(null, 3, 3);
        days.getListView().performItemClick(null, 1, 1);
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1,3", settings.getDailyReminderDays());

        binding.tvItemDetail.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is set to 20:30, but only the hour is read back.
        time.updateTime(20, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(20, settings.getDailyReminderHour());

        // A second click turns the daily reminder off and hides the row again.
        binding.checkboxItems.performClick();
        assertFalse(settings.isDailyReminderEnabled());
        assertEquals(View.GONE, binding.tvItemTitle.getVisibility());
    }
}
