package app.intent

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.ixnetro.memorize.ui.edit.EditActivity
import com.ixnetro.memorize.ui.splash.StartUpActivity

/**
 * Intents that the home-screen widgets and the notifications open. The editor is told what to add
 * through the "edit_type" extra, with the codes the reminder notifications use (5 new memory,
 * 2 photo, 3 voice note) plus 1 camera and 4 audio file.
 */
class IntentFactory {
    companion object {

        fun getMainIntent(context: Context): Intent = Intent(context, StartUpActivity::class.java)

        fun getAddNewIntent(context: Context): PendingIntent = editIntent(context, 5)

        fun getAddPhotoIntent(context: Context): PendingIntent = editIntent(context, 2)

        fun getAddCameraIntent(context: Context): PendingIntent = editIntent(context, 1)

        fun getAddVoiceNoteIntent(context: Context): PendingIntent = editIntent(context, 3)

        fun getAddAudioIntent(context: Context): PendingIntent = editIntent(context, 4)

        fun getAddAllIntent(context: Context): PendingIntent =
            PendingIntent.getActivity(context, 0, getMainIntent(context), flags())

        // One request code per type, so the pending intents are not merged into one.
        private fun editIntent(context: Context, editType: Int): PendingIntent {
            val intent = Intent(context, EditActivity::class.java).apply {
                action = ""
                putExtra("edit_type", editType)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
            return PendingIntent.getActivity(context, 70000 + editType, intent, flags())
        }

        private fun flags(): Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
    }
}
