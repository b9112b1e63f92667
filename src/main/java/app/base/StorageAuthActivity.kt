/*
 * Base activity for two result round trips: picking a document-tree folder (request code 222) and
 * confirming the device lock credential (444), plus shared dialog, toast and snackbar helpers.
 * Each request method first stores its callbacks in fields, then launches the system screen, and
 * onActivityResult reads those fields when the result returns. A request must therefore start
 * before its result arrives, and a new request of the same kind replaces the stored callbacks. The
 * restart helpers post a dialog and can relaunch MainActivity in a fresh task.
 */
package app.base

import android.app.KeyguardManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ixnetro.memorize.R
import com.ixnetro.memorize.ui.main.MainActivity
import com.google.android.material.snackbar.Snackbar
import app.dialog.ThemedAlertBuilder
import app.util.AppUiHelper

open class StorageAuthActivity : AppCompatActivity() {

    /**
     * Set by requestStorageScope and read only in onActivityResult for request code 222.
     */
    private var uriCallback: ((Uri) -> Unit)? = null
    private var storageCallback: (() -> Unit)? = null
    private var authFailureCallback: (() -> Unit)? = null
    private var authSuccessCallback: (() -> Unit)? = null
    private var authCancelCallback: (() -> Unit)? = null

    /**
     * Used only to choose which error toast authenticatePhoneLock shows. isDeviceSecure is read on
     * API 23 and later, and isKeyguardSecure on older versions.
     */
    private fun isDeviceSecured() =
            getSystemService(KEYGUARD_SERVICE).let { it as KeyguardManager }.run {
                return@run if (Build.VERSION.SDK_INT >= 23) isDeviceSecure else isKeyguardSecure
            }

    /**
     * Attempt to get access to the storage for files creation and editing by the user.
     */
    fun requestStorageScope(storeUri: (Uri) -> Unit, failCallback: (() -> Unit)? = null,
                            showInfo: Boolean = false, infoMessage: String? = null) {
        // Stored before launching so onActivityResult can find them. The failure callback runs on
        // a non-OK result, on OK without data, or when the user cancels the info dialog.
        uriCallback = storeUri
        storageCallback = failCallback
        if (showInfo)
            // With showInfo, the folder picker opens only after the user presses OK. The final
            // false makes the dialog non-cancelable, so it can only close through OK or Cancel.
            showInfoWithListener(getString(R.string.select), infoMessage
                    ?: getString(R.string.select_storage_location),
                    {
                        startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 222)
                    },
                    {
                        storageCallback?.invoke()
                    }, false)
        else {
            showToast(R.string.select_storage_location, false)
            startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 222)
        }
    }

    private fun showRestartDialog(activity: AppCompatActivity) {
        try {
            // Skipped while the activity is finishing, because showing a dialog on a closing
            // activity can fail. Any exception from building or showing it is caught and dropped.
            if (!activity.isFinishing)
                ThemedAlertBuilder(activity).run {
                    setMessage(activity.getString(R.string.changes_applied_after_app_is_restarted))
                    setPositiveButton(R.string.restart_app) { dialog, _ ->
                        dialog.dismiss()
                        relaunchMainActivity()
                    }
                    setNegativeButton(R.string.ok) { dialog, _ -> dismissDialog(dialog, 0)}
                    show()
                }
        } catch (ignored: Exception) {
        }
    }

    private fun dismissDialog(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    /**
     * This method makes sure that the application restarts
     * in a new task from MainActivity.
     */
    fun relaunchMainActivity() {
        // Closes this activity and those below it in the task that share its affinity.
        // makeRestartActivityTask then builds a new-task, clear-task intent for MainActivity's
        // component.
        finishAffinity()
        val mStartActivity = Intent(this, MainActivity::class.java)
        val intent = Intent.makeRestartActivityTask(mStartActivity.component)
        // Marks the launch as a recreate for any code that reads EXTRA_RECREATED.
        intent.putExtra("EXTRA_RECREATED", true)
        startActivity(intent)
    }

    fun showChangesInfoInRestart(delay: Long = 200) {
        // Handler() binds to the calling thread's Looper, so call this from a thread that has one.
        // With the default delay, the dialog appears after 200 ms.
        Handler().postDelayed({ showRestartDialog(this) }, delay)
    }

    open fun showMessage(message: CharSequence) {
        showMessageWithTitle(null, message)
    }

    fun showMessageWithTitle(title: String?, message: CharSequence) {
        try {
            if (!isFinishing)
                // The dialog is built when the decor view's queue runs, not now. isFinishing and
                // isDestroyed are checked again inside because the activity may close between
                // posting and running.
                window.decorView.post {
                    try {
                        if (!isFinishing && !isDestroyed)
                            ThemedAlertBuilder(this).run {
                                title?.let { setTitle(it) }
                                setMessage(message)
                                setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                                show()
                            }
                    } catch (e: Exception) {
                    }
                }
        } catch (e: Exception) {
        }
    }

    fun showInfoWithListener(title: String?, message: String, listener: (() -> Unit)? = null,
                             cancelListener: (() -> Unit)? = null,
                             cancelable: Boolean = true) {
        try {
            if (!isFinishing)
                ThemedAlertBuilder(this).run {
                    title?.let { setTitle(it) }
                    setMessage(message)
                    setCancelable(cancelable)
                    // The dialog is dismissed before the callback runs, so a callback that opens
                    // another dialog does not stack it over this one.
                    setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        listener?.invoke()
                    }
                    setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                        cancelListener?.invoke()
                    }
                    show()
                }
        } catch (ignored: Exception) {
        }
    }

    fun showInfoWithCallback(title: String?, message: String, listener: (() -> Unit)?,
                             setCancelable: Boolean) {
        try {
            if (!isFinishing)
                ThemedAlertBuilder(this).run {
                    if (title != null)
                        setTitle(title)
                    setMessage(message)
                    setCancelable(setCancelable)
                    setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        listener?.invoke()
                    }
                    show()
                }
        } catch (ignored: Exception) {
        }
    }

    fun showSnackbar(message: String?) {
        message?.let {
            // The content root is the anchor. The empty action body only lets the OK button
            // dismiss the snackbar.
            Snackbar.make(findViewById<View>(android.R.id.content)!!, it, Snackbar.LENGTH_SHORT)
                    .setAction(getString(R.string.ok)) {
                    }
                    .setActionTextColor(AppUiHelper.getColor(R.color.white)).show()
        }
    }

    fun showToast(messageId: Int, showOnce: Boolean = true) {
        showToast(getString(messageId), showOnce)
    }

    fun showToast(message: String?, showOnce: Boolean = true) {
        // Always uses LENGTH_LONG, whatever showOnce is.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            222 -> {
                if (resultCode == RESULT_OK) {
                    // The elvis branch runs only when data or its URI is null, because run always
                    // returns Unit here. uriCallback receives the URI before the permission is
                    // persisted.
                    data?.data?.run {
                        uriCallback?.invoke(this)
                        // Keeps only the read and write grant bits the picker returned. For
                        // example, if data.flags holds only FLAG_GRANT_READ_URI_PERMISSION, only
                        // read access is persisted across restarts.
                        val takeFlags: Int = (data.flags and
                                (Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
                        contentResolver.takePersistableUriPermission(this, takeFlags)
                    } ?: storageCallback?.invoke()
                } else
                    storageCallback?.invoke()
            }
            444 -> {
                // Any non-OK result, including the user backing out, goes to authCancelCallback
                // rather than the failure callback.
                if (resultCode == RESULT_OK) {    // SUCCESS
                    authSuccessCallback?.invoke()
                } else {
                    authCancelCallback?.invoke()
                }
            }
            else -> {
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button closes the activity. The super call still decides the returned
        // value.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    @Suppress("DEPRECATION")
    fun authenticatePhoneLock(failureCallback: (() -> Unit)? = null,
                              successCallback: (() -> Unit)? = null,
                              cancelCallback: (() -> Unit)? = null) {
        // The success and cancel callbacks are used in onActivityResult. failureCallback is
        // invoked here only when launching the credential screen throws.
        authFailureCallback = failureCallback
        authSuccessCallback = successCallback
        authCancelCallback = cancelCallback
        val mKeyGuardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // createConfirmDeviceCredentialIntent returns null when no secure lock is set.
        // isDeviceSecured then picks between the lock-error and no-lock messages.
        val i = mKeyGuardManager.createConfirmDeviceCredentialIntent(resources.getString(R.string.authenticate_memorize), "")
        try {
            startActivityForResult(i, 444)
        } catch (e: Exception) {
            showToast(if (isDeviceSecured()) R.string.phone_lock_error else R.string.phone_lock_not_present, false)
            failureCallback?.invoke()
        }
    }

    companion object

}
