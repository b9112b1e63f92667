/*
 * Schedules, cancels and re-arms exact wake-up alarms for reminders, using each reminder's integer
 * id as the PendingIntent request code, and passes each fired alarm to AlarmJobIntentService.
 * scheduleAlarm turns a wall-clock trigger time into an elapsed-realtime offset and switches
 * BootReceiver on. cancelAlarm switches it off once no other reminder is stored. rescheduleAll
 * loads every reminder and moves enabled, overdue ones to five seconds from now. The two lateinit
 * fields are overwritten on each call, and scheduleAlarm and cancelAlarm each set them before use.
 */
package com.ixnetro.memorize.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import android.util.Log
import app.ext.applySchedulers
import com.ixnetro.memorize.App
import com.ixnetro.memorize.data.database.entity.Reminder
import com.ixnetro.memorize.services.AlarmJobIntentService
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar

class AlarmReceiver : BroadcastReceiver() {

    private lateinit var mAlarmManager: AlarmManager
    private lateinit var mPendingIntent: PendingIntent

    private val tag = AlarmReceiver::class.java.simpleName

    /**
     * The intent goes on unchanged, so the service can read the Reminder_ID extra that
     * scheduleAlarm put there.
     */
    override fun onReceive(context: Context, intent: Intent) {
        AlarmJobIntentService.enqueueWork(context, intent)
    }

    /**
     * Set the alarms here.
     */
    private fun scheduleAlarm(context: Context, triggerTime: Long, uid: Int) {
        mAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        // The id travels as a string, and AlarmJobIntentService parses it back with
        // Integer.parseInt.
        intent.putExtra("Reminder_ID", uid.toString())
        // The request code uid gives each reminder its own PendingIntent. cancelAlarm builds one
        // with the same component and request code, and extras are not compared, so its cancel
        // hits this alarm.
        mPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.getBroadcast(context, uid, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        else
            PendingIntent.getBroadcast(context, uid, intent, 0)

        val calendar = Calendar.getInstance()
        // The gap from now is added to elapsedRealtime(). For example, a triggerTime 60,000 ms
        // from now fires at elapsedRealtime() + 60,000. A trigger in the past gives a negative
        // diff, so the alarm time is already past.
        val diff = triggerTime - calendar.timeInMillis

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later, setExactAndAllowWhileIdle lets the alarm fire even while the
            // device is in Doze.
            mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + diff,
                mPendingIntent)
        } else mAlarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + diff,
            mPendingIntent)

        // Every scheduled alarm switches BootReceiver on, and DONT_KILL_APP keeps the running
        // process alive through the change.
        val receiver = ComponentName(context, BootReceiver::class.java)
        val pm = context.packageManager

        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP)
    }

    /**
     * Cancels the alarm.
     */
    fun cancelAlarm(context: Context, uid: Int) {
        mAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        mPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.getBroadcast(context, uid, Intent(context, AlarmReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        else
            PendingIntent.getBroadcast(context, uid, Intent(context, AlarmReceiver::class.java), 0)

        // Disable alarm
        mAlarmManager.cancel(mPendingIntent)

        val receiver = ComponentName(context, BootReceiver::class.java)
        // BootReceiver stays on while another reminder is left for it to set again after a reboot.
        if (App.getDataManager(context).allReminders.blockingFirst().any { it.id.toInt() != uid }) return

        // This is reached only when there are no reminders, or every stored reminder has the
        // cancelled id. blockingFirst holds the calling thread until the first list arrives.
        context.packageManager.setComponentEnabledSetting(receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP)
    }

    fun rescheduleAll(context: Context) {
        val dataManager = App.getDataManager(context)
        // Every list that allReminders emits starts a new rescheduling pass.
        CompositeDisposable().add(dataManager.allReminders
            .applySchedulers()
            .subscribe({ rescheduleOverdue(it, context) }
            ) { logError(it) })
    }

    private fun rescheduleOverdue(list: List<Reminder>, context: Context) {
        list.filter { it.enabled }
            .forEach {

                // For example, a nextTrigger of 10:00 seen at 10:05 is cancelled and re-armed for
                // 10:05 plus 5,000 ms. Disabled reminders never reach this point.
                if (it.nextTrigger < System.currentTimeMillis()) {
                    Log.i(tag, "Rescheduling $it")
                    cancelAlarm(context, it.id.toInt())
                    it.nextTrigger = System.currentTimeMillis() + 5000L
                    scheduleAlarm(context, it.nextTrigger, it.id.toInt())
                } else Log.i(tag, "No action on $it")
            }
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * r.nextTrigger is read as wall-clock milliseconds, the same time base as
     * System.currentTimeMillis().
     */
    fun scheduleReminder(context: Context, r: Reminder) {
        scheduleAlarm(context, r.nextTrigger, r.id.toInt())
    }
}
