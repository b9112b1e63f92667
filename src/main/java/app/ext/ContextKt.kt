/*
 * Context extensions: app state read through App, dialogs and toasts, values derived from
 * resources and configuration, permission checks, and a walk from a wrapped context to its
 * Activity. None of them hold state, and most forward straight to App, ContextCompat or a system
 * service.
 */
@file:JvmName("ContextKt")

package app.ext

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.ixnetro.memorize.App
import com.ixnetro.memorize.R
import app.data.SettingsProvider
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.util.Locale

fun Context.getAppComponent(): SettingsProvider = App.getDataManager(this)

fun Context.showDialog(message: String?, title: String? = null) {
    val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(this)
    if (title != null) builder.setTitle(title)
    builder.setMessage(message)
    // A null listener means OK just dismisses the dialog.
    builder.setPositiveButton("OK", null)
    builder.show()
}

fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.getPrimaryLocale(): Locale {
    return resources.configuration.let {
        // API 24 and later expose a locale list whose first entry is the primary one. Older
        // versions have only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            it.locales[0]
        } else {
            it.locale
        }
    }
}

val Context.homeTabs: Array<String>
    get() = resources.getStringArray(R.array.home_tabs)

val Context.filesDirectory: File get() = filesDir

/**
 * Picks the green_dark resource when true and plain Color.RED otherwise.
 */
fun Context.getThemeColor(green: Boolean) = if (green) getColorCompat(R.color.green_dark) else Color.RED

val Context.gridSpanCount: Int
    get() = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 4

val Context.tempDirectory: File
    get() = File(filesDir.path + "/temp").apply {
        // The result of mkdirs is ignored, so the File is returned even if the directory could not
        // be created.
        mkdirs() // This will create the directory if it doesn't exist
    }

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

val Context.isPrivacyAccepted: Boolean
    get() = App.isPrivacyAccepted(this)

val Context.isRated: Boolean
    get() = App.isRated(this)

fun Context.isDarkTheme() = App.isDarkTheme(this)

fun Context.getThemeColor() = App.getThemeColor(this)

val Context.cardColor: Int
    get() = if (isDarkTheme()) getColorCompat(R.color.dark_theme_gray) else Color.WHITE

val Context.isGooglePlayAvailable: Boolean
    get() {
        // Zero is ConnectionResult.SUCCESS. Any other status, such as missing or outdated
        // services, gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0
    }
val Context.hasMediaLocationPermission: Boolean
    get() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
val Context.hasWriteStoragePermission: Boolean
    get() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }



/**
 * Extension property that retrieves the inflater
 */
val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


val Context.activity: Activity?
    get() {
        // Unwraps baseContext recursively until an Activity is found. A chain ending in a plain
        // Context gives null.
        return when (this) {
            is Activity -> this
            is ContextWrapper -> baseContext.activity
            else -> null
        }
    }



fun Context.showLongToast(@StringRes resource: Int) {
    Toast.makeText(this, resource, Toast.LENGTH_LONG).show()
}

fun Context.showLongToastText(toastMsg: String?) {
    Toast.makeText(this, toastMsg, Toast.LENGTH_LONG).show()
}

fun Context.showCenteredToast(resource: Int) {
    val toast = Toast.makeText(this, resource, Toast.LENGTH_LONG)
    // Centers the toast with zero offset on both axes.
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}

fun Context.showShortToast(toastMsg: String?) {
    Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show()
}
