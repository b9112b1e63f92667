/*
 * Drives the main screen by turning incoming shares, shortcut launches, floating-button taps and
 * editor actions into new Memory rows, then handing a MemoryItem built from the saved row to the
 * MainView returned by getPayload(). Most saves run as RxJava chains that insert on a worker
 * scheduler, observe on the main thread and register their subscription in
 * getCompositeDisposable(). Shared images and audio first pass a WRITE_EXTERNAL_STORAGE check
 * through Dexter. Its listener sends request code 1 to prepareSharedImages, which copies the files
 * and then calls saveSharedImages, and any other code to importImages. Other methods schedule four
 * periodic reminder workers, seed first-run data, fetch remote version info with a fallback
 * source, and count exits to choose between a rating dialog and the exit flow.
 */
package app.di.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.audio.AudioFragment;
import app.base.BaseViewModel;
import app.calendar.CalendarFragment;
import app.category.CategoriesFragment;
import app.data.SettingsProvider;
import app.dialog.ThemedAlertBuilder;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.ext.DateUtilsKt;
import app.ext.FileUtilsKt;
import app.ui.mood.MoodIcons;
import app.location.dialog.AddLocationDialog;
import app.location.dialog.LocationsFragment;
import app.mood.MoodsFragment;
import app.presenter.PhotosFragment;
import app.rx.SchedulerProvider;
import app.tags.ui.TagsDialog;
import app.tags.ui.TagsFragment;
import app.util.AppFiles;
import app.util.AppUiHelper;
import app.util.DateHelper;
import app.util.FilePathResolver;
import app.util.FontUtils;
import app.util.NetworkUtils;
import app.util.ProgressHuds;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.database.entity.Photo;
import com.ixnetro.memorize.data.database.entity.TagMapper;
import com.ixnetro.memorize.data.model.AppVersion;
import com.ixnetro.memorize.data.model.memory.CategoryItem;
import com.ixnetro.memorize.data.model.memory.LocationItem;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.MoodItem;
import com.ixnetro.memorize.services.workers.ReminderManager1;
import com.ixnetro.memorize.services.workers.ReminderManager2;
import com.ixnetro.memorize.services.workers.ReminderManager3;
import com.ixnetro.memorize.services.workers.ReminderManager4;
import com.ixnetro.memorize.ui.main.MainActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import id.zelory.compressor.Compressor;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Keeps the repository and scheduler provider in its own fields as well as passing them to
 * BaseViewModel, because the static click handlers further down reach presenter.repository
 * directly and several chains pick schedulers by hand instead of using applySchedulers.
 */
public final class MemoryEditorPresenter extends BaseViewModel<MainView> {

    /**
     * Source of settings and of all memory, photo, audio and tag reads and writes done here.
     */
    private final SettingsProvider repository;
    /**
     * Supplies the new-thread, io and main-thread schedulers for the chains built without
     * applySchedulers.
     */
    private final SchedulerProvider schedulers;

    public MemoryEditorPresenter(SettingsProvider repository, SchedulerProvider sp) {
        super(repository, sp);
        this.repository = repository;
        this.schedulers = sp;
    }

    /**
     * Registers four periodic workers with periods of 16, 18, 20 and 22 minutes, all above
     * WorkManager's 15-minute minimum for periodic work. Each is enqueued under a unique name
     * equal to its class's simple name with the KEEP policy, so a repeat call while a worker of
     * that name is already enqueued leaves its existing schedule untouched instead of restarting
     * the timer.
     */
    public void scheduleReminders() {
        // reminders
        PeriodicWorkRequest reminderRequest1 = new PeriodicWorkRequest.Builder(ReminderManager1.class
                , 16L, TimeUnit.MINUTES)
                .build();

        PeriodicWorkRequest reminderRequest2 = new PeriodicWorkRequest.Builder(ReminderManager2.class
                , 18L, TimeUnit.MINUTES)
                .build();

        PeriodicWorkRequest reminderRequest3 = new PeriodicWorkRequest.Builder(ReminderManager3.class
                , 20L, TimeUnit.MINUTES)
                .build();

        PeriodicWorkRequest reminderRequest4 = new PeriodicWorkRequest.Builder(ReminderManager4.class
                , 22L, TimeUnit.MINUTES)
                .build();


        WorkManager workManager =
                WorkManager.getInstance();

        workManager.enqueueUniquePeriodicWork(ReminderManager1.class.getSimpleName(),
                ExistingPeriodicWorkPolicy.KEEP, reminderRequest1);
        workManager.enqueueUniquePeriodicWork(ReminderManager2.class.getSimpleName(),
                ExistingPeriodicWorkPolicy.KEEP, reminderRequest2);
        workManager.enqueueUniquePeriodicWork(ReminderManager3.class.getSimpleName(),
                ExistingPeriodicWorkPolicy.KEEP, reminderRequest3);
        workManager.enqueueUniquePeriodicWork(ReminderManager4.class.getSimpleName(),
                ExistingPeriodicWorkPolicy.KEEP, reminderRequest4);
    }


    /**
     * First-run setup: seeds the mood table, stores setup time and font defaults, writes the
     * welcome memory, marks the first run done and creates the media folders. The mood insert runs
     * asynchronously and both its result and any error are dropped, so a failed seed goes
     * unnoticed.
     */
    public void initializeApp(Context context) {
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(repository.insertAllMoods(MoodIcons.Companion.getMoods(context)))
                .subscribe(i -> onEmptyResult(i), e -> ignoreError(e)));

        int currentYear = DateUtilsKt.getCurrentYear();
        // The setup time is written only when DateUtilsKt.getCurrentYear() returns 18 or more.
        if (currentYear >= 18) {
            repository.setSetupTime(DateUtilsKt.getNowMillis());
        }

        // Latin-script locales get the same named font for both the editor and the reader, while
        // other locales keep whatever the repository already holds.
        if (FontUtils.isLatinLanguage(context)) {
            repository.setEditorFontName("Product Sans");
            repository.setReaderFontName("Product Sans");
        }

        String welcomeMessage = context.getString(R.string.welcome_memory_text);
        saveWelcomeMemory(welcomeMessage);
        // Launch time and the first-run flag are written synchronously, while the welcome memory
        // insert above may still be pending.
        repository.setLastLaunchTime(System.currentTimeMillis());
        repository.setFirstRun(false);

        // mkdirs also creates missing parent folders, and its false result for an existing folder
        // is ignored, so repeating this is harmless.
        new File(AppFiles.helper.photosPath()).mkdirs();
        new File(AppFiles.helper.audioPath()).mkdirs();
        new File(FileUtilsKt.getFontsDirPath()).mkdirs();
    }

    /**
     * Duplicates an existing memory into a new one, copying only the parts switched on in options,
     * then opens the result. options needs at least seven entries: 0 photos, 1 tags, 2 category, 3
     * mood, 4 location, 5 title, 6 starred. All work runs inside one fromCallable under
     * applySchedulers, and the spinner created first is dismissed in both the success and the
     * error callback.
     */
    public void saveMemoryItem(MemoryItem memoryItem, boolean[] options) {
        KProgressHUD hud = ProgressHuds.Companion.createSpinner(getPayload().getContext(), false);
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(io.reactivex.Observable.fromCallable(() -> {
                    String text = memoryItem.getText();
                    if (!options[0]) {
                        // strip image markdown when photos are not copied
                        if (text != null) {
                            // Every match of this image-markdown pattern is removed, so the new
                            // memory's text does not refer to photo files it will not own.
                            Regex regex = new Regex("!\\[]\\(([A-Za-z0-9<u><b><font color='red'></font></b></u>]+\\.[A-Za-z<u><b><font color='red'></font></b></u>]+)\\)");
                            text = regex.replace(text, "");
                        }
                    }
                    // Text and preview are always carried over: the preview is the first
                    // MemoryItem.PREVIEW_TEXT_SIZE characters, or the whole text when it is
                    // shorter, and stays null when there is no text.
                    Memory memory = createDefaultMemory();
                    memory.setText(text);
                    memory.setPreviewText(text != null ? StringsKt.take(text, MemoryItem.PREVIEW_TEXT_SIZE) : null);
                    if (options[2]) {
                        memory.setCategory(memoryItem.getCategoryId());
                    }
                    if (options[3]) {
                        memory.setMood(memoryItem.getMood());
                    }
                    if (options[5]) {
                        memory.setTitle(memoryItem.getTitle());
                    }
                    if (options[6]) {
                        memory.setStarred(memoryItem.getStarred());
                    }
                    // A location is kept only when option 4 is on and the source memory actually
                    // has one.
                    if (options[4] && memoryItem.isLocationAvailable()) {
                        memory.setLocation(memoryItem.getLocationId());
                    }
                    // The new id reaches memory only through this callback, and the photo and tag
                    // steps below read memory.getId() afterwards to link their rows.
                    repository.insertMemory(memory).subscribe(id -> memory.setId(id));

                    if (options[0]) {
                        // Photos are read by the source memory's id. The loop edits each returned
                        // Photo object itself, clearing its id to 0, setting its date to now and
                        // pointing it at the new memory, then inserts the whole batch.
                        List<Photo> photos = repository.getPhotosByMemoryId(memoryItem.getMemoryId());
                        if (!photos.isEmpty()) {
                            //copy pics to new memory
                            long now = DateUtilsKt.getNowMillis();
                            List<Photo> copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
                            for (Photo p : photos) {
                                Photo np = p;
                                np.setId(0L);
                                np.setDate(now);
                                np.setMemoryId(memory.getId());
                                copies.add(np);
                            }
                            repository.insertAllPhotos(copies).subscribe();
                        }
                    }

                    if (options[1]) {
                        // Tag mappers follow the same pattern: the id is cleared to 0 and memoryId
                        // moved to the new memory, then one batch insert whose result and errors
                        // are not observed.
                        List<TagMapper> mappers = repository.getTagMappersByMemoryId(memoryItem.getMemoryId());
                        if (!mappers.isEmpty()) {
                            List<TagMapper> mapperCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mappers, 10));
                            for (TagMapper x : mappers) {
                                TagMapper m = x;
                                m.setId(0L);
                                m.setMemoryId(memory.getId());
                                mapperCopies.add(m);
                            }
                            repository.insertAllTagMappers(mapperCopies).subscribe();
                        }
                    }

                    MemoryItem copy = MemoryItem.Companion.getFromMemory(memory);
                    // The returned item also gets the place's name and coordinates.
                    if (options[4]) {
                        if (memoryItem.isLocationAvailable()) {
                            copy.setLocation(memoryItem.getLocation());
                        }
                    }
                    return copy;
                })).subscribe(m -> {
                    hud.dismiss();
                    getPayload().showMemory(m);
                }, e -> {
                    hud.dismiss();
                    e.printStackTrace();
                }));
    }

    /**
     * Starts a new memory at a saved place. The Memory row stores only the place id, while the
     * item handed to showMemory also carries the place's location object and has fromLocation set
     * to true.
     */
    public void saveMemoryWithLocation(LocationItem l) {
        Memory memory = createDefaultMemory();
        memory.setLocation(l.getId());
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(repository.insertMemory(memory))
                .subscribe(id -> {
                    memory.setId(id);
                    MainView view = getPayload();
                    MemoryItem m = MemoryItem.Companion.getFromMemory(memory);
                    m.setFromLocation(true);
                    m.setLocation(l.getLocation());
                    view.showMemory(m);
                }, e -> e.printStackTrace()));
    }

    /**
     * Map variant: nothing about the tapped point is stored in the Memory row, and latitude and
     * longitude go only on the MemoryItem passed to showMemory, with fromLocation set to true.
     */
    public void saveMemoryWithMapLocation(LatLng it) {
        Memory memory = createDefaultMemory();
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(repository.insertMemory(memory))
                .subscribe(id -> {
                    memory.setId(id);
                    MainView view = getPayload();
                    MemoryItem m = MemoryItem.Companion.getFromMemory(memory);
                    m.setFromLocation(true);
                    m.setLatitude(it.latitude);
                    m.setLongitude(it.longitude);
                    view.showMemory(m);
                }, e -> e.printStackTrace()));
    }

    /**
     * Returns the window background color that AppUiHelper reads from the given context.
     */
    public int getThemeMode(Context context) {
        return AppUiHelper.getWindowBackgroundColor(context);
    }

    /**
     * createdDate takes the calendar's instant in milliseconds and date holds that same instant
     * formatted by DateHelper, so both fields describe the picked moment.
     */
    public void saveMemoryWithDate(Calendar calendar) {
        Memory memory = createDefaultMemory();
        memory.setCreatedDate(calendar.getTimeInMillis());
        memory.setDate(DateHelper.instance.formatDate(memory.getCreatedDate()));
        saveMemory(memory);
    }

    /**
     * Only the category id is set; every other field comes from createDefaultMemory.
     */
    public void saveMemoryWithCategory(CategoryItem categoryItem) {
        Memory memory = createDefaultMemory();
        memory.setCategory(categoryItem.getId());
        saveMemory(memory);
    }

    public void saveMemoryWithMood(MoodItem m) {
        Memory memory = createDefaultMemory();
        // The mood item's id is narrowed to int for the Memory row, and the shown item also
        // receives the full MoodItem through setMoodDetails.
        memory.setMood((int) m.getId());
        getCompositeDisposable().add(
                repository.insertMemory(memory)
                        .subscribeOn(schedulers.getNewThreadScheduler())
                        .observeOn(schedulers.getMainThreadScheduler())
                        .subscribe(
                                id -> {
                                    memory.setId(id);
                                    MainView p = getPayload();
                                    MemoryItem memoryItem = MemoryItem.Companion.getFromMemory(memory);
                                    memoryItem.setMoodDetails(m);
                                    p.showMemory(memoryItem);
                                },
                                e -> e.printStackTrace()
                        ));
    }

    public List<Integer> getMemoryIds() {
        return repository.getMemoryIdList();
    }

    /**
     * Parses the version JSON with Gson and picks the code and name for the running build flavor,
     * checking diary first, then free, and otherwise using the main fields. A parse error is
     * thrown to the caller, which catches it. The parsed version is stored after the notice check.
     */
    private void checkVersion(String s) {
        AppVersion version = new Gson().fromJson(s, AppVersion.class);
        int versionCode;
        String name;

        if (CommonExtensionsKt.isDiaryBuild()) {
            versionCode = version.getDiaryVersionCode();
            name = version.getDiaryVersionName();
            showUpdateNotice(versionCode, name);
        } else if (CommonExtensionsKt.isFreeBuild()) {
            versionCode = version.getFreeVersionCode();
            name = version.getFreeVersionName();
            showUpdateNotice(versionCode, name);
        } else if (!CommonExtensionsKt.isFreeBuild()) {
            versionCode = version.getVersionCode();
            name = version.getVersionName();
            showUpdateNotice(versionCode, name);
        }
        repository.setLatestAppVersion(version);
    }

    private void showUpdateNotice(int versionCode, String name) {
        // Shows name only when the remote code is above 159. For example, 160 shows the message,
        // while 159 or lower does nothing.
        if (159 < versionCode) {
            getPayload().showMessage(name);
        }
    }

    /**
     * Copies the first shared audio file into app storage and saves it
     * in a new memory.
     *
     * @param imagePaths shared file uris
     */
    private void importImages(List<Uri> imagePaths) {
        // An empty list returns before getPayload() is used.
        if (imagePaths.isEmpty()) {
            return;
        }
        /*Get path of the first item*/
        String path = FilePathResolver.getPath(getPayload().getContext(), imagePaths.get(0));
        // A path that cannot be resolved, or one that lies inside the app's own data folder, ends
        // the import with no message.
        if (path == null || isInAppDataDir(getPayload().getContext(), path)) {
            return;
        }
        final File f = new File(path);
        if (!f.exists()) {
            return;
        }
        // 15 MB
        if (f.length() > 15728640L) {
            // 15728640 bytes is 15 × 1024 × 1024, and a larger file shows the unsupported-size
            // title and stops here.
            getPayload().showTitle(getPayload().getContext().getString(R.string.file_size_not_supported));
            return;
        }
        // Created before the background work starts and dismissed in both callbacks below.
        final KProgressHUD progress = ProgressHuds.Companion.createSpinnerWithMessage(getPayload().getContext(), getPayload().getContext().getString(R.string.processing), false);

        getCompositeDisposable().add(
                CommonExtensionsKt.applySchedulers(
                        io.reactivex.Observable.fromCallable(() -> {
                            /* Create memory */
                            Memory memory = createDefaultMemory();
                            // This insert's callback sets the id that audio.setMemoryId reads a
                            // few lines later.
                            repository.insertMemory(memory).subscribe(id -> memory.setId(id));

                            /* Create audio file */
                            File file = AppFiles.helper.cacheAudio(f);

                            /*create audio object and insert it */
                            Audio audio = new Audio();
                            // cacheAudio returns the stored file, whose base name becomes md5 and
                            // whose extension becomes the audio extension, while the label keeps
                            // the shared file's original name.
                            audio.setMd5(kotlin.io.FilesKt.getNameWithoutExtension(file));
                            String absolutePath = file.getAbsolutePath();
                            audio.setPath(absolutePath);
                            audio.setLabel(f.getName());
                            audio.setExtension(kotlin.io.FilesKt.getExtension(file));
                            audio.setAudioType("music");
                            audio.setMemoryId(memory.getId());
                            // The audio insert's success is ignored and an error is only logged,
                            // so the memory is returned and shown either way.
                            repository.insertAudio(audio).subscribe(it -> {

                            }, Throwable::printStackTrace);

                            return memory;
                        })
                ).subscribe(it -> {
                    /*show new memory*/
                    progress.dismiss();
                    getPayload().showMemory(MemoryItem.Companion.getFromMemory(it));
                }, e -> {
                    progress.dismiss();
                    e.printStackTrace();
                })
        );
    }

    /**
     * Copies the shared images into internal storage where they can't be
     * read from their path, then saves them in a new memory.
     *
     * @param uris   list of uris
     * @param intent intent
     */
    private void prepareSharedImages(List<Uri> uris, Intent intent) {
        // paths of the files to use
        List<String> paths = new ArrayList<>();
        // whether to delete the above files when no longer needed
        List<Boolean> deleteList = new ArrayList<>();

        // paths and deleteList are parallel lists: entry n of deleteList says whether entry n of
        // paths is a temporary copy to delete once saved. They are built off the main thread, and
        // the same two lists are handed to saveSharedImages.
        getCompositeDisposable().add(
                CommonExtensionsKt.applySchedulers(
                        io.reactivex.Observable.fromCallable(
                                () -> {
                                    Context context = getPayload().getContext();
                                    int counter = 0;

                                    for (Uri it : uris) {
                                        // file: uris that have no path, or that point inside the
                                        // app's data folder, are skipped before any copying.
                                        if ("file".equalsIgnoreCase(it.getScheme())
                                                && (it.getPath() == null || isInAppDataDir(context, it.getPath()))) {
                                            continue;
                                        }
                                        Uri original = it;
                                        try {
                                            // On Android 10 and later with the media location
                                            // permission, MediaStore.setRequireOriginal asks for
                                            // the unredacted original so that location metadata
                                            // survives. If that call throws, the plain uri is
                                            // kept.
                                            if (CommonExtensionsKt.isAndroidQOrLater() && ContextKt.getHasMediaLocationPermission(context)) {
                                                original = MediaStore.setRequireOriginal(it);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        String originalPath = FilePathResolver.getPath(context, it);
                                        // The resolved path is checked against the app's data
                                        // folder again, which also catches content: uris that
                                        // resolve to one of the app's private files.
                                        if (originalPath != null && isInAppDataDir(context, originalPath)) {
                                            continue;
                                        }
                                        final File originalFile = new File(originalPath != null ? originalPath : "");
                                        // A copy is made when no path could be resolved or on
                                        // Android 10 and later. On older versions a resolvable
                                        // path is read where it lies and marked not to delete.
                                        if (originalPath == null || CommonExtensionsKt.isAndroidQOrLater()) {
                                            // copy the content into the app's files dir
                                            String dest = context.getFilesDir() + "/test" + counter + "." + kotlin.io.FilesKt.getExtension(originalFile);
                                            try {
                                                InputStream fd = context.getContentResolver().openInputStream(original);
                                                if (fd != null) {
                                                    // might throw FileNotFoundException
                                                    CommonExtensionsKt.copyToFile(fd, dest);
                                                    paths.add(dest);
                                                }
                                            } catch (Exception e) {
                                                // If opening the original uri fails, the plain uri
                                                // is tried instead. An exception from this second
                                                // attempt leaves the callable and reaches
                                                // logMemoryError, and saveSharedImages is then not
                                                // called.
                                                InputStream fd = context.getContentResolver().openInputStream(it);
                                                if (fd != null) {
                                                    // copy file to internal storage
                                                    CommonExtensionsKt.copyToFile(fd, dest);
                                                    paths.add(dest);
                                                }
                                            }
                                            // true is added only when one of the opens above
                                            // actually added a path, which keeps both lists the
                                            // same length when both streams were null.
                                            if (paths.size() > deleteList.size()) {
                                                deleteList.add(true);
                                            }
                                        } else {
                                            // read from original file path
                                            paths.add(originalPath);
                                            deleteList.add(false);
                                        }
                                        counter++;
                                    }
                                    return paths;
                                }
                        )
                ).subscribe(
                        list -> {
                            // The emitted list is the same paths object built in the callable, so
                            // passing paths gives saveSharedImages exactly what was collected.
                            saveSharedImages(paths, deleteList, intent);
                        },
                        e -> {
                            logMemoryError(e);
                        }
                )
        );
    }

    /**
     * Routes an incoming launch intent. Shared plain text becomes a memory at once, shared images
     * or audio first go through the storage permission check, and shortcut or daily-notification
     * launches open the default new-item action. A null intent, or one whose flags equal exactly
     * the value noted below, is ignored.
     */
    public void handleIncomingIntent(Intent incoming) {
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        if (incoming == null || incoming.getFlags() == 269484032) {
            return;
        }
        String action = incoming.getAction();
        String type = incoming.getType();

        List<Uri> imageUris = null;
        // Both share actions need a non-null type, so a send without a MIME type falls through to
        // the shortcut check.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                handleSharedText(incoming);
            } else {
                // startsWith with ignoreCase false is case-sensitive, so only the lower-case
                // image/ and audio/ prefixes match, and other single-send types are ignored.
                if (StringsKt.startsWith(type, "image/", false)) {
                    // Handle single image being sent
                    Parcelable uri = Objects.requireNonNull(incoming.getParcelableExtra(Intent.EXTRA_STREAM));
                    // Request code 1 sends a granted permission on to prepareSharedImages.
                    requestStoragePermission(CollectionsKt.mutableListOf((Uri) uri), 1, incoming);
                } else if (StringsKt.startsWith(type, "audio/", false)) {
                    Parcelable uri = Objects.requireNonNull(incoming.getParcelableExtra(Intent.EXTRA_STREAM));
                    // Request code 2 sends a granted permission on to importImages, which handles
                    // the first uri as audio.
                    requestStoragePermission(CollectionsKt.mutableListOf((Uri) uri), 2, incoming
                    );
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (StringsKt.startsWith(type, "image/", false)) {
                // Handle multiple images being sent
                ArrayList<Uri> imageUris2 = incoming.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                // A multi-send without a stream list is dropped, and multi-sends of non-image
                // types are not handled.
                if (imageUris2 == null) {
                    return;
                }
                imageUris = CollectionsKt.toMutableList(imageUris2);
                requestStoragePermission(imageUris, 1, incoming
                );
            }
        } else if ("ACTION_SHORTCUT_WRITE".equals(action) && type == null
                // NEW_TASK | LAUNCHED_FROM_HISTORY | CLEAR_TASK | TASK_ON_HOME
                && incoming.getFlags() != 269533184
                || "ACTION_DAILY_NOTIFICATION".equals(action)) {
            // Reached because && binds tighter than ||: either a shortcut write with no type and
            // any flag set other than the one noted, or any daily-notification intent whatever its
            // type and flags.
            navigateHome();
        }
    }

    /**
     * Casts the view's context to Activity, so the view must be backed by an Activity. The
     * listener holds the uris and the intent until the user answers.
     */
    private void requestStoragePermission(List<Uri> fileUris, int fileType, Intent intent) {
        Dexter.withActivity((Activity) getPayload().getContext())
                .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new MediaPermissionListener(fileType, this, fileUris, intent))
                .check();
    }

    /**
     * When the confirm-exit setting is off, showEmpty runs at once. Otherwise a Yes/No dialog
     * calls it only when Yes is pressed.
     */
    private void showExitDialog(MainActivity activity) {
        if (!repository.shouldConfirmExit()) {
            getPayload().showEmpty();
        } else {
            AlertDialog.Builder alertDialogBuilder = new ThemedAlertBuilder(activity);
            alertDialogBuilder.setMessage(activity.getString(R.string.exit_application));
            MemoryEditorPresenter presenter = this;
            alertDialogBuilder.setPositiveButton(R.string.yes, (dialog, id) ->
                    onExitConfirmed(presenter, dialog, id));
            alertDialogBuilder.setNegativeButton(R.string.no, (dialog, id1) ->
                    onExitCancelled(dialog, id1));
            alertDialogBuilder.show();
        }
    }

    /**
     * A share without EXTRA_TEXT is ignored. A non-empty subject becomes a level-two markdown
     * heading, so subject Trip with text Hi gives "## Trip", a blank line, then Hi.
     */
    private void handleSharedText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        String subject = intent.getStringExtra(Intent.EXTRA_SUBJECT);
        if (sharedText == null) {
            return;
        }

        Memory memory = createDefaultMemory();
        memory.setText(sharedText);
        if (!(subject == null || subject.length() == 0)) {
            memory.setText("## " + subject + "\n\n" + sharedText);
        }

        saveMemory(memory);
    }


    /**
     * Picks the floating button's action from the fragment on screen. Categories share their
     * names, tags open TagsDialog, photos and audio start a new item of type 1 or 2 only when the
     * needed permissions are present, moods open the add-mood dialog, the calendar saves a memory
     * for its current date, and places open AddLocationDialog. Any other fragment, or a missing
     * permission, opens the default new-item action.
     */
    public void onFabClicked(View v) {
        try {
            Context context = v.getContext();
            Fragment fragment = getPayload().getCurrentFragment();
            if (fragment instanceof CategoriesFragment) {
                CategoriesFragment categoriesFragment = ((CategoriesFragment) fragment);
                categoriesFragment.shareCategoryNames();
                return;
            } else if (fragment instanceof TagsFragment) {
                new TagsDialog(v.getContext()).show();
                return;
            } else if (fragment instanceof PhotosFragment) {
                if (hasStoragePermission(context)) {
                    getPayload().onNewClicked(1);
                    return;
                } else {
                    navigateHome();
                    return;
                }
            } else if (fragment instanceof AudioFragment) {
                if (hasStorageAndAudioPermissions(context)) {
                    getPayload().onNewClicked(2);
                    return;
                } else {
                    navigateHome();
                    return;
                }
            } else if (fragment instanceof MoodsFragment) {
                MoodsFragment moodsFragment = ((MoodsFragment) fragment);
                moodsFragment.showAddMoodDialog(v.getContext());
                return;
            } else if (fragment instanceof CalendarFragment) {
                CalendarFragment calendarFragment = (CalendarFragment) fragment;
                saveMemoryWithDate(calendarFragment.getCurrentDateTime());
                return;
            } else if (fragment instanceof LocationsFragment) {
                new AddLocationDialog(v.getContext(), repository, null, 4, null).show();
                return;
            }
            navigateHome();
        } catch (Exception e) {
            // On any exception the choice is made again from the toolbar title, and the exception
            // is reported to Firebase Crashlytics and printed.
            handleTitleNavigation(v.getContext());
            com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(com.google.firebase.ktx.Firebase.INSTANCE).recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Forwards the click to the view unchanged.
     */
    public void onMenuItemClicked2(View v) {
        getPayload().onMenuItemClicked(v);
    }

    /**
     * True once the user has said the app is already rated.
     */
    public boolean shouldSkipRating() {
        return repository.isRated();
    }

    /**
     * Loads the latest version info. Source 1 falls back to source 2 when it fails.
     *
     * @param type 1 or 2.
     */
    public void checkAppVersion(int type) {
        // Without a network nothing is fetched and no fallback is tried.
        if (!NetworkUtils.INSTANCE.isNetworkAvailable(getPayload().getContext())) {
            return;
        }
        final String googleDriveUrl = "https://drive.google.com/uc?authuser=0&id=VERSION_FILE_ID&export=download";
        final String dropboxUrl = "https://www.dropbox.com/s/VERSION_FILE_ID/App%20Version.txt?dl=1";
        getCompositeDisposable().add(
                CommonExtensionsKt.applySchedulers(
                        io.reactivex.Observable.fromCallable(() -> downloadVersionInfo(googleDriveUrl, dropboxUrl, type))
                ).subscribe(
                        s -> {
                            // downloadVersionInfo returns the string Hello when the fetch fails,
                            // so that text marks failure here. Source 1 then retries with source
                            // 2, and source 2 gives up.
                            if ("Hello".equals(s)) {
                                if (type == 1) {
                                    checkAppVersion(2);
                                    return;
                                } else {
                                    return;
                                }
                            }
                            // Parse errors and flavor lookups that throw inside checkVersion are
                            // only logged.
                            try {
                                checkVersion(s);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        },
                        e -> {
                            // A stream error also falls back from source 1 to source 2, and the
                            // type number is used as the log tag.
                            e.printStackTrace();
                            Log.e(String.valueOf(type), String.valueOf(e.getMessage()));
                            if (type == 1) {
                                checkAppVersion(2);
                            }
                        })
        );
    }

    /**
     * Each call raises a stored counter by one, and at every positive multiple of 15 the rating
     * dialog shows instead of the exit flow. Once the app is marked rated, the counter is no
     * longer touched. Example: 14 becomes 15 and the dialog opens, while 15 becomes 16 and the
     * exit flow runs.
     */
    public void showRatingOrExit(MainActivity m) {
        if (repository.isRated()) {
            showExitDialog(m);
            return;
        }
        long ratingCounter = repository.getRatingCounter() + 1;
        repository.setRatingCounter(ratingCounter);
        if (ratingCounter > 0 && ratingCounter % 15 == 0) {
            // Right-to-left locales use the plain strings, and all others pass each label through
            // toStyledText.
            boolean isRtl = isRtl();
            CharSequence rateTitle =
                    isRtl ? m.getString(R.string.rate_us)
                            : toStyledText(m.getString(R.string.rate_us));
            CharSequence rate =
                    isRtl ? m.getString(R.string.rate)
                            : toStyledText(m.getString(R.string.rate));
            CharSequence later =
                    isRtl ? m.getString(R.string.later)
                            : toStyledText(m.getString(R.string.later));
            CharSequence alreadyRated =
                    isRtl ? m.getString(R.string.already_rated)
                            : toStyledText(m.getString(R.string.already_rated));
            AlertDialog.Builder dialog = new ThemedAlertBuilder(m);

            dialog.setTitle(rateTitle);
            dialog.setMessage(R.string.rate_us_description);
            // Not cancelable, so the dialog closes only through one of its three buttons.
            dialog.setCancelable(false);
            dialog.setPositiveButton(rate, (d, i1) -> onRateNowClicked(m, d, i1));
            MemoryEditorPresenter presenter = this;
            // Later stores -5, so the next dialog comes 20 calls later: -4 to 0 first, with 0
            // excluded by the > 0 test, then 1 to 15.
            dialog.setNegativeButton(later, (dialog1, i1) ->
                    onRateLaterClicked(presenter, dialog1, i1)
            );
            dialog.setNeutralButton(alreadyRated, (dialog12, i12) ->
                    onAlreadyRatedClicked(presenter, m, dialog12, i12)
            );
            dialog.show();
        } else {
            showExitDialog(m);
        }
    }

    /**
     * Fallback for onFabClicked that picks the action by comparing the view's title with localized
     * screen names. Photos or voice notes without permission, an unknown title, or any exception
     * all end in navigateHome.
     */
    private void handleTitleNavigation(Context context) {
        try {
            CharSequence title = getPayload().getTitle();
            if (Objects.equals(title, context.getString(R.string.categories))) {
                loadPurchasedItems(context);
                return;
            } else if (Objects.equals(title, context.getString(R.string.tags))) {
                new TagsDialog(context).show();
                return;
            } else if (Objects.equals(title, context.getString(R.string.photos))) {
                if (hasStoragePermission(context)) {
                    getPayload().onNewClicked(1);
                    return;
                }
            } else if (Objects.equals(title, context.getString(R.string.voice_note))) {
                if (hasStorageAndAudioPermissions(context)) {
                    getPayload().onNewClicked(2);
                    return;
                }
            } else if (Objects.equals(title, context.getString(R.string.moods))) {
                loadMemoryCount(context);
                return;
            } else if (Objects.equals(title, context.getString(R.string.places))) {
                new AddLocationDialog(context, repository, null, 4, null).show();
                return;
            }
            navigateHome();
        } catch (Exception e) {
            e.printStackTrace();
            navigateHome();
        }
    }

    private void navigateHome() {
        // Default new-item action: asks the view, through MainView's defaults helper, to start a
        // new item of type 0.
        MainView.MainViewDefaults.onNewClicked(getPayload(), 0, 1, null);
    }

    /**
     * Inserts on the new-thread scheduler, then shows the memory with its new id on the main
     * thread.
     */
    private void saveMemory(Memory memory) {
        getCompositeDisposable().add(
                repository.insertMemory(memory)
                        .subscribeOn(schedulers.getNewThreadScheduler())
                        .observeOn(schedulers.getMainThreadScheduler())
                        .subscribe(
                                id -> {
                                    // The id is set before building the item, so the shown item
                                    // refers to the stored row.
                                    memory.setId(id);
                                    getPayload().showMemory(MemoryItem.Companion.getFromMemory(memory));
                                },
                                e -> e.printStackTrace()
                        ));
    }

    /**
     * Batch-inserts photos on the io scheduler, drops the result and only logs errors.
     */
    private void savePhotos(List<Photo> photos) {
        getCompositeDisposable().add(
                repository.insertAllPhotos(photos)
                        .subscribeOn(schedulers.getIoScheduler())
                        .observeOn(schedulers.getMainThreadScheduler())
                        .subscribe(
                                i -> onEmptyResult(i),
                                e -> e.printStackTrace()
                        ));
    }

    /**
     * Builds one memory from the prepared image paths. It trims the list to the allowed count,
     * reads EXIF date and location from the first non-GIF file, then compresses and caches every
     * image off the main thread. It appends image markdown to any shared text, inserts the memory
     * and its photos, deletes temporary copies, and finally opens the memory with the EXIF
     * details.
     */
    private void saveSharedImages(List<String> paths, List<Boolean> deleteList, Intent intent) {
        Context context = getPayload().getContext();
        final List<String> selectedPaths;
        // Above getMaxTitleLength() paths, only the first chunk is kept and a toast reports the
        // limit. For example, 12 paths with a limit of 10 keep paths 1 to 10.
        if (paths.size() > getMaxTitleLength()) {
            selectedPaths = CollectionsKt.toMutableList(
                    CollectionsKt.chunked(paths, getMaxTitleLength()).get(0));
            String message = context.getString(R.string.only_images_can_be_shared);
            String finalMessage = String.format(message, getMaxTitleLength());
            Toast.makeText(context, finalMessage, Toast.LENGTH_LONG).show();
        } else {
            selectedPaths = paths;
        }
        /*Check if there are non gif media content and use its metadata*/
        List<String> files = new ArrayList<>();
        for (Object s : selectedPaths) {
            String path = (String) s;
            // The GIF test is case-sensitive and accepts only GIF or gif at the end, so mixed-case
            // endings count as non-GIF.
            if (!(StringsKt.endsWith(path, "GIF", false)
                    || StringsKt.endsWith(path, "gif", false))) {
                files.add(path);
            }
        }

        // Ref holders let the lambdas below read these results, which stay null or false when no
        // EXIF could be read.
        ObjectRef compressedDate = new ObjectRef<>();
        ObjectRef coordinates = new ObjectRef<>();
        BooleanRef hasLocation = new BooleanRef();
        if (!files.isEmpty()) {
            try {
                // Only the first non-GIF file is inspected, and a read failure leaves date and
                // location empty without stopping the save.
                ExifInterface exifInterface = new ExifInterface(files.get(0));
                compressedDate.element = exifInterface.getAttribute(
                        ExifInterface.TAG_DATETIME);
                coordinates.element = exifInterface.getLatLong();
                if (coordinates.element != null) {
                    hasLocation.element = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Its text is updated from the worker through showMessageOnUi, and it is dismissed in both
        // callbacks.
        final KProgressHUD progress = ProgressHuds.Companion.createSpinnerWithMessage(context, context.getString(R.string.processing_images), false);

        final Memory memory = createDefaultMemory();

        // copy EXTRA_TEXT and EXTRA_SUBJECT if it exists and add it as memory
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        String subject = intent.getStringExtra(Intent.EXTRA_SUBJECT);
        // Without EXTRA_TEXT the text stays as createDefaultMemory left it.
        if (sharedText != null) {
            memory.setText(sharedText);
            if (!(subject == null || subject.length() == 0)) {
                memory.setText("## " + subject + "\n\n" + sharedText);
            }
            String text = memory.getText();
            // The preview is taken from the shared text before any image markdown is appended,
            // keeping the first MemoryItem.PREVIEW_TEXT_SIZE characters.
            memory.setPreviewText(text != null ? StringsKt.take(text, MemoryItem.PREVIEW_TEXT_SIZE) : null);
        }
        List<Photo> photos = new ArrayList<>();
        ObjectRef compressedFile = new ObjectRef<>();
        ObjectRef file = new ObjectRef<>();
        ObjectRef photo = new ObjectRef<>();
        ObjectRef currentImageMarkdown = new ObjectRef<>();

        getCompositeDisposable().add(
                io.reactivex.Observable.fromCallable(() -> {
                    // i counts from 1, so the progress line reads 1 of N through N of N.
                    int i = 0;
                    SpannableStringBuilder imageMarkdown = new SpannableStringBuilder("");
                    for (Object s : selectedPaths) {
                        i++;
                        String p = (String) s;
                        // show spinner
                        ProgressHuds.Companion.showMessageOnUi(
                                context,
                                progress,
                                context.getString(R.string.processing),
                                String.format(context.getString(R.string.index_count),
                                        i, selectedPaths.size()));
                        File f = new File(p);
                        compressedFile.element = f;
                        // Non-GIF images are compressed with Compressor. GIFs, and any image whose
                        // compression throws, use the original file.
                        try {
                            if (!(FileUtilsKt.isGifFile(f))) {
                                File newFile = new Compressor(context).compressToFile(new File(p));
                                compressedFile.element = newFile;
                            }
                        } catch (Exception e) {
                            compressedFile.element = new File(p);
                        }
                        // cachePhoto stores the file in app storage, and its base name becomes md5
                        // and its extension the type.
                        file.element = AppFiles.helper.cachePhoto(((File) compressedFile.element));
                        photo.element = new Photo();
                        ((Photo) photo.element).setMd5(kotlin.io.FilesKt.getNameWithoutExtension(((File) file.element)));
                        ((Photo) photo.element).setType(kotlin.io.FilesKt.getExtension(((File) file.element)));
                        ((Photo) photo.element).setPath(((File) file.element).getAbsolutePath());
                        ((Photo) photo.element).setMemoryId(memory.getId());
                        String text = memory.getText();
                        Objects.requireNonNull(text);
                        String name = ((File) file.element).getName();
                        // A photo is queued for insert only when its cached file name does not
                        // already appear in the text, compared case-insensitively. Markdown is
                        // appended for every image either way.
                        if (!StringsKt.contains(
                                text,
                                name, true)) {
                            // new image added to memory
                            photos.add(((Photo) photo.element));
                        }
                        currentImageMarkdown.element = new SpannableString(CommonExtensionsKt.toMarkdownImage(((File) file.element).getName()));
                        imageMarkdown.append((SpannableString) currentImageMarkdown.element);
                    }
                    // append the markdown of the selected images to the memory text
                    String sharedContent = memory.getText();
                    // With existing text the markdown follows a blank line; otherwise the markdown
                    // becomes the whole text.
                    memory.setText(sharedContent == null || sharedContent.isEmpty()
                            ? imageMarkdown.toString()
                            : sharedContent + "\n\n" + imageMarkdown.toString());
                    // The insert's callback sets the id that the next loop copies into every
                    // queued photo.
                    repository.insertMemory(memory).subscribe(id -> memory.setId(id));
                    for (Photo photo1 : photos) {
                        photo1.setMemoryId(memory.getId());
                    }


                    // After the insert, clearPictures runs, then every path whose deleteList entry
                    // is true is deleted by index. Indexes follow the full paths list, including
                    // any paths cut by the limit above.
                    AppFiles.helper.clearPictures();
                    int i2 = 0;
                    for (Object deleteItem : deleteList) {
                        boolean deleteMe = (boolean) deleteItem;
                        if (deleteMe) {
                            String path = paths.get(i2);
                            new File(path).delete();
                        }
                        i2++;
                    }
                    // savePhotos starts its own subscription on the io scheduler, so the photo
                    // rows are written separately from this callable.
                    if (!photos.isEmpty()) {
                        savePhotos(photos);
                    }
                    return Unit.INSTANCE;
                })
                        .subscribeOn(schedulers.getIoScheduler())
                        .observeOn(schedulers.getMainThreadScheduler())
                        .subscribe(
                                it -> {
                                    progress.dismiss();
                                    // update view
                                    if (memory.getId() > 0) {
                                        MainView view = getPayload();
                                        MemoryItem memoryItem1 = MemoryItem.Companion.getFromMemory(memory);
                                        memoryItem1.setHasExifLocation(hasLocation.element);
                                        memoryItem1.setExifDate((String) compressedDate.element);
                                        memoryItem1.setExifLocation((double[]) coordinates.element);
                                        // Availability depends on the date alone, so a file with
                                        // coordinates but no DATETIME tag is reported as having no
                                        // EXIF data.
                                        memoryItem1.setExifDataAvailable(compressedDate.element != null);
                                        view.showMemory(memoryItem1);
                                    } else {
                                        saveMemory(memory);
                                    }
                                },
                                e -> {
                                    progress.dismiss();
                                    Toast.makeText(context, context.getString(R.string.failed_to_load_image), Toast.LENGTH_LONG).show();
                                }
                        ));
    }

    /**
     * Stores the welcome text as a memory with location and weather set to -1 and a fixed uuid
     * string, so every call writes the same uuid. The returned id is kept only on this local
     * object.
     */
    private void saveWelcomeMemory(String welcomeMessage) {
        Memory memory = createDefaultMemory();
        memory.setLocation(-1L);
        memory.setWeather(-1L);
        memory.setUuid("memorize-welc-omem-memo-rymemorizewe");
        memory.setText(welcomeMessage);
        memory.setPreviewText(StringsKt.take(welcomeMessage, MemoryItem.PREVIEW_TEXT_SIZE));
        getCompositeDisposable().add(
                repository.insertMemory(memory)
                        .subscribeOn(schedulers.getNewThreadScheduler())
                        .observeOn(schedulers.getMainThreadScheduler())
                        .subscribe(
                                id -> memory.setId(id),
                                e -> e.printStackTrace()
                        ));
    }

    /**
     * Yes in the exit dialog closes it and asks the view for showEmpty.
     */
    private static final void onExitConfirmed(MemoryEditorPresenter presenter, DialogInterface dialog, int id) {
        dialog.dismiss();
        presenter.getPayload().showEmpty();
    }

    /**
     * No only closes the dialog, and the app stays where it was.
     */
    private static final void onExitCancelled(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Judged from the default locale, not from the view's own configuration.
     */
    private boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Success sink for inserts whose result is not needed.
     */
    private static final void onEmptyResult(List i) {
        // do nothing
    }

    /**
     * Swallows the error without logging it.
     */
    private static final void ignoreError(Throwable e) {
        // error
    }

    /**
     * Error sink for prepareSharedImages, which only prints the stack trace.
     */
    private static final void logMemoryError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * True when path, in canonical form, starts with the app's canonical data folder followed by a
     * separator. The separator keeps a sibling folder such as /data/x/pkg2 from matching
     * /data/x/pkg. An IOException counts as inside, so callers skip the file.
     */
    private static boolean isInAppDataDir(Context context, String path) {
        try {
            String base = new File(context.getApplicationInfo().dataDir).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * Reads the whole body from urls[type - 1], so type 1 uses the first URL and type 2 the
     * second. Any failure, including a type outside 1 and 2 that runs past the array, is logged,
     * and the starting value Hello is returned, which checkAppVersion treats as failure.
     */
    private static final String downloadVersionInfo(String googleDriveUrl, String dropboxUrl, int type) {
        String response;
        response = "Hello";
        try {
            String[] urls = {googleDriveUrl, dropboxUrl};
            URLConnection ucon = new URL(urls[type - 1]).openConnection();
            BufferedReader input = new BufferedReader(new InputStreamReader(ucon.getInputStream()));
            String text;
            try (BufferedReader reader = input) {
                text = TextStreamsKt.readText(reader);
            }
            response = text;
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Rate closes the dialog and starts AppUiHelper's rating flow with the activity's app context.
     */
    private static final void onRateNowClicked(MainActivity m, DialogInterface dialog, int id) {
        dialog.dismiss();
        AppUiHelper.rateApp(m.getAppContext());
    }

    private static final void onRateLaterClicked(MemoryEditorPresenter presenter, DialogInterface dialog, int id) {
        dialog.dismiss();
        presenter.repository.setRatingCounter(-5L);
        presenter.getPayload().showEmpty();
    }

    /**
     * Marks the app rated, so later calls to showRatingOrExit go straight to the exit flow. It
     * shows a thank-you snackbar and calls showEmpty 1500 ms later. new Handler() binds to the
     * calling thread's looper, which is the main thread for dialog clicks.
     */
    private static final void onAlreadyRatedClicked(MemoryEditorPresenter presenter, MainActivity m, DialogInterface dialog, int id) {
        dialog.dismiss();
        presenter.repository.setRated(true);
        m.showSnackbar(m.getString(R.string.thank_you));
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            dismissThanksDialog(presenter);
        }, 1500L);
    }

    private static final void dismissThanksDialog(MemoryEditorPresenter presenter) {
        presenter.getPayload().showEmpty();
    }

    /**
     * Static bridge that lets the permission listener start the audio import on the given
     * presenter.
     */
    private static final void importImagesGranted(MemoryEditorPresenter presenter, List<Uri> uris) {
        presenter.importImages(uris);
    }

    /**
     * Static bridge that lets the permission listener start the image preparation on the given
     * presenter.
     */
    private static final void shareImagesGranted(MemoryEditorPresenter presenter, List<Uri> uris, Intent intent) {
        presenter.prepareSharedImages(uris, intent);
    }

    /**
     * Dexter callback that holds the share's uris and intent until the storage permission is
     * answered. requestCode 1 means images, and any other value means audio import.
     */
    private final class MediaPermissionListener implements PermissionListener {

        private final int requestCode;
        private final MemoryEditorPresenter presenter;
        private final List<Uri> uris;
        private final Intent intent;

        MediaPermissionListener(int requestCode, MemoryEditorPresenter presenter, List<Uri> uris, Intent intent) {
            this.requestCode = requestCode;
            this.presenter = presenter;
            this.uris = uris;
            this.intent = intent;
        }

        @Override
        public void onPermissionDenied(PermissionDeniedResponse response) {
            // A permanent denial shows AppUiHelper's rationale, while a plain denial finishes the
            // activity and so ends the share.
            if (response.isPermanentlyDenied()) {
                AppUiHelper.showPermissionRationale((Activity) this.presenter.getPayload()
                        .getContext(), 2);
            } else {
                ((Activity) this.presenter.getPayload().getContext()).finish();
            }
        }

        @Override
        public void onPermissionGranted(PermissionGrantedResponse response) {
            if (this.requestCode == 1) {
                shareImagesGranted(this.presenter, this.uris, this.intent);
            } else {
                importImagesGranted(this.presenter, this.uris);
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
            // Goes straight on to the system prompt without a custom rationale, and the null check
            // guards the token.
            if (token != null) {
                token.continuePermissionRequest();
            }

        }
    }
}
