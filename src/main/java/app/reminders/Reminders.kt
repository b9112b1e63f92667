/*
 * Checks on each worker run whether a daily writing reminder and a throwback reminder are due,
 * posts them as Android notifications, and then reschedules alarms. doWork is the only public
 * entry: it runs the daily check, then the throwback check, then AlarmReceiver().rescheduleAll.
 * Both checks read their switches, hours and last-delivery dates from the settings that
 * App.getDataManager returns. They write the last-delivery date back only after a notification is
 * posted, so a later run on the same day finds that date and stays silent.
 */
package app.reminders

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.WorkerParameters
import app.data.SettingsProvider
import app.ext.applySchedulersSingle
import app.ext.getColorCompat
import app.ext.DateUtilsKt.getCurrentHour
import app.ext.DateUtilsKt.getNowMillis
import app.ext.DateUtilsKt.getRangeEnd
import app.ext.DateUtilsKt.getRangeStart
import app.ext.DateUtilsKt.getTodayDayOfWeek
import app.ext.DateUtilsKt.getYear
import app.ext.DateUtilsKt.getYearRangeStart
import app.ext.isLegacyMode
import app.intent.IntentFactory
import app.util.DateHelper
import com.ixnetro.memorize.App
import com.ixnetro.memorize.R
import com.ixnetro.memorize.receivers.AlarmReceiver
import com.ixnetro.memorize.ui.edit.EditActivity
import com.ixnetro.memorize.ui.splash.StartUpActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds no state of its own; all behaviour sits in the companion object, which callers reach
 * through the class name.
 */
class Reminders {
    companion object ReminderWorker {
        /**
         * Posts the daily notification only when every one of these holds: the hour is the
         * configured one or the hour after it, no daily reminder is stored for today's date, the
         * reminder is enabled, and today's week index is among the chosen days.
         */
        private fun maybeSendDailyReminder(context: Context) {
            val currentTimeMillis = getNowMillis()
            val currentHour = getCurrentHour()
            val settings = App.getDataManager(context)
            val dailyNotificationHour = settings.getDailyReminderHour()
            val dailyReminderDays = settings.getDailyReminderDays()
            // Shifts the day-of-week value down by one, so a day reported as 1 becomes index 0,
            // and the stored days are matched against this index as text, e.g. "0".
            val weekIndex = getTodayDayOfWeek() - 1
            val isDailyReminderEnabled = settings.isDailyReminderEnabled()
            val isAlarmEnabledForToday = dailyReminderDays.contains(weekIndex.toString())

            Log.d(
                "Daily Reminder",
                "User hour - $dailyNotificationHour, Current hour - $currentHour, " +
                        "dailyReminderDays - $dailyReminderDays, todayWeekIndex - $weekIndex, " +
                        "dailyReminderEnabled - $isDailyReminderEnabled, alarmEnabledForToday - $isAlarmEnabledForToday"
            )

            // A two-hour window: with dailyNotificationHour 20, the reminder can fire at hour 20
            // or 21, so a run that lands an hour late can still deliver.
            if (currentHour in listOf(dailyNotificationHour, dailyNotificationHour + 1)) {
                Log.d("Daily Reminder", "Daily notification hour matches - $currentHour")

                val message: String
                val dateHelper = DateHelper.instance
                // Compares both dates as formatted short strings, so any two times that format to
                // the same day count as the same day, whatever their hour.
                if (dateHelper.formatDateShort(settings.getLastDailyReminderDate()) != dateHelper.formatDateShort(
                        currentTimeMillis
                    )
                ) {
                    Log.d("Daily Reminder", "Last daily notification date is not today")
                    if (isDailyReminderEnabled) {
                        if (isAlarmEnabledForToday) {
                            Log.d("Daily Reminder", "Daily notification is delivered now")
                            showDailyNotification(context, settings)
                            // The date is stored only after the notification is posted, so the
                            // next run today takes the already-delivered branch.
                            settings.setLastDailyReminderDate(currentTimeMillis)
                            // Returning here skips the closing log line, which is written only
                            // when nothing was delivered.
                            return
                        }
                    }
                    // Reached when the reminder is off or today is not a chosen day; the stored
                    // date stays unchanged, so a later run today can still deliver if the settings
                    // change.
                    message = "Daily notification - $isDailyReminderEnabled, alarmEnabledForToday - $isAlarmEnabledForToday"
                } else {
                    message = "Today's daily notification was already delivered"
                }
                Log.d("Daily Reminder", message)
            }
        }

        /**
         * Posts the throwback notification only between hours 7 and 23 inclusive, at most once a
         * day unless isLegacyMode is set, and only when the chosen count is above zero. The count
         * is fetched asynchronously, so the notification and the stored date come after this
         * method has returned.
         */
        private fun maybeSendThrowbackReminder(context: Context) {
            val currentTimeMillis = getNowMillis()
            val currentHour = getCurrentHour()
            val settings = App.getDataManager(context)
            val throwbackIndex = settings.getThrowbackIndex()
            val isThrowbackEnabled = settings.isThrowbackEnabled()
            // Builds both count sources up front: index 0 is the countMemoriesOfYear source and
            // index 1 the countMemoriesOfMonth source. throwbackIndex picks one, and any value
            // other than 0 or 1 throws an index error.
            val tagCountsPerCategory = arrayOf(
                settings.countMemoriesOfYear(getYearRangeStart(getNowMillis()), getYear(getNowMillis()).toString()),
                settings.countMemoriesOfMonth(getRangeStart(getNowMillis()), getRangeEnd(getNowMillis()))
            )
            val message : String

            if (currentHour in 7..23) {
                Log.d("Throwback Reminder", "Throwback hour matches in 7 to 19 - $currentHour")

                val dateHelper = DateHelper.instance
                // isLegacyMode forces this branch, so in that mode the same-day check is skipped
                // and a throwback can be posted on every run inside the hour range.
                if (dateHelper.formatDateShort(settings.getLastThrowbackDate()) != dateHelper.formatDateShort(
                        currentTimeMillis
                    ) || isLegacyMode
                ) {
                    Log.d("Throwback Reminder", "Last throwback date is not today")
                    if (isThrowbackEnabled) {
                        // subscribe returns at once; deliverThrowback runs on the success
                        // callback. A failed count goes to logError and leaves the stored date
                        // untouched, so a later run retries.
                        CompositeDisposable().add(
                            tagCountsPerCategory[throwbackIndex].applySchedulersSingle().subscribe(
                                { deliverThrowback("Throwback Reminder", context, settings, currentTimeMillis, it) },
                                { logError(it) })
                        )
                    }
                    // Returns whether or not throwback is enabled, so the disabled case writes no
                    // log line.
                    return
                }
                // Reached only when the stored throwback date formats to today and legacy mode is
                // off.
                message = "Today's throwback notification was already delivered"
            } else {
                message = "Throwback hour not matched in 7 to 19 - $currentHour"
            }
            Log.d("Throwback Reminder", message)
        }

        /**
         * Final step of the throwback path, called from the count subscription with the resolved
         * count.
         */
        private fun deliverThrowback(
            tag: String,
            context: Context,
            settings: SettingsProvider,
            currentTimeMillis: Long,
            count : Int
        ) {
            // A count of 0 posts nothing and keeps the old throwback date, so the next run inside
            // the hour range queries again.
            if (count > 0) {
                Log.d(tag, "Throwback notification is delivered now")
                showThrowbackNotification(context, count, settings)
                settings.setLastThrowbackDate(currentTimeMillis)
            } else {
                Log.d(tag, "Notification is not delivered as there are no entries")
            }
        }

        /**
         * Error sink for the count subscription: it only prints the stack trace, so failures never
         * reach doWork.
         */
        private fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }

        /**
         * Builds the intent for the add-memory button: it opens EditActivity with edit_type 5 and
         * notification_id 1, the id the daily notification is posted under.
         */
        private fun buildAddMemoryIntent(context: Context): PendingIntent {
            val editIntent = Intent(context, EditActivity::class.java).apply {
                action = ""
                putExtra("edit_type", 5)
                putExtra("notification_id", 1)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
            val pendingIntentFlags: Int
            // On API 23 and later the PendingIntent is immutable, and FLAG_UPDATE_CURRENT
            // refreshes the extras of an existing one. Older versions get no flags, since
            // FLAG_IMMUTABLE first appears in API 23.
            if (Build.VERSION.SDK_INT >= 23) {
                pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                // Request code 55555 keeps this PendingIntent apart from the photo (22222) and
                // voice (33333) ones. The three intents differ only in extras, which Intent
                // matching ignores, so a shared code would make them replace one another.
                return PendingIntent.getActivity(context, 55555, editIntent, pendingIntentFlags)
            }

            return PendingIntent.getActivity(
                context,
                55555,
                editIntent,
                0
            )
        }

        /**
         * Same as buildAddMemoryIntent but with edit_type 2 and request code 22222;
         * Build.VERSION_CODES.M is API 23, so the flag choice matches the other two builders.
         */
        private fun buildPhotoIntent(context: Context): PendingIntent {
            val editIntent = Intent(context, EditActivity::class.java).apply {
                action = ""
                putExtra("edit_type", 2)
                putExtra("notification_id", 1)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
            val pendingIntentFlags =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else 0

            return PendingIntent.getActivity(context, 22222, editIntent, pendingIntentFlags)
        }

        /**
         * Voice-note variant with edit_type 3 and request code 33333, using the same flag rule as
         * the other two builders.
         */
        private fun buildVoiceIntent(context: Context): PendingIntent {
            val editIntent = Intent(context, EditActivity::class.java).apply {
                action = ""
                putExtra("edit_type", 3)
                putExtra("notification_id", 1)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
            val pendingIntentFlags: Int
            if (Build.VERSION.SDK_INT >= 23) {
                pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                return PendingIntent.getActivity(context, 33333, editIntent, pendingIntentFlags)
            } else {
                return PendingIntent.getActivity(
                    context,
                    33333,
                    editIntent,
                    0
                )
            }
        }

        /**
         * Posts the daily notification on channel "Daily reminder" under id 1, so a new one
         * replaces an earlier one still shown. Tapping it opens the main intent; its three action
         * buttons open EditActivity in different modes.
         */
        private fun showDailyNotification(
            context: Context,
            settings: SettingsProvider
        ) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val pendingIntent: PendingIntent

            pendingIntent = if (Build.VERSION.SDK_INT >= 23) {
                PendingIntent.getActivity(
                    context,
                    0,
                    IntentFactory.getMainIntent(context),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    0,
                    IntentFactory.getMainIntent(context),
                    0
                )
            }
            // Channels exist only from API 26; creating a channel that already exists does not
            // change its importance, so calling this on every delivery adds nothing new.
            if (Build.VERSION.SDK_INT >= 26) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        "Daily reminder",
                        "Daily reminder",
                        importance
                    )
                )
            }
            // The accent colour is the default theme colour resource unless settings report a
            // custom colour, which is then used. setAutoCancel removes the notification once
            // tapped.
            val builder =
                NotificationCompat.Builder(context, "Daily reminder")
                    .setSmallIcon(R.drawable.ic_notification_icon_white)
                    .setColor(
                        if (settings.usesDefaultThemeColor()) context.getColorCompat(R.color.default_theme_color)
                        else settings.getThemeColor()
                    )
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.mipmap.ic_launcher
                        )
                    )
                    .setContentTitle(context.getString(R.string.how_was_your_day))
                    .setContentText(context.getString(R.string.time_to_write_memories))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setDefaults(NotificationCompat.DEFAULT_SOUND)
                    .setAutoCancel(true)
                    .addAction(
                        R.drawable.ic_add_white, context.getString(R.string.add_memory),
                        buildAddMemoryIntent(context)
                    )
                    .addAction(
                        R.drawable.ic_photo_white,
                        context.getString(R.string.photo),
                        buildPhotoIntent(context)
                    )
                    .addAction(
                        R.drawable.ic_music_note_white,
                        context.getString(R.string.voice_note),
                        buildVoiceIntent(context)
                    )
            // Id 1 is separate from the throwback's id 2, so both notifications can be shown at
            // once.
            notificationManager.notify(1, builder.build())
        }

        /**
         * Posts the throwback notification on channel "Throwback" under id 2. Tapping it opens
         * StartUpActivity with the extra "throwback" set to true.
         */
        private fun showThrowbackNotification(
            context: Context,
            count: Int,
            settings: SettingsProvider
        ) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val pendingIntent = if (Build.VERSION.SDK_INT >= 23) {
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, StartUpActivity::class.java)
                        .apply {
                            putExtra("throwback", true)
                        },
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, StartUpActivity::class.java)
                        .apply {
                            putExtra("throwback", true)
                        },
                    0
                )
            }
            if (Build.VERSION.SDK_INT >= 26) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        "Throwback",
                        "Throwback",
                        importance
                    )
                )
            }
            // String.format fills the count into throwback_notification_text using the default
            // locale; a count of 3 puts 3 into that template.
            val builder =
                NotificationCompat.Builder(context, "Throwback")
                    .setSmallIcon(R.drawable.ic_notification_icon_white)
                    .setColor(
                        if (settings.usesDefaultThemeColor()) context.getColorCompat(R.color.default_theme_color)
                        else settings.getThemeColor()
                    )
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.mipmap.ic_launcher
                        )
                    )
                    .setContentTitle(context.getString(R.string.throwback))
                    .setContentText(
                        String.format(
                            context.getString(R.string.throwback_notification_text),
                            count
                        )
                    )
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setDefaults(NotificationCompat.DEFAULT_SOUND)
                    .setAutoCancel(true)
            // Id 2 replaces an earlier throwback notification still on screen instead of adding a
            // second one.
            notificationManager.notify(2, builder.build())
        }

        /**
         * Entry point for a run; workerParams may be null and is used only to log the work id.
         * Both reminder checks run before rescheduleAll, and each check reads the clock again
         * itself.
         */
        fun doWork(context: Context, workerParams: WorkerParameters?) {
            val currentHour = getCurrentHour()
            Log.d(ReminderWorker::class.java.simpleName, "Reminders Job Started with UUID - ${workerParams?.id}, current hour is ${currentHour}")
            maybeSendDailyReminder(context)
            maybeSendThrowbackReminder(context)
            // Runs after both checks whether or not anything was posted; a throwback count may
            // still be pending at this point.
            AlarmReceiver().rescheduleAll(context)
        }
    }
}
