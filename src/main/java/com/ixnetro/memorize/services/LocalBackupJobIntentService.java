/*
 * Runs an automatic local backup as queued background work. onHandleWork stops when auto backup is
 * off, when write permission is missing below Android Q, or when the last backup time and now
 * format to the same date text. Otherwise startBackup prunes old backups and then exports a new
 * one. On Android Q or later this goes through the folder behind the stored tree URI with
 * ZipFolderExporter, and below Q through the backup directory on disk with ZipExporter. Each
 * export starts from both the success and the error callback of its pruning step.
 */
package com.ixnetro.memorize.services;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.JobIntentService;

import app.data.SettingsProvider;
import app.export.ZipExporter;
import app.export.ZipFolderExporter;
import app.util.AppFiles;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.ext.DateUtilsKt;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import io.reactivex.disposables.CompositeDisposable;

import androidx.documentfile.provider.DocumentFile;

public final class LocalBackupJobIntentService extends JobIntentService {
    /**
     * One shared Enqueuer; its private constructor keeps callers on this instance.
     */
    public static final LocalBackupJobIntentService.Enqueuer ENQUEUER = new LocalBackupJobIntentService.Enqueuer();
    private SettingsProvider d;

    public static final class Enqueuer {
        private Enqueuer() {
        }

        public final void enqueue(Context context, Intent intent) {
            // Job ID 3000 must stay the same for every enqueue of this class, as JobIntentService
            // requires one ID per service, and differ from the other services' IDs (the alarm
            // service's 1000, the Drive upload's 2000), or the scheduler replaces one job by another.
            enqueueWork(context, LocalBackupJobIntentService.class, 3000, intent);
        }
    }

    // Keeps the two newest backups in the chosen folder and deletes older ones
    private static final Unit deleteOldBackupDocuments(LocalBackupJobIntentService service, Uri uri) {
        ArrayList<DocumentFile> appFolders;
        DocumentFile root = DocumentFile.fromTreeUri(service, uri);
        DocumentFile[] rootFiles;
        if (root != null && (rootFiles = root.listFiles()) != null) {
            appFolders = new ArrayList<>();
            for (DocumentFile documentFile : rootFiles) {
                if (documentFile.isDirectory() && "Memorize".equals(documentFile.getName())) {
                    appFolders.add(documentFile);
                }
            }
        } else {
            appFolders = null;
        }
        if (appFolders != null && appFolders.isEmpty()) {
            return Unit.INSTANCE;
        }
        // Only the first direct child of the tree root named exactly "Memorize" is pruned; any
        // further folders with that name are left alone.
        DocumentFile appFolder = appFolders.get(0);
        if (appFolder != null) {
            DocumentFile[] appFiles = appFolder.listFiles();
            if (appFiles != null) {
                // A file counts as a backup here when its name contains "Memorize" anywhere,
                // whatever its extension.
                Collection<DocumentFile> backupFileList = new ArrayList<>();
                for (DocumentFile documentFile : appFiles) {
                    String name = documentFile.getName();
                    boolean isAppFile;
                    if (name != null) {
                        isAppFile = name.contains("Memorize");
                    } else {
                        isAppFile = false;
                    }
                    if (isAppFile) {
                        backupFileList.add(documentFile);
                    }
                }
                DocumentFile[] backupFiles = backupFileList.toArray(new DocumentFile[0]);
                // With fewer than three counted files none falls past the two kept, so nothing is
                // deleted; with exactly three, only the oldest is a candidate.
                if (backupFiles.length < 3) {
                    return Unit.INSTANCE;
                }
                if (backupFiles.length > 1) {
                    Arrays.sort(backupFiles, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
                }
                // Sorted newest first, five counted files leave indices 2 to 4, the three oldest,
                // as candidates, and only those ending in ".zip" are deleted. A non-zip file with
                // "Memorize" in its name can therefore hold one of the two kept places.
                for (DocumentFile documentFile : Arrays.asList(backupFiles).subList(2, backupFiles.length)) {
                    if (documentFile.getName() == null) {
                        continue;
                    }
                    String name = documentFile.getName();
                    if (name.contains("Memorize")) {
                        String name2 = documentFile.getName();
                        if (name2.endsWith(".zip")) {
                            documentFile.delete();
                            Log.e("Local Backup", "Deleted - " + documentFile.getName());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    // Keeps the two newest backups in the backup directory and deletes older ones
    private static final Unit deleteOldBackupFiles() {
        File directory = new File(AppFiles.helper.backupDirPath());
        if (!directory.exists()) {
            return Unit.INSTANCE;
        }
        File[] listFiles = directory.listFiles();
        if (listFiles == null) {
            return Unit.INSTANCE;
        }
        // Unlike the URI path, every entry in the directory counts here, not only "Memorize"
        // files, so any other file among the two newest takes one of the kept places.
        if (listFiles.length < 3) {
            return Unit.INSTANCE;
        }
        if (listFiles.length > 1) {
            Arrays.sort(listFiles, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
        }
        // With four entries sorted newest first, indices 2 and 3 are candidates, and each is
        // deleted only if its name contains "Memorize" and ends in ".zip".
        for (File file : Arrays.asList(listFiles).subList(2, listFiles.length)) {
            String name = file.getName();
            if (name.contains("Memorize")) {
                String name2 = file.getName();
                if (name2.endsWith(".zip")) {
                    file.delete();
                    Log.e("Local Backup", "Deleted - " + file.getName());
                }
            }
        }
        return Unit.INSTANCE;
    }

    private static final void onOldBackupFilesDeleted(LocalBackupJobIntentService service, Unit unit) {
        ZipExporter.Companion.exportMemories$default(ZipExporter.Companion, service, false, null, null, 12, null);
    }

    /**
     * A pruning error is printed and the same export still runs, so a failed cleanup does not
     * block the new backup.
     */
    private static final void onDeleteOldBackupFilesFailed(LocalBackupJobIntentService service, Throwable th) {
        th.printStackTrace();
        ZipExporter.Companion.exportMemories$default(ZipExporter.Companion, service, false, null, null, 12, null);
    }

    private static final void onOldBackupDocumentsDeleted(LocalBackupJobIntentService service, Uri uri, Unit unit) {
        ZipFolderExporter.Companion.exportToUriDefaults(ZipFolderExporter.companion, service, uri, false, null, null, 24, null);
    }

    /**
     * As with the file path, an error while pruning documents is printed and the export to the
     * same URI still runs.
     */
    private static final void onDeleteOldBackupDocumentsFailed(LocalBackupJobIntentService service, Uri uri, Throwable th) {
        th.printStackTrace();
        ZipFolderExporter.Companion.exportToUriDefaults(ZipFolderExporter.companion, service, uri, false, null, null, 24, null);
    }

    /**
     * Requires a tree URI saved in settings; without one the job logs and ends with no pruning and
     * no export.
     */
    private final void backupToUri(SettingsProvider settingsProvider) {
        Uri backupUri = settingsProvider.getBackupUri();
        if (backupUri == null) {
            Log.e("Local Backup", "Local backup URI is null");
            return;
        }
        // Pruning runs inside fromCallable so the DocumentFile I/O goes through applySchedulers.
        // The export is called only from the callbacks, after pruning has ended, so the file it
        // writes is not among those listed for deletion in this run.
        new CompositeDisposable().add(CommonExtensionsKt.applySchedulers(Observable.fromCallable(() -> deleteOldBackupDocuments(this, backupUri)))
                .subscribe(unit -> onOldBackupDocumentsDeleted(this, backupUri, unit), e -> onDeleteOldBackupDocumentsFailed(this, backupUri, e)));
    }

    public LocalBackupJobIntentService() {
        super();
    }

    private final void startBackup(SettingsProvider settingsProvider) {
        // Android Q or later uses only the folder URI and never the directory path, which is why
        // onHandleWork checks write permission only below Q.
        if (CommonExtensionsKt.isAndroidQOrLater()) {
            backupToUri(settingsProvider);
            return;
        }
        new CompositeDisposable().add(CommonExtensionsKt.applySchedulers(Observable.fromCallable(() -> deleteOldBackupFiles()))
                .subscribe(unit -> onOldBackupFilesDeleted(this, unit), e -> onDeleteOldBackupFilesFailed(this, e)));
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Settings are fetched from the app component on each call and used for every check below
        // and for startBackup.
        this.d = ContextKt.getAppComponent(this);
        if (!this.d.isAutoBackupOn()) {
            Log.e("Local Backup", "Local backup is disabled");
        } else if (!ContextKt.getHasWriteStoragePermission(this) && !CommonExtensionsKt.isAndroidQOrLater()) {
            Log.e("Local Backup", "Storage permission not available");
        } else {
            // Formats lastBackupTime and the current time with formatDateNumeric and stops when
            // the two strings are equal, so how often a backup can run depends on that format.
            if (Objects.equals(DateUtilsKt.formatDateNumeric$default(this.d.getLastBackupTime(), null, 1, null), DateUtilsKt.formatDateNumeric$default(DateUtilsKt.getNowMillis(), null, 1, null))) {
                Log.e("Local Backup", "Already backed up");
                return;
            }
            Log.e("Local Backup", "Started");
            startBackup(this.d);
        }
    }
}
