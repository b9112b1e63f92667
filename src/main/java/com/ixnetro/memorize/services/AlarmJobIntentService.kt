/*
 * Handles each fired reminder alarm. It reads the Reminder_ID extra, loads the reminder, posts a
 * notification, and then either disables a one-off reminder or works out the next trigger, saves
 * it and re-arms the alarm through AlarmReceiver. The CountDownLatch done is shared between
 * onHandleWork and the callbacks. onHandleWork makes a new latch for each work item and waits on
 * it, and each terminal success or error callback in the chain counts it down. This keeps the work
 * item open until the async load, save and reschedule have finished.
 */
package com.ixnetro.memorize.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Looper
import android.util.Log
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import app.data.SettingsProvider
import app.ext.applySchedulers
import app.ext.getColorCompat
import com.ixnetro.memorize.App
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.database.entity.Reminder
import com.ixnetro.memorize.receivers.AlarmReceiver
import com.ixnetro.memorize.ui.splash.StartUpActivity
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.concurrent.CountDownLatch

class AlarmJobIntentService : JobIntentService() {

    /**
     * Set at the start of each onHandleWork. showNotification also reads theme settings from it.
     */
    private lateinit var dataManager: SettingsProvider

    private var done = CountDownLatch(1)

    override fun onHandleWork(intent: Intent) {
        // A missing or non-numeric extra makes parseInt throw NumberFormatException before
        // anything is loaded.
        val uid = Integer.parseInt(intent.getStringExtra("Reminder_ID"))
        dataManager = App.getDataManager(this)
        // A new latch per item is needed because a latch released by earlier work would let await
        // return at once.
        done = CountDownLatch(1)
        CompositeDisposable().add(dataManager.getReminderById(uid.toLong())
            .applySchedulers()
            .subscribe({ showReminder(uid, it) }
            ) { logLoadError(it) })
        // The callbacks run on the main thread, so only a worker thread may wait for them.
        if (Looper.myLooper() != Looper.getMainLooper()) done.await()
    }

    private fun showReminder(uid: Int, reminder: Reminder) {
        Log.i(AlarmJobIntentService::class.java.simpleName, reminder.toString())
        showNotification(this, uid, reminder.title)
        // The notification is posted before the next repeat is computed, so a failure in the save
        // step does not stop it from showing.
        scheduleNextRepeat(reminder)
    }

    private fun logLoadError(e: Throwable) {
        e.printStackTrace()
        done.countDown()
    }

    private fun scheduleNextRepeat(reminder: Reminder) {

        val task: Disposable

        // One-off reminders, and repeating ones with interval 0, get no new alarm; only
        // setReminderEnabled(reminder.id, false) runs.
        if (!reminder.repeat || reminder.repeatInterval == 0) {
            task = dataManager.setReminderEnabled(reminder.id, false)
            .applySchedulers()
            .subscribe({ done.countDown() }, { logReminderError(reminder, it); done.countDown() })
        } else {
            // Seconds are zeroed but milliseconds are not. For example, 10:15:42.300 becomes
            // 10:15:00.300 before the interval is added.
            val time = Calendar.getInstance()
            time.timeInMillis = System.currentTimeMillis()
            time.set(Calendar.SECOND, 0)
            val millis = time.timeInMillis

            val hourMillis = 60L * 60L * 1000L
            val dayMillis = 24L * hourMillis

            // The codes map to 1 = one hour, 2 = one day, 3 = seven days, 4 = thirty days and 5 =
            // 360 days. For example, code 2 at 10:15:42 gives 10:15:00 the next day. Any other
            // code leaves nextTrigger as it was, but the reminder is still saved and rescheduled.
            when (reminder.repeatInterval) {
                1 -> reminder.nextTrigger = millis + hourMillis
                2 -> reminder.nextTrigger = millis + dayMillis
                3 -> reminder.nextTrigger = millis + 7 * dayMillis
                4 -> reminder.nextTrigger = millis + 30 * dayMillis
                5 -> reminder.nextTrigger = millis + 360 * dayMillis
            }

            task = dataManager.updateReminder(reminder)
                    .applySchedulers()
                    .subscribe({ rescheduleAlarm(this, reminder, it) }
                    ) { logTaskError(it) }
        }
        CompositeDisposable().add(task)
    }

    private fun rescheduleAlarm(reminderIntentService: AlarmJobIntentService, reminder: Reminder, uid: Int) {
        // A fresh AlarmReceiver serves only as a scheduler here. It arms the alarm at the
        // nextTrigger that was just saved.
        AlarmReceiver().scheduleReminder(reminderIntentService, reminder)
        done.countDown()
    }

    private fun logTaskError(e: Throwable) {
        e.printStackTrace()
        done.countDown()
    }

    private fun logReminderError(reminder: Reminder, e: Throwable) {
        // This runs only when disabling a one-off reminder fails. The reminder is logged as JSON
        // before the exception, so the Crashlytics report carries both.
        Firebase.crashlytics
            .log("Reminder crash" + Gson().toJson(reminder))
        Firebase.crashlytics.recordException(e)
    }

    private fun showNotification(context: Context, uid: Int, title: String?) {
        val resultIntent = Intent(context, StartUpActivity::class.java)

        // Request code uid gives each reminder its own tap intent, and FLAG_UPDATE_CURRENT
        // replaces the extras of an existing one. Tapping the notification opens StartUpActivity.
        val contentIntent = PendingIntent.getActivity(context, uid, resultIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
        val nM = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Creating a channel whose id already exists does not change its importance, so this
            // runs safely on every alarm.
            nM.createNotificationChannel(NotificationChannel("Reminders", "Reminders",
                NotificationManager.IMPORTANCE_HIGH))
        }
        val b = NotificationCompat.Builder(context, "Reminders")
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setSmallIcon(R.drawable.ic_notification_alarm_on_white)
            .setContentTitle(context.resources.getString(R.string.app_name))
            .setTicker(title)
            .setColor(if (dataManager.isDarkTheme()) context.getColorCompat(R.color.default_theme_color) else dataManager.getThemeColor())
            .setContentText(title)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setDefaults(Notification.DEFAULT_SOUND)
            .setOnlyAlertOnce(true)

        // The notification id is the reminder id, so a later alarm for the same reminder replaces
        // its notification instead of adding another.
        nM.notify(uid, b.build())
    }

    companion object {

        // 1000 is the job ID used for this service's work.
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, AlarmJobIntentService::class.java, 1000, work)
        }
    }
}
