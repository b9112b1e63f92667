/*
 * Performs housekeeping when the service is started. It deletes unused weather rows and tag
 * mappers. Then, on an io thread, it resets d, deletes photo and audio files whose paths match no
 * stored record, and empties the temp directory. After that it may queue an automatic Drive
 * upload. d must be assigned before runCleanup, because every helper reads it. All three jobs run
 * asynchronously, and onHandleIntent does not wait for them.
 */
package com.ixnetro.memorize.services

import android.app.IntentService
import android.content.Intent
import android.util.Log
import app.data.SettingsProvider
import app.util.AppFiles
import app.util.DateHelper
import app.ext.DateUtilsKt.getNowMillis
import app.ext.tempDirectory
import com.ixnetro.memorize.App
import com.ixnetro.memorize.data.database.entity.Audio
import com.ixnetro.memorize.data.database.entity.Photo
import com.ixnetro.memorize.services.backup.DriveUploadServiceNew
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class CleaningService : IntentService("CleaningService") {

    lateinit var d: SettingsProvider

    override fun onHandleIntent(intent: Intent?) {
        // d has to be assigned here, before any helper runs, since they all read it.
        d = (application as App).dataManager
        runCleanup()
    }

    private fun runCleanup() {
        // The deleted-row counts are discarded; subscribing only runs the queries.
        d.deleteUnusedWeathers()
        .subscribeOn(Schedulers.io())
        .subscribe()

        d.deleteUnusedTagMappersAsync()
        .subscribeOn(Schedulers.io())
        .subscribe()

        CompositeDisposable().add(
            Observable.fromCallable { loadBackupState(this) }
                .subscribeOn(Schedulers.io())
                .subscribe({ startBackupIfNeeded(this, it) }
                ) { logError(it) })
    }

    private fun loadBackupState(service: CleaningService): Boolean {
        service.d.reset()


        service.d.allPhotos
            .subscribe { runOrphanPhotoCleanup(it) }

        service.d.allAudio
            .subscribe { runOrphanAudioCleanup(it) }

        // deleteRecursively returns true only if every file and folder under the temp directory
        // was removed.
        return this.tempDirectory.deleteRecursively()
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    private fun runOrphanPhotoCleanup(list: List<Photo>) {
        // A file on disk survives only if its full path string equals a stored path exactly. For
        // example, with "/p/a.jpg" stored, "/p/b.jpg" is deleted. If the directory is missing,
        // listFiles returns null and the safe calls skip the deletion.
        val validPhotoFiles = list
            .map { it.path }
            .toList()

        File(AppFiles.helper.photosPath())
            .listFiles()
            ?.filter { !validPhotoFiles.contains(it.path) }
            ?.forEach { it.delete() }
    }

    private fun runOrphanAudioCleanup(list: List<Audio>) {
        // The same rule applies to audio: any file in audioPath whose exact path matches no stored
        // Audio path is deleted.
        val validAudioFiles = list
            .map { it.path }
            .toList()

        File(AppFiles.helper.audioPath())
            .listFiles()
            ?.filter { !validAudioFiles.contains(it.path) }
            ?.forEach { it.delete() }
    }

    private fun startBackupIfNeeded(service: CleaningService, aBoolean: Boolean?) {
        // Runs at most once per formatted day: only when the last backup's date differs from
        // today's formatted date.
        if (service.d.isAutoBackupOn() &&
            DateHelper.instance.formatDate(service.d.lastBackupTime) != DateHelper.instance.formatDate(getNowMillis())
        ) {
            // With auto-backup on and no backup yet today, the upload is queued only when sync is
            // enabled. Otherwise the attempt is just logged.
            if (service.d.isSyncEnabled()) {
                Log.e("Drive Backup", "Automatic drive backup started")
                (DriveUploadServiceNew.Companion).enqueueWork(service, Intent().putExtra(DriveUploadServiceNew.AUTOMATIC, true))
            } else {
                Log.e("Drive Backup", "Automatic drive backup disabled")
            }
        }

    }
}
