/*
 * Restores a Drive backup as a chain of Rx steps, each started from the success handler of the one
 * before: build the Drive client, list Drive files, find and parse the backup JSON into SyncMemory
 * records, download referenced photos and then audio files missing locally, and write the memories
 * through MemoryRestorer. The steps share the Drive client, the file listing, the parsed memories
 * and one progress HUD, which restoreFromDrive and fetchDriveFileList set first. An error reaching
 * any step's subscriber dismisses the HUD and opens an error dialog. The class also forwards
 * backup settings and navigation calls for the backup screen.
 */
package app.backup.restore;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

import app.base.BaseViewModel;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.data.database.entity.Category;
import com.ixnetro.memorize.data.database.entity.Location;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.database.entity.Mood;
import com.ixnetro.memorize.data.database.entity.Photo;
import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.database.entity.TagMapper;
import com.ixnetro.memorize.data.database.entity.Weather;
import com.ixnetro.memorize.data.model.memory.MoodItem;
import com.ixnetro.memorize.data.model.migration.SyncMemory;
import com.ixnetro.memorize.services.backup.DriveUploadServiceNew;
import com.ixnetro.memorize.ui.settings.backup.BackupActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.data.SettingsProvider;

import app.drivesync.DriveSyncSource;

import app.ext.CommonExtensionsKt;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.io.FilesKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.rx.SchedulerProvider;

import app.util.AppFiles;
import app.util.AppUiHelper;
import app.util.DateHelper;
import app.util.MemoryHtml;
import app.util.NetworkUtils;
import app.util.ProgressHuds;

import com.google.api.client.extensions.android.http.AndroidHttp;

import kotlin.text.StringsKt;

public final class DriveRestorePresenter extends BaseViewModel<Navigator> implements DriveSyncSource {

    /**
     * Settings store behind backup flags, last-backup data and the Drive root URL; it is also
     * handed to MemoryRestorer, which writes the restored memories.
     */
    private final SettingsProvider memoryDao;
    /**
     * Supplies the IO and main-thread schedulers that restoreMemories applies explicitly instead
     * of going through applySchedulers.
     */
    private final SchedulerProvider preferences;
    /**
     * Created in restoreFromDrive and read by every later step to show progress; each step throws
     * UninitializedPropertyAccessException if it runs before restoreFromDrive has set it.
     */
    private KProgressHUD progressHud;
    /**
     * Drive listing stored by fetchDriveFileList; searchBackupFile, queuePhotoDownloads and
     * findMissingAudio all filter this one list, so it stays null until that listing succeeds.
     */
    private List<File> driveFiles;
    /**
     * Photo file names referenced by the parsed memories, filled in queuePhotoDownloads and used
     * to decide which Drive images belong to the backup.
     */
    private final List<String> photoNames;
    /**
     * Audio file names in the form md5.extension, filled in findMissingAudio from each memory's
     * audio entries.
     */
    private final List<String> audioNames;
    /**
     * Starts empty and is replaced by the list parsed from the backup JSON in searchBackupFile;
     * the photo, audio and restore steps all read it afterwards.
     */
    private List<SyncMemory> syncMemories;
    /**
     * Drive client built in restoreFromDrive; fetchDriveFileList and every download read it, so
     * restoreFromDrive must run first.
     */
    private Drive driveService;

    /**
     * The same settings provider and scheduler provider go to the base view model and are also
     * kept here for direct use.
     */
    public DriveRestorePresenter(SettingsProvider dao, SchedulerProvider schedulers) {
        super(dao, schedulers);
        this.memoryDao = dao;
        this.preferences = schedulers;
        this.photoNames = new ArrayList<>();
        this.audioNames = new ArrayList<>();
        this.syncMemories = new ArrayList<>();
    }

    /**
     * Picks the Drive images that the backup references but the photos folder lacks, then passes
     * them to downloadMissingPhotos on success.
     */
    private final void queuePhotoDownloads() {
        final DriveRestorePresenter ref2 = this;
        CompositeDisposable compositeDisposable = getCompositeDisposable();

        Observable<List<File>> obs = Observable.fromCallable(() -> {
            List<File> photosToRestore = new ArrayList<>();

            // Only memories with at least one photo add names; the names are matched later against
            // Drive file names exactly.
            for (SyncMemory syncMemory : ref2.syncMemories) {
                if (!syncMemory.getPhotos().isEmpty()) {
                    ref2.photoNames.addAll(syncMemory.getPhotos());
                }
            }

            // listFiles returns null when the folder is missing or unreadable; that case falls
            // back to an empty name list, so every referenced photo counts as missing.
            java.io.File[] localFiles = new java.io.File(AppFiles.helper.photosPath()).listFiles();
            List<String> localFileNames = localFiles != null ? new ArrayList<>(localFiles.length) : CollectionsKt.emptyList();
            if (localFiles != null) {
                for (java.io.File f : localFiles) {
                    localFileNames.add(f.getName());
                }
            }

            List<File> driveFiles = ref2.driveFiles;
            if (driveFiles == null) {
                Intrinsics.throwUninitializedPropertyAccessException("driveFilesList");
                driveFiles = null;
            }
            for (File file : driveFiles) {
                // A file qualifies when its MIME type contains "image/" (case-sensitive), its name
                // is referenced by a memory and no local file has that name; for example "a.jpg"
                // with type image/jpeg, referenced, and absent locally is downloaded.
                if (StringsKt.contains(file.getMimeType(), "image/", false) && ref2.photoNames.contains(file.getName()) && !localFileNames.contains(file.getName())) {
                    photosToRestore.add(file);
                }
            }
            return photosToRestore;
        });
        Intrinsics.checkNotNullExpressionValue(obs, "fromCallable {\n         …oList }\n                }");
        compositeDisposable.add(CommonExtensionsKt.applySchedulers(obs).subscribe(
                it -> downloadMissingPhotos(it),
                throwable -> handleError(throwable, "getImagesFromMemories")));
    }

    /**
     * Navigation and settings methods below only forward to the navigator or the settings
     * provider.
     */
    public final void openStorageSettings() {
        getPayload().openStorageSettings();
    }

    public final void closeScreen() {
        getPayload().close();
    }

    public final void onEmptyAction() {
    }

    public final void setBackupEnabled(boolean enable) {
        memoryDao.setBackupEnabled(enable);
    }

    public final void setSyncOnWifiOnly(boolean enable) {
        memoryDao.setSyncOnWifiOnly(enable);
    }

    /**
     * A null stored name becomes an empty string so callers never receive null.
     */
    public final String getLastBackupName() {
        String t = memoryDao.getLastBackupName();
        return t != null ? t : "";
    }

    public final boolean isBackupRunning2() {
        return memoryDao.isBackupRunning();
    }

    public final boolean hasPendingRestore() {
        return memoryDao.hasPendingRestore();
    }

    /**
     * Storing 0 makes getBackupTimeText report "N/A", since only positive times are formatted.
     */
    public final void resetLastBackupTime() {
        memoryDao.setLastBackupTime(0L);
    }

    /**
     * Example: a stored time of 0 yields "N/A"; any positive epoch value is formatted with date
     * and time by DateHelper.
     */
    public final CharSequence getBackupTimeText() {
        long j = memoryDao.getLastBackupTime();
        return j > 0L ? DateHelper.instance.formatDateWithTime(j) : "N/A";
    }

    public final void openRestoreScreen() {
        getPayload().showRestoreScreen();
    }

    /**
     * Starts a Drive backup (DriveUploadServiceNew); without a signed-in Google account the user is
     * asked to sign in instead.
     */
    public final void backUpNow() {
        Context context = getPayload().context();
        if (GoogleSignIn.getLastSignedInAccount(context) == null) {
            getPayload().showMessage(context.getString(R.string.drive_sign_in_required));
            return;
        }
        // Starts the upload work with an empty Intent; the service itself decides what to upload.
        DriveUploadServiceNew.Companion.enqueueWork(context, new Intent());
    }

    /**
     * Final step: writes the parsed memories on the IO scheduler, reporting progress per memory,
     * then dismisses the HUD and tells the navigator the restore is done.
     */
    private final void restoreMemories() {
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        final DriveRestorePresenter ref2 = this;

        Observable<Unit> obs = Observable.fromCallable(() -> {
            // MemoryRestorer is subclassed only to hook onProgress; restore runs synchronously
            // inside the callable, so the callable returns only after all memories are processed
            // or restore throws.
            new MemoryRestorer(ref2.memoryDao, ref2.getCompositeDisposable()) {
                @Override
                protected void onProgress(int index) {
                    KProgressHUD progressHud = ref2.progressHud;
                    if (progressHud == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progress");
                        progressHud = null;
                    }
                    Context navigationContext = ref2.getPayload().context();
                    String str = navigationContext.getString(R.string.restoring);
                    Intrinsics.checkNotNullExpressionValue(str, "getPayload().context()…tring(R.string.restoring)");
                    Context navigationContext2 = ref2.getPayload().context();
                    String format = navigationContext2.getString(R.string.memory_index_count);
                    Intrinsics.checkNotNullExpressionValue(format, "getPayload().context()…tring.memory_index_count)");
                    // Details text is the index against the total memory count; with index 3 and
                    // 10 memories the format receives the arguments 3 and 10.
                    String countText = String.format(format, Arrays.copyOf(new Object[]{index, ref2.syncMemories.size()}, 2));
                    Intrinsics.checkNotNullExpressionValue(countText, "format(format, *args)");
                    ref2.showProgressLabel(progressHud, str, countText);
                }
            }.restore(ref2.syncMemories);

            return Unit.INSTANCE;
        });

        // Restore runs on IO and results arrive on the main thread, so dismissing the HUD and
        // calling the navigator happen on the UI thread.
        compositeDisposable.add(obs.subscribeOn(preferences.getIoScheduler()).observeOn(preferences.getMainThreadScheduler()).subscribe(unit -> {
            KProgressHUD progressHud = ref2.progressHud;
            if (progressHud == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progress");
                progressHud = null;
            }
            progressHud.dismiss();
            // The navigator learns of completion only after restore returned without throwing.
            ref2.getPayload().onRestoreComplete();
        }, throwable -> {
            KProgressHUD progressHud = ref2.progressHud;
            if (progressHud == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progress");
                progressHud = null;
            }
            progressHud.dismiss();
            // Restore failures are reported to Crashlytics before the shared error handler
            // dismisses the HUD and shows the dialog.
            com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(com.google.firebase.ktx.Firebase.INSTANCE).recordException(throwable);
            handleError(throwable, "insertMemories");
        }));
    }


    /**
     * Can be called from any thread: the label change is posted to the UI thread of the
     * navigator's context, which must therefore be an Activity or the cast throws
     * ClassCastException.
     */
    private final void showProgressLabel(final KProgressHUD progress, final String label, final String text) {
        Activity activity = (Activity) getPayload().context();
        activity.runOnUiThread(new Runnable() {
            public final void run() {
                progress.setLabel(label);
                // With a null text only the main label changes and any earlier details label stays
                // on screen.
                if (text != null) progress.setDetailsLabel(text);
            }
        });
    }

    /**
     * Finds the backup file by name and MIME type in the Drive listing, downloads and parses it
     * into syncMemories, then starts the photo step; with no match it stops and tells the user no
     * backup exists.
     */
    private final void searchBackupFile() {
        final DriveRestorePresenter ref2 = this;
        CompositeDisposable compositeDisposable = getCompositeDisposable();

        Observable<Object> obs = Observable.fromCallable(() -> {
            List<File> driveFiles = ref2.driveFiles;
            if (driveFiles == null) {
                Intrinsics.throwUninitializedPropertyAccessException("driveFilesList");
                driveFiles = null;
            }
            List<File> variable = new ArrayList<>();
            for (File file : driveFiles) {
                // Both name and MIME type must equal the values given by getFileName and
                // getMimeType; a file with the right name but another type is ignored.
                if (Intrinsics.areEqual(file.getName(), ref2.getFileName()) && Intrinsics.areEqual(file.getMimeType(), ref2.getMimeType())) {
                    variable.add(file);
                }
            }
            // The callable's type is Object so it can return either this Integer 0 or Unit, and
            // the subscriber tells the two cases apart by type.
            if (variable.isEmpty())
                return variable.size();
            KProgressHUD progress = ref2.progressHud;
            if (progress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progress");
                progress = null;
            }
            Context navigationContext = ref2.getPayload().context();
            String label = navigationContext.getString(R.string.reading_memories);
            Intrinsics.checkNotNullExpressionValue(label, "getPayload().context()….string.reading_memories)");
            ref2.showProgressLabel(progress, label, null);

            try {
                Drive drive = ref2.driveService;
                if (drive == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDriveService");
                    drive = null;
                }
                // When several files match, only the first in the listing order is read.
                InputStream stream = drive.files().get(variable.get(0).getId()).executeMedia().getContent();
                Intrinsics.checkNotNullExpressionValue(stream, "mDriveService.files().ge…d).executeMedia().content");
                String text = CommonExtensionsKt.readTextAndClose(stream);
                // Gson parses the whole text as a list of SyncMemory; if it yields null, the null
                // check throws, which the catch below handles like any other read or parse
                // failure.
                Object parsed = (new Gson().fromJson(text, TypeToken.getParameterized(java.util.List.class, SyncMemory.class).getType()));
                Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(text, Ty…Memory::class.java).type)");
                ref2.syncMemories = (List) parsed;
            } catch (Exception ex) {
                com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(com.google.firebase.ktx.Firebase.INSTANCE).recordException(new RuntimeException("Crash while parsing JSON file - " + ex.getMessage()));
                ex.printStackTrace();
                // Rethrowing after logging makes the Observable fail, so the subscriber's error
                // branch dismisses the HUD and shows the dialog instead of continuing with old
                // memories.
                throw ex;
            }

            return Unit.INSTANCE;
        });

        Intrinsics.checkNotNullExpressionValue(obs, "fromCallable {\n         …      }\n                }");

        compositeDisposable.add(CommonExtensionsKt.applySchedulers(obs).subscribe(it2 -> {
            // The callable returns an Integer only when no backup file matched, and that Integer
            // is always 0. Any other result goes on to the photo step; a read or parse failure
            // goes to the error handler.
            if (!(it2 instanceof Integer) || ((Number) it2).intValue() != 0) {
                DriveRestorePresenter.this.queuePhotoDownloads();
            } else {
                KProgressHUD progress = DriveRestorePresenter.this.progressHud;
                if (progress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progress");
                    progress = null;
                }
                progress.dismiss();
                Navigator navigator = DriveRestorePresenter.this.getPayload();
                Context context = DriveRestorePresenter.this.getPayload().context();
                String message = context.getString(R.string.no_backup_found);
                Intrinsics.checkNotNullExpressionValue(message, "getPayload().context()…R.string.no_backup_found)");
                navigator.showMessage(message);
            }
        }, it2 -> DriveRestorePresenter.this.handleError(it2, "continueFromAppFolder")));
    }

    /**
     * Lists the Drive files with the client from restoreFromDrive, stores the list and continues
     * with searchBackupFile.
     */
    private final void fetchDriveFileList() {
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        Drive drive = driveService;
        if (drive == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDriveService");
            drive = null;
        }

        compositeDisposable.add(listBackupFiles(drive).subscribe(it2 -> {
            // The list must be stored before searchBackupFile runs, since that step and the later
            // photo and audio steps read the field.
            driveFiles = it2;
            searchBackupFile();
        }, it2 -> handleError(it2, "continueToAppFolder")));
    }

    /**
     * Shared failure path for every step: it needs progressHud to be set, closes it and shows a
     * dialog carrying the stack trace text, the step tag and the restore-failed message.
     */
    private final void handleError(Throwable throwable, String method) {
        throwable.printStackTrace();
        KProgressHUD progress = progressHud;
        if (progress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress");
            progress = null;
        }
        progress.dismiss();
        AppUiHelper.showErrorDialog(getPayload().context(), CommonExtensionsKt.getStackTraceToString(throwable), method, getPayload().context().getString(R.string.restore_failed));
    }

    /**
     * Downloads the given audio files into local audio storage one by one, then starts
     * restoreMemories; an empty list skips straight to that step.
     */
    private final void downloadMissingAudio(final List<File> list) {
        if (list.isEmpty()) {
            restoreMemories();
            return;
        }
        final DriveRestorePresenter ref2 = this;
        CompositeDisposable compositeDisposable = getCompositeDisposable();

        Observable<Unit> obs = Observable.fromCallable(() -> {
            Iterator iter = (Iterator) list.iterator();
            int numToAdd = 0;
            File p = null;
            while (iter.hasNext()) {
                p = (File) iter.next();
                // Counter is 1-based for display; the second of five files gives the arguments 2
                // and 5 to the label format.
                numToAdd++;
                try {
                    KProgressHUD progress = ref2.progressHud;
                    if (progress == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progress");
                        progress = null;
                    }
                    Context nC = ref2.getPayload().context();
                    String format = nC.getString(R.string.downloading_voice_restore);
                    Intrinsics.checkNotNullExpressionValue(format, "getPayload().context()…ownloading_voice_restore)");
                    String label = String.format(format, Arrays.copyOf(new Object[]{numToAdd, list.size()}, 2));
                    Intrinsics.checkNotNullExpressionValue(label, "format(format, *args)");
                    // Mask 4 marks the details text as not given, so only the main label changes.
                    DriveRestorePresenter.showProgressLabel$default(ref2, progress, label, null, 4, null);
                    Drive drive = ref2.driveService;
                    if (drive == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDriveService");
                        drive = null;
                    }
                    InputStream stream = drive.files().get(p.getId()).executeMedia().getContent();
                    Intrinsics.checkNotNullExpressionValue(stream, "stream");
                    String name = p.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "f.name");
                    String path = ref2.getLocalAudioFile2(name).getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getLocalAudioFile(f.name).path");
                    // The stream is closed in finally even when copying fails; the copy failure
                    // then reaches the per-file catch.
                    try {
                        CommonExtensionsKt.copyToFile(stream, path);
                    } finally {
                        stream.close();
                    }
                } catch (Exception e2) {
                    com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(com.google.firebase.ktx.Firebase.INSTANCE).recordException(new RuntimeException("Crash while downloading audio file - " + e2.getMessage()));
                    e2.printStackTrace();
                }
            }

            return Unit.INSTANCE;
        });

        Intrinsics.checkNotNullExpressionValue(obs, "fromCallable {\n         …      }\n                }");

        // Success leads to restoreMemories whether or not each file downloaded; the error branch
        // only sees failures thrown outside the per-file catch.
        compositeDisposable.add(CommonExtensionsKt.applySchedulers(obs).subscribe(
                unit -> restoreMemories(),
                it2 -> DriveRestorePresenter.this.handleError(it2, "downloadAudio")));
    }

    /**
     * Same pattern as downloadMissingAudio but for photos: each file is copied into local photo
     * storage, per-file failures are logged and skipped, then findMissingAudio runs; an empty list
     * goes to findMissingAudio directly.
     */
    private final void downloadMissingPhotos(final List<File> list) {
        if (list.isEmpty()) {
            findMissingAudio();
            return;
        }
        final DriveRestorePresenter ref2 = this;
        CompositeDisposable compositeDisposable = getCompositeDisposable();

        Observable<Unit> obs = Observable.fromCallable(() -> {
            Iterator iter = (Iterator) list.iterator();
            int numToAdd = 0;
            File p = null;
            while (iter.hasNext()) {
                p = (File) iter.next();
                numToAdd++;
                try {
                    KProgressHUD progress = ref2.progressHud;
                    if (progress == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progress");
                        progress = null;
                    }
                    Context context = ref2.getPayload().context();
                    String formatSrc = context.getString(R.string.downloading_photo_restore);
                    Intrinsics.checkNotNullExpressionValue(formatSrc, "getPayload().context()…ownloading_photo_restore)");
                    String label = String.format(formatSrc, Arrays.copyOf(new Object[]{numToAdd, list.size()}, 2));
                    Intrinsics.checkNotNullExpressionValue(label, "format(format, *args)");
                    DriveRestorePresenter.showProgressLabel$default(ref2, progress, label, null, 4, null);
                    Drive drive = ref2.driveService;
                    if (drive == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDriveService");
                        drive = null;
                    }
                    // Each photo's content is fetched by its Drive id and saved under its Drive
                    // name, which is the name the memories reference.
                    InputStream stream = drive.files().get(((File) p).getId()).executeMedia().getContent();
                    Intrinsics.checkNotNullExpressionValue(stream, "stream");
                    String name = ((File) p).getName();
                    Intrinsics.checkNotNullExpressionValue(name, "f.name");
                    String path = ref2.getLocalImageFile2(name).getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getLocalImageFile(f.name).path");
                    try {
                        CommonExtensionsKt.copyToFile(stream, path);
                    } finally {
                        stream.close();
                    }
                } catch (Exception e2) {
                    com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(com.google.firebase.ktx.Firebase.INSTANCE).recordException(new RuntimeException("Crash while downloading image file - " + e2.getMessage()));
                    e2.printStackTrace();
                }
            }

            return Unit.INSTANCE;
        });

        Intrinsics.checkNotNullExpressionValue(obs, "fromCallable {\n         …      }\n                }");

        compositeDisposable.add(CommonExtensionsKt.applySchedulers(obs).subscribe(
                unit -> findMissingAudio(),
                it2 -> handleError(it2, "downloadPhotos")));
    }

    /**
     * Builds the list of Drive audio files that memories reference but the audio folder lacks,
     * then hands it to downloadMissingAudio.
     */
    private final void findMissingAudio() {
        final DriveRestorePresenter ref2 = this;
        CompositeDisposable compositeDisposable = getCompositeDisposable();

        Observable<List<File>> obs = Observable.fromCallable(() -> {
            List<SyncMemory> withAudio = new ArrayList<>();
            for (SyncMemory syncMemory : ref2.syncMemories) {
                List<Audio> audio = syncMemory.getAudio();
                // Memories with a null or empty audio list are left out, so the non-null check
                // below holds for every entry kept.
                if (audio != null && !audio.isEmpty()) {
                    withAudio.add(syncMemory);
                }
            }
            for (SyncMemory sy : withAudio) {
                List<Audio> audio = sy.getAudio();
                Intrinsics.checkNotNull(audio);
                // The new list is sized to the audio count, with 10 used when the size is not
                // known.
                List<String> audioFileNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(audio, 10));
                for (Audio audio1 : audio) {
                    // Expected file name is the MD5 value, a dot and the extension, for example
                    // md5 "ab12" with extension "m4a" gives "ab12.m4a"; Drive and local names must
                    // follow this form to match.
                    audioFileNames.add(audio1.getMd5() + "." + audio1.getExtension());
                }
                ref2.audioNames.addAll(audioFileNames);
            }

            java.io.File[] fileLS = new java.io.File(AppFiles.helper.audioPath()).listFiles();
            // A missing or unreadable audio folder gives an empty name list, so every referenced
            // audio file is treated as missing.
            List<String> localFileNames = fileLS != null ? new ArrayList<>(fileLS.length) : CollectionsKt.emptyList();
            if (fileLS != null) {
                for (java.io.File f : fileLS) {
                    localFileNames.add(f.getName());
                }
            }

            List<File> driveFiles = ref2.driveFiles;
            if (driveFiles == null) {
                Intrinsics.throwUninitializedPropertyAccessException("driveFilesList");
                driveFiles = null;
            }
            List<File> audioToRestore = new ArrayList<>();
            for (File file : driveFiles) {
                // Same test as for photos but with "audio/" in the MIME type and the md5-based
                // names.
                if (StringsKt.contains(file.getMimeType(), "audio/", false) && ref2.audioNames.contains(file.getName()) && !localFileNames.contains(file.getName())) {
                    audioToRestore.add(file);
                }
            }
            return audioToRestore;
        });
        Intrinsics.checkNotNullExpressionValue(obs, "fromCallable {\n         …oList }\n                }");

        compositeDisposable.add(CommonExtensionsKt.applySchedulers(obs).subscribe(
                a -> downloadMissingAudio(a),
                a -> handleError(a, "getAudioFromMemories")));
    }

    /**
     * DriveSyncSource methods below delegate to DriveSyncHelper with this presenter as the source;
     * searchBackupFile relies on getFileName and getMimeType to identify the backup file.
     */
    public Observable<List<File>> listBackupFiles(Drive drive) {
        return DriveSyncSource.DriveSyncHelper.fetchDriveFilesAsync(this, drive);
    }

    public java.io.File getLocalAudioFile2(String name) {
        return DriveSyncSource.DriveSyncHelper.getAudioFile(this, name);
    }

    public java.io.File getLocalImageFile2(String name) {
        return DriveSyncSource.DriveSyncHelper.getPhotoFile(this, name);
    }

    @Override
    public List<File> listDriveFiles(Drive drive) throws IOException {
        return DriveSyncSource.DriveSyncHelper.getDriveFilesList(this, drive);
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

    /**
     * Entry point of the restore chain; it must run before any other restore step because it
     * creates the HUD and the Drive client they read.
     */
    public final void restoreFromDrive(BackupActivity context) {
        // Without a network connection the user gets a message and no HUD is created.
        if (!NetworkUtils.INSTANCE.isNetworkAvailable(context)) {
            Navigator navigator = getPayload();
            String message = context.getString(R.string.msg_requires_internet);
            navigator.showMessage(message);
            return;
        }
        ProgressHuds.Companion companion = ProgressHuds.Companion;
        Context navigationContext = getPayload().context();
        String label = context.getString(R.string.reading_from_drive);
        progressHud = ProgressHuds.Companion.createSpinnerWithMessage(navigationContext, label, false);
        // Without a signed-in Google account the restore stops here: the HUD is closed again and the
        // user is asked to sign in.
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        if (lastSignedInAccount == null) {
            progressHud.dismiss();
            getPayload().showMessage(context.getString(R.string.drive_sign_in_required));
            return;
        }
        // The credential asks for the drive.file and drive.appdata scopes, which cover files the
        // app created and its hidden app-data folder.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context,
                (Collection) CollectionsKt.mutableListOf(new String[]{"https://www.googleapis.com/auth/drive.file",
                "https://www.googleapis.com/auth/drive.appdata"}));
        credential.setSelectedAccount(lastSignedInAccount.getAccount());
        // The client uses Android HTTP transport, Gson JSON parsing and the signed-in account; its
        // root URL comes from settings and its application name from a string resource.
        Drive drive = new Drive.Builder(AndroidHttp.newCompatibleTransport(), com.google.api.client.json.gson.GsonFactory.getDefaultInstance(), credential)
                .setRootUrl(memoryDao.getDriveRootUrl())
                .setApplicationName(context.getString(com.karumi.dexter.R.string.app_name)).build();
        // Stored before fetchDriveFileList, which reads the field and would otherwise throw
        // UninitializedPropertyAccessException.
        driveService = drive;
        fetchDriveFileList();
    }

    // Leaves out the text when bit 4 of the mask marks it as not given
    static void showProgressLabel$default(DriveRestorePresenter presenter, KProgressHUD progress, String label, String text, int mask, Object marker) {
        if ((mask & 4) != 0) {
            text = null;
        }

        // Forwards to the private method after defaults are applied; both download loops call this
        // with mask 4.
        presenter.showProgressLabel(progress, label, text);
    }

}
