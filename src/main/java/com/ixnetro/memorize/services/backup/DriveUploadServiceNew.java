/*
 * Backs up the app's data to Google Drive as a background job: first a JSON export of the
 * memories, then the photos, then the voice recordings. onHandleWork signs in with the last Google
 * account and starts a chain of asynchronous steps, where each success callback starts the next:
 * prepare JSON, list Drive files, replace the JSON file, sync photos, sync audio, then record the
 * finish time. The Drive listing is held in driveFiles and updated as files are deleted or
 * created, so later steps see what earlier steps changed. The static running flag and a per-job
 * latch keep the job open until a "Done" or "Failed" state is broadcast. Each step reports
 * progress both as a local broadcast and as a saved state.
 */
package com.ixnetro.memorize.services.backup;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;

import app.data.SettingsProvider;

import app.drivesync.DriveSyncSource;

import app.ext.CommonExtensionsKt;
import app.ext.DateUtilsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.util.AppFiles;
import app.util.NetworkUtils;

/**
 * Implements DriveSyncSource through the small delegating methods at the end, whose metadata and
 * MIME helpers feed the upload steps.
 */
public final class DriveUploadServiceNew extends JobIntentService implements DriveSyncSource  {

    /**
     * Single holder for the static entry points, so callers reach them as
     * DriveUploadServiceNew.Companion.
     */
    public static final Companion Companion = new Companion();

    /** Marks the upload that CleaningService starts on its own, which "Back up on Wi-Fi only" holds back off Wi-Fi. */
    public static final String AUTOMATIC = "automatic";


    /**
     * Loaded anew at the start of each onHandleWork; it also stores the backup state and the last
     * backup time.
     */
    private SettingsProvider preferences;

    /**
     * Drive client built in initDriveService; every list, delete and create call in the steps goes
     * through it.
     */
    private Drive driveService;
    /**
     * Drive listing fetched by loadDriveFiles and then kept current: deletions remove entries and
     * uploads add the created File, so the photo and audio steps compare against Drive as it
     * stands after the JSON step.
     */
    private List<File> driveFiles = new ArrayList<>();
    /**
     * JSON export produced by createJsonText; uploadJsonFile sends it as UTF-8 bytes.
     */
    private String jsonText;
    /**
     * Collects the subscription of each step.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created anew per job with a count of one; broadcastState counts it down on "Done" or
     * "Failed", which releases the wait in onHandleWork.
     */
    private CountDownLatch backupDone;



    public final static class Companion {
        private Companion() {
        }

        /**
         * Reads the static running flag, which is set once a signed-in account is found and
         * cleared on "Done" or "Failed".
         */
        public final boolean isRunning() {
            return running;
        }

        /**
         * While a backup is running the request is dropped rather than queued; otherwise it goes
         * to JobIntentService under job id 2000.
         */
        public final void enqueueWork(Context context, Intent work) {
            if (!isRunning()) {
                JobIntentService.enqueueWork(context, DriveUploadServiceNew.class, 2000, work);
            }
        }
    }


    /**
     * Second step: lists Drive files, then continues to the JSON upload, or fails as step 2.
     */
    private void loadDriveFiles() {
        this.disposables.add(listDriveFilesAsync(this.driveService).subscribe(list -> onDriveFilesLoaded(this, list), e -> onDriveFilesError(this, e)));

    }

    /**
     * Replaces driveFiles with the fresh listing before uploadJsonFile reads it.
     */
    private static  void onDriveFilesLoaded(DriveUploadServiceNew this$0, List<File> list) {
        this$0.driveFiles = list;
        this$0.startMemoriesUpload();
    }

    private static  void onDriveFilesError(DriveUploadServiceNew this$0, Throwable it) {
        this$0.handleBackupError(2, it, "getFilesList");
    }

    /**
     * Shared by all instances: it gates enqueueWork and decides whether onHandleWork waits on the
     * latch.
     */
    private static boolean running;


    /**
     * First step of a run: builds the Drive client for the last signed-in Google account and
     * starts the JSON step.
     */
    private void initDriveService() {
        final GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(this);

        // "Auth" is neither "Done" nor "Failed", so the latch stays at one; onHandleWork does not
        // wait on it because running is still false.
        if (lastSignedInAccount == null) {
            broadcastState("Auth", null, null);
            return;
        }
        // Set only once an account exists. With no signed-in account the run ends here, saving and
        // broadcasting "Auth" (sign-in needed), and later enqueues are still accepted.
        running = true;

        // The scopes limit the client to files this app created or opened and to its hidden
        // app-data folder.
        final GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(this, CollectionsKt.listOf("https://www.googleapis.com/auth/drive.file", "https://www.googleapis.com/auth/drive.appdata"));

        credential.setSelectedAccount(lastSignedInAccount.getAccount());

        // The root URL is read from settings, so requests go to whatever endpoint that setting
        // holds.
        Drive drive = new Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory.getDefaultInstance(), credential)
                .setRootUrl(preferences.getDriveRootUrl())
                .setApplicationName(getString(R.string.app_name))
                .build();

        this.driveService = drive;

        startJsonBackup();
    }



    /**
     * Builds the JSON export before anything touches Drive; on success it is kept in jsonText and
     * the file list is loaded, on failure step 1 is reported.
     */
    private void startJsonBackup() {
        String message = getString(R.string.preparing_memories_backup);
        broadcastState(message, null, null);
        this.disposables.add(createJsonText(this.preferences).subscribe(s -> onJsonPrepared(this, s), e -> onJsonPrepareError(this, e)));
    }

    private static  void onJsonPrepared(DriveUploadServiceNew this$0, String it) {
        this$0.jsonText = it;
        this$0.loadDriveFiles();
    }

    private static  void onJsonPrepareError(DriveUploadServiceNew this$0, Throwable it) {
        this$0.handleBackupError(1, it, "prepareJson");
    }

    private void startAudioBackup() {
        String message = getString(R.string.preparing_voice_backup);
        broadcastState(message, null, null);
        // Reconciliation runs inside a callable under applySchedulers; its resulting map of files
        // to upload goes to startAudioUpload, and any thrown error fails the run as step 6.
        this.disposables.add(CommonExtensionsKt.applySchedulers(Observable.fromCallable(() -> segregateAudioFiles(this))).subscribe(map -> onAudioSegregated(this, map), e -> onAudioSegregationError(this, e)));
    }

    // Deletes Drive audio files that no longer exist locally and returns the local audio files not yet on Drive.
    private static  Map<String, java.io.File> segregateAudioFiles(DriveUploadServiceNew this$0) throws IOException {
        // Keys local files by bare file name; if two files share a name, the later one replaces
        // the earlier.
        List<java.io.File> localFileList = CollectionsKt.filterNotNull(AppFiles.helper.audioFiles());
        // Capacity uses Kotlin's map sizing for the list size, never below 16; with 10 files the
        // computed value is under 16, so 16 is used.
        Map<String, java.io.File> localFiles = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(localFileList, 10)), 16));
        Iterator<java.io.File> localIterator = localFileList.iterator();
        while (localIterator.hasNext()) {
            java.io.File next = localIterator.next();
            localFiles.put(next.getName(), next);
        }
        // Only Drive files whose MIME type starts with "audio/" take part, so the JSON file and
        // images are never deleted here.
        Iterable<File> iterable = this$0.driveFiles;
        ArrayList<File> audioDriveFiles = new ArrayList<>();
        for (final File driveFile : iterable) {
            String mimeType = driveFile.getMimeType();
            if (StringsKt.startsWith(mimeType, "audio/", false)) {
                audioDriveFiles.add(driveFile);
            }
        }
        // Keyed by name as well; of several Drive files with the same name only the last is kept,
        // and the others are neither deleted nor counted.
        Map<String, File> driveFilesByName = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(audioDriveFiles, 10)), 16));
        Iterator<File> driveIterator = audioDriveFiles.iterator();
        while (driveIterator.hasNext()) {
            File next = driveIterator.next();
            driveFilesByName.put(next.getName(), next);
        }
        Collection<String> localNameCollection = new ArrayList<>(localFiles.size());
        for (Map.Entry<String, java.io.File> entry : localFiles.entrySet()) {
            localNameCollection.add(entry.getKey());
        }
        List<String> localNames = CollectionsKt.toList(localNameCollection);
        Collection<String> driveNameCollection = new ArrayList<>(driveFilesByName.size());
        for (Map.Entry<String, File> entry : driveFilesByName.entrySet()) {
            driveNameCollection.add(entry.getKey());
        }
        List<String> driveNames = CollectionsKt.toList(driveNameCollection);
        // Matching is by name only. Example: local a, b and Drive b, c give a to upload and c to
        // delete; b is left alone even if its contents differ.
        ArrayList<String> namesToUpload = new ArrayList<>();
        for (String name : localNames) {
            if (!driveNames.contains(name)) {
                namesToUpload.add(name);
            }
        }
        ArrayList<String> namesToDelete = new ArrayList<>();
        for (String name : driveNames) {
            if (!localNames.contains(name)) {
                namesToDelete.add(name);
            }
        }
        // Counter for the progress message; for example, the second of three deletions reports 2
        // and 3.
        int i = 0;
        for (String name : namesToDelete) {
            i++;
            final File file = driveFilesByName.get(name);
            if (file != null) {

                // Synchronous delete; an IOException leaves the loop and the callable, so the run
                // fails as step 6 before any audio upload.
                this$0.driveService.files().delete(file.getId()).execute();

                        // Keeps driveFiles in step with Drive after the delete.
                        this$0.driveFiles.remove(file);

                        String message = String.format(this$0.getString(R.string.deleting_voice_backup), Arrays.copyOf(new Object[]{Integer.valueOf(i), Integer.valueOf(namesToDelete.size())}, 2));
                        Log.e("Backup", message);
                        this$0.broadcastState(message, null, null);

            }
        }
        // Built by walking localFiles, so the map follows the local listing order; the upload step
        // reorders by size anyway.
        Map<String, java.io.File> filesToUpload = new LinkedHashMap<>();
        for (Map.Entry<String, java.io.File> entry : localFiles.entrySet()) {
            if (namesToUpload.contains(entry.getKey())) {
                filesToUpload.put(entry.getKey(), entry.getValue());
            }
        }
        return filesToUpload;
    }

    private static  void onAudioSegregated(DriveUploadServiceNew this$0, Map<String, java.io.File> it) {
        this$0.startAudioUpload(it);
    }

    private static  void onAudioSegregationError(DriveUploadServiceNew this$0, Throwable it) {
        this$0.handleBackupError(6, it, "segregateAudio");
    }

    private void startPhotoBackup() {
        String message = getString(R.string.preparing_photos_backup);
        broadcastState(message, null, null);
        this.disposables.add(CommonExtensionsKt.applySchedulers(Observable.fromCallable(() -> segregatePhotoFiles(this))).subscribe(map -> onPhotosSegregated(this, map), e -> onPhotoSegregationError(this, e)));
    }

    // Deletes Drive images that no longer exist locally and returns the local images not yet on Drive.
    private static Map<String, java.io.File> segregatePhotoFiles(DriveUploadServiceNew this$0) throws IOException {
        // Same reconciliation as segregateAudioFiles, but over photoFiles and Drive files with an
        // "image/" MIME prefix; only the progress text and the failure step (4) differ.
        List<java.io.File> localFileList = CollectionsKt.filterNotNull(AppFiles.helper.photoFiles());
        final Map<String, java.io.File> localFiles = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(localFileList, 10)), 16));
        Iterator<java.io.File> localIterator = localFileList.iterator();
        while (localIterator.hasNext()) {
            java.io.File next = localIterator.next();
            localFiles.put(next.getName(), next);
        }
        Iterable<File> iterable = this$0.driveFiles;
        ArrayList<File> imageDriveFiles = new ArrayList<>();
        for (File driveFile : iterable) {
            String mimeType = driveFile.getMimeType();
            if (StringsKt.startsWith(mimeType, "image/", false)) {
                imageDriveFiles.add(driveFile);
            }
        }
        final Map<String, File> driveFilesByName = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(imageDriveFiles, 10)), 16));
        Iterator<File> driveIterator = imageDriveFiles.iterator();
        while (driveIterator.hasNext()) {
            File next = driveIterator.next();
            driveFilesByName.put(next.getName(), next);
        }
        Collection<String> localNameCollection = new ArrayList<>(localFiles.size());
        for (Map.Entry<String, java.io.File> entry : localFiles.entrySet()) {
            localNameCollection.add(entry.getKey());
        }
        List<String> localNames = CollectionsKt.toList(localNameCollection);
        Collection<String> driveNameCollection = new ArrayList<>(driveFilesByName.size());
        for (Map.Entry<String, File> entry : driveFilesByName.entrySet()) {
            driveNameCollection.add(entry.getKey());
        }
        List<String> driveNames = CollectionsKt.toList(driveNameCollection);
        ArrayList<String> namesToUpload = new ArrayList<>();
        for (String name : localNames) {
            if (!driveNames.contains(name)) {
                namesToUpload.add(name);
            }
        }
        ArrayList<String> namesToDelete = new ArrayList<>();
        for (String name : driveNames) {
            if (!localNames.contains(name)) {
                namesToDelete.add(name);
            }
        }
        int deletedCount = 0;
        for (String name : namesToDelete) {
            deletedCount++;
            final File file = driveFilesByName.get(name);
            if (file != null) {

                // A failed delete throws out of the callable and fails the run as step 4, before
                // any photo upload.
                this$0.driveService.files().delete(file.getId()).execute();

                        this$0.driveFiles.remove(file);

                        String message = String.format(this$0.getString(R.string.deleting_photos_backup), Arrays.copyOf(new Object[]{Integer.valueOf(deletedCount), Integer.valueOf(namesToDelete.size())}, 2));
                        Log.e("Backup", message);
                        this$0.broadcastState(message, null, null);

            }
        }
        Map<String, java.io.File> filesToUpload = new LinkedHashMap<>();
        for (Map.Entry<String, java.io.File> entry : localFiles.entrySet()) {
            if (namesToUpload.contains(entry.getKey())) {
                filesToUpload.put(entry.getKey(), entry.getValue());
            }
        }
        return filesToUpload;
    }

    private static  void onPhotosSegregated(DriveUploadServiceNew this$0, Map<String, java.io.File> it) {
        this$0.startPhotoUpload(it);
    }

    private static  void onPhotoSegregationError(DriveUploadServiceNew this$0, Throwable it) {
        this$0.handleBackupError(4, it, "segregateImages");
    }

    // Saves the backup state and notifies listeners through a local broadcast.
    private void broadcastState(String type, String stack,String method) {
        // Every message is saved, progress text included, so the stored state is always the last
        // one sent.
        this.preferences.setBackupState(type);
        // Only these two terminal states clear running and release the latch; "Auth" and progress
        // messages do neither.
        if (Intrinsics.areEqual(type, "Done") || Intrinsics.areEqual(type, "Failed")) {
            running = false;
            backupDone.countDown();
        }
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        // Extras Type, Trace and Method carry the state, the stack trace text and the failing step
        // tag; the last two are null except on failure.
        Intent intent = new Intent("ACTION_BACKUP_STATE_CHANGED");
        intent.putExtra("Type", type);
        intent.putExtra("Trace", stack);
        intent.putExtra("Method", method);
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Reached only after the audio step, whether it succeeded or not, so such a run records a
     * finish time and ends as "Done".
     */
    private void finishBackup() {
        this.preferences.setLastBackupTime(DateUtilsKt.getNowMillis());
        broadcastState("Done", null, null);
        stopSelf();
    }

    /**
     * step is logged to identify the failing stage (1 JSON export, 2 listing, 3 JSON upload, 4
     * photo reconciliation, 6 audio reconciliation); tag travels in the broadcast's Method extra.
     */
    private void handleBackupError(int step, Throwable e, String tag) {
        Log.e("Backup failed", String.valueOf(step));
        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(e);
        e.printStackTrace();
        broadcastState("Failed", CommonExtensionsKt.getStackTraceToString(e),tag);
        // For auth errors a second state, "Auth", follows "Failed", so the saved state ends as
        // "Auth"; other failures do not call stopSelf here.
        if (e instanceof UserRecoverableAuthException || e instanceof UserRecoverableAuthIOException) {
            broadcastState("Auth", null, null);
            stopSelf();
        }
    }







    /**
     * uploadedFiles counts the successful uploads for the progress message.
     */
    private void startAudioUpload(final Map<String, ? extends java.io.File> localFilesMap) {
        final List<File> uploadedFiles = new ArrayList<>();
        this.disposables.add(CommonExtensionsKt.applySchedulers(Observable.fromCallable(() -> uploadAudioFiles(localFilesMap, this, uploadedFiles))).subscribe(unit -> onAudioUploaded(this, unit), e -> onAudioUploadError(this, e)));
    }

    /**
     * Uploads files one at a time, smallest first; a file that fails is sent to Crashlytics and
     * skipped, so the loop runs to the end. Example: with three files where the second fails, the
     * messages report 1 of 3 and then 2 of 3.
     */
    private static  Unit uploadAudioFiles(final Map<String, ? extends java.io.File> it, final DriveUploadServiceNew this$0, final List<File> list) {
        // Smallest files are uploaded first
        final List<java.io.File> sortedWith = CollectionsKt.sortedWith(it.values(), new Comparator<java.io.File>() {
            @Override
            public final int compare(java.io.File t, java.io.File t2) {
                return ComparisonsKt.compareValues(t.length(), t2.length());
            }
        });
        for (final java.io.File localFile : sortedWith) {
            try {
                // Metadata and MIME type come from DriveSyncHelper; the created File is added to
                // both driveFiles and list.
                final File file = this$0.driveService.files().create(this$0.buildAudioMetadata(localFile), new FileContent(this$0.getAudioMediaType(), localFile)).execute();
                        this$0.driveFiles.add(file);
                        list.add(file);
                        String message = String.format(this$0.getString(R.string.uploading_voice_backup), Arrays.copyOf(new Object[]{Integer.valueOf(list.size()), Integer.valueOf(it.size())}, 2));
                        Log.e("Backup", message);
                        this$0.broadcastState(message, null, null);
            }catch (Exception error){
                FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(error);
                FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).log(" Upload Audio in backup\n" + error.getMessage() + "\n" + error.getLocalizedMessage());
            }

        }
        return Unit.INSTANCE;
    }

    /**
     * Audio is the last step, so success ends the run.
     */
    private static  void onAudioUploaded(DriveUploadServiceNew this$0, Unit it) {
        this$0.finishBackup();
    }

    /**
     * Even a failure of the whole audio upload ends as "Done" after two Crashlytics reports, and
     * the last backup time is still set.
     */
    private static  void onAudioUploadError(DriveUploadServiceNew this$0, Throwable it) {


        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(new RuntimeException("Upload audio failed with error " + it.getLocalizedMessage() + it.getMessage()));
        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(it);

        this$0.finishBackup();
    }



    /**
     * uploadedFiles counts the successful photo uploads for the progress message.
     */
    private void startPhotoUpload(final Map<String, ? extends java.io.File> localFilesMap) {
        final List<File> uploadedFiles = new ArrayList<>();
        this.disposables.add(CommonExtensionsKt.applySchedulers(Observable.fromCallable(() -> uploadPhotoFiles(localFilesMap, this, uploadedFiles))).subscribe(unit -> onPhotosUploaded(this, unit), e -> onPhotoUploadError(this, e)));
    }

    /**
     * Same per-file loop as uploadAudioFiles, using image metadata and the image MIME type.
     */
    private static   Unit uploadPhotoFiles(final Map<String, ? extends java.io.File> it, final DriveUploadServiceNew this$0, final List<File> list) {
        // Smallest files are uploaded first
        List<java.io.File> sortedWith = CollectionsKt.sortedWith(it.values(), new Comparator<java.io.File>() {
            @Override
            public final int compare(java.io.File t, java.io.File t2) {
                return ComparisonsKt.compareValues(t.length(), t2.length());
            }
        });
        for (final java.io.File localFile : sortedWith) {
            try {
                final File file = this$0.driveService.files().create(this$0.buildPhotoMetadata(localFile), new FileContent(this$0.getPhotoMediaType(), localFile)).execute();
                        this$0.driveFiles.add(file);
                        list.add(file);
                        String message = String.format(this$0.getString(R.string.uploading_photos_backup), Arrays.copyOf(new Object[]{Integer.valueOf(list.size()), Integer.valueOf(it.size())}, 2));
                        Log.e("Backup", message);
                        this$0.broadcastState(message, null, null);
            }catch (Exception error){
                FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(error);
                FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).log(" Upload Images in backup\n" + error.getMessage() + "\n" + error.getLocalizedMessage());
            }

        }
        return Unit.INSTANCE;
    }

    /**
     * Photos are finished; the audio reconciliation runs next.
     */
    private static  void onPhotosUploaded(DriveUploadServiceNew this$0, Unit it) {
        this$0.startAudioBackup();
    }

    /**
     * A failed photo upload does not stop the run; it is reported and the audio step starts
     * anyway.
     */
    private static  void onPhotoUploadError(DriveUploadServiceNew this$0, Throwable it) {


        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(new RuntimeException("Upload images failed with error " + it.getLocalizedMessage()+it.getMessage() ));
        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(it);

        this$0.startAudioBackup();
    }

    /**
     * Third step: replaces the JSON backup on Drive, then continues with photos, or fails as step
     * 3.
     */
    private void startMemoriesUpload() {
        String message = getString(R.string.uploading_memories);
        broadcastState(message, null, null);
        this.disposables.add(CommonExtensionsKt.applySchedulers(Observable.fromCallable(() -> uploadJsonFile(this))).subscribe(integer -> onJsonUploaded(this, integer), e -> onJsonUploadError(this, e)));
    }

    /**
     * Earlier copies are files matching both the backup file name and the text MIME type from
     * DriveSyncHelper; every match is deleted, not just the first.
     */
    private static Integer uploadJsonFile(DriveUploadServiceNew this$0) throws IOException {
        Iterable<File> iterable = this$0.driveFiles;
        ArrayList<File> previousJsonFiles = new ArrayList<>();
        for (final File it : iterable) {
            if (Intrinsics.areEqual(it.getName(), this$0.getFileName()) && Intrinsics.areEqual(it.getMimeType(), this$0.getMimeType())) {
                previousJsonFiles.add(it);
            }
        }

        // remove previous json files from list and drive
        if (!previousJsonFiles.isEmpty()) {
            for (final File oldFile : previousJsonFiles) {

                        // A failed delete throws and reports step 3 without uploading.
                        this$0.driveService.files().delete(oldFile.getId()).execute();
                        this$0.driveFiles.remove(oldFile);

            }
        }

        String mimeType = this$0.getMimeType();
        // The body is the UTF-8 bytes of jsonText, streamed from memory.
        byte[] bytes = this$0.jsonText.getBytes(Charsets.UTF_8);
        final File file = this$0.driveService.files()
                .create(this$0.buildJsonMetadata(), new InputStreamContent(mimeType, new ByteArrayInputStream(bytes)))
                .execute();

        this$0.driveFiles.add(file);
        // The Integer result is the return value of Log.e; onJsonUploaded ignores it.
        return Log.e("Backup", "Uploading Json");
    }

    private static  void onJsonUploaded(DriveUploadServiceNew this$0, Integer it) {
        this$0.startPhotoBackup();
    }

    private static  void onJsonUploadError(DriveUploadServiceNew this$0, Throwable it) {
        this$0.handleBackupError(3, it, "uploadJson");
    }




    /**
     * Called by JobIntentService off the main thread for each queued intent. An automatic run with
     * the Wi-Fi-only setting on and no Wi-Fi connection returns before anything else, so no state
     * is saved or broadcast.
     */
    @Override
    protected void onHandleWork(Intent work) {
        this.preferences = App.Companion.getDataManager(this);
        if (work.getBooleanExtra(AUTOMATIC, false) && preferences.isSyncOnWifiOnly() && !NetworkUtils.INSTANCE.isWifiConnected(this)) {
            Log.e("Drive Backup", "Automatic drive backup waits for Wi-Fi");
            return;
        }
        // The latch must exist before initDriveService starts the chain, because a terminal
        // broadcast counts it down.
        this.backupDone = new CountDownLatch(1);
        this.initDriveService();
        // The steps report back on the main thread, so only a worker thread may wait for them.
        if (running && Looper.myLooper() != Looper.getMainLooper()) {
            try {
                backupDone.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns, which ends the wait while the steps may
                // still be in progress.
                Thread.currentThread().interrupt();
            }
        }
    }


    /**
     * These helpers pass this service to DriveSyncSource.DriveSyncHelper, which supplies the MIME
     * types, Drive metadata and JSON export the steps use.
     */
    public String getAudioMediaType() {
        return DriveSyncSource.DriveSyncHelper.getAudioMimeType(this);
    }

    public File buildAudioMetadata(final java.io.File file) {
        return DriveSyncSource.DriveSyncHelper.createAudioDriveFile(this, file);
    }

    public File buildPhotoMetadata(final java.io.File file) {
        return DriveSyncSource.DriveSyncHelper.createImageDriveFile(this, file);
    }

    public File buildJsonMetadata() {
        return DriveSyncSource.DriveSyncHelper.createDriveFile(this);
    }

    /**
     * Used by loadDriveFiles.
     */
    public Observable<List<File>> listDriveFilesAsync(final Drive driveService) {
        return DriveSyncSource.DriveSyncHelper.fetchDriveFilesAsync(this, driveService);
    }

    /**
     * Used by startJsonBackup to build the export from the settings.
     */
    public Observable<String> createJsonText(final SettingsProvider preferences) {
        return DriveSyncSource.DriveSyncHelper.toMemorizeJsonAsync(this, preferences);
    }

    public String getPhotoMediaType() {
        return DriveSyncSource.DriveSyncHelper.getImageMimeType(this);
    }

    @Override
    public List<File> listDriveFiles(final Drive driveService) throws IOException {
        return DriveSyncSource.DriveSyncHelper.getDriveFilesList(this, driveService);
    }

    @Override
    public String getMimeType() {
        return DriveSyncSource.DriveSyncHelper.getTextMimeType(this);
    }

    @Override
    public String getFileName() {
        return DriveSyncSource.DriveSyncHelper.getMetadataFileName(this);
    }

    @Override
    public String getParentAppFolderId() {
        return DriveSyncSource.DriveSyncHelper.getParentAppFolder(this);
    }
}
