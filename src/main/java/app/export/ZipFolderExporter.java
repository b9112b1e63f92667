/*
 * Exports memories from the app's data provider into a zip archive, then copies that archive into
 * a folder the user grants through the storage access framework. The public export entry asks the
 * hosting activity for a folder, and the callback passes the chosen tree Uri to exportToUri, which
 * can also be called directly. exportToUri does all its work inside one background callable. It
 * loads memories, photos, audio, tags and tag links, turns each memory into an export record,
 * writes the records as JSON, zips the JSON with the media files, and streams the zip into a
 * Memorize subfolder. The result string or error comes back on the main thread, where the progress
 * UI is closed and the outcome reported.
 */
package app.export;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.base.BaseBindingActivity;
import app.base.StorageAuthActivity;
import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.ext.DateUtilsKt;
import app.util.AppFiles;
import app.util.AppUiHelper;
import app.util.ProgressHuds;
import app.util.ZipHelper;

import kotlin.collections.CollectionsKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.data.database.entity.Photo;
import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.database.entity.TagMapper;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.migration.ExportMemory;
import com.kaopiz.kprogresshud.KProgressHUD;

import net.lingala.zip4j.ZipFile;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.io.FilesKt;

import net.lingala.zip4j.model.ZipParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Exports memories with their photos, audio and tags as a zip file into a folder picked by the user.
 */
public final class ZipFolderExporter {

    /**
     * Single shared instance through which callers reach every export method; its argument only
     * selects the marker constructor.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Keeps no state of its own, so each request carries its context, flags, ids and title through
     * parameters and through the picker callback.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Takes a marker argument, ignores it and delegates to the private constructor; the shared
         * instance above is built this way.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Adds media files to an archive that already exists, using parameters built by ZipHelper
         * from an empty string. It returns the same ZipFile on success, including when the list is
         * empty and nothing is added, and null when adding throws; exportToUri treats null as
         * failure.
         */
        private final ZipFile addFilesToZip(ZipFile zipFile, ArrayList<File> files) {
            try {
                ZipParameters parameters = ZipHelper.companion.createZipParameters("");

                if (!files.isEmpty())
                    zipFile.addFiles(files, parameters);
                return zipFile;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Asks the hosting activity for a storage folder. No export starts when the context does
         * not resolve to an activity or the activity is not a BaseBindingActivity. The picked Uri
         * later arrives in UriPickerCallback.
         */
        private final void pickExportFolder(Context context, boolean showProgress, List<Long> memoryIds, String shareTitle) {
            Activity activity = ContextKt.getActivity(context);
            if (activity != null && activity instanceof BaseBindingActivity) {
                ((StorageAuthActivity) activity).requestStorageScope(new UriPickerCallback(context, showProgress, memoryIds, shareTitle), null, true, null);
            }
        }

        /**
         * Receives the folder picked by the user and starts the export into it.
         */
        private static final class UriPickerCallback extends Lambda implements Function1 {

            /**
             * These four fields hold the export request until the user picks a folder, then go
             * unchanged to exportToUri.
             */
            final Context context;
            final boolean showProgress;
            final List<Long> memoryIds;
            final String shareTitle;

            UriPickerCallback(Context context, boolean showProgress, List<Long> memoryIds, String shareTitle) {
                // Arity 1 matches the single Uri argument that invoke receives.
                super(1);
                this.context = context;
                this.showProgress = showProgress;
                this.memoryIds = memoryIds;
                this.shareTitle = shareTitle;
            }

            /**
             * Rejects a null Uri before starting the export with the stored request values.
             */
            public final void onUriPicked(Uri uri) {

                Intrinsics.checkNotNullParameter(uri, "uri");
                ZipFolderExporter.companion.exportToUri(context, uri, showProgress, memoryIds, shareTitle);
            }

            @Override
            public Object invoke(Object o) {
                // The argument is cast to Uri, so a value of any other type fails with
                // ClassCastException; Unit is returned because the callback yields no value.
                onUriPicked((Uri) o);
                return Unit.INSTANCE;
            }
        }

        /**
         * Public entry for an export the user starts. An empty memoryIds list means every memory
         * is exported, and shareTitle is only used to name the zip when showProgress is true.
         */
        public final void export(Context context, boolean showProgress, List<Long> memoryIds, String shareTitle) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(memoryIds, "memoryIds");

            pickExportFolder(context, showProgress, memoryIds, shareTitle);
        }

        /**
         * Fills in defaulted arguments from bit flags: bit 4 sets showProgress to true, bit 8
         * replaces memoryIds with an empty list so all memories are exported, and bit 16 clears
         * shareTitle. For example, mask 20 (4 + 16) forces progress and a null title but keeps the
         * caller's ids. The marker argument is not read.
         */
        public static void exportToUriDefaults(Companion companion, Context context, Uri uri, boolean showProgress, List memoryIds, String shareTitle, int mask, Object marker) {
            if ((mask & 4) != 0) {
                showProgress = true;
            }
            if ((mask & 8) != 0) {
                memoryIds = new ArrayList();
            }
            if ((mask & 16) != 0) {
                shareTitle = null;
            }
            companion.exportToUri(context, uri, showProgress, memoryIds, shareTitle);
        }

        /**
         * Exports into the folder behind the given tree Uri and returns at once without waiting.
         * The heavy work runs on the io scheduler, progress text goes through
         * ProgressHuds.showMessageOnUi while it runs, and the final outcome is handled on the main
         * thread.
         */
        public final void exportToUri(Context context, Uri uri, boolean showProgress, List<Long> memoryIds, String shareTitle) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(memoryIds, "memoryIds");

            // Collects the outer export subscription and every database subscription made inside
            // the callable.
            io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
            // The HUD sits in a Ref so the background callable and both result handlers can reach
            // it; it stays null when showProgress is false.
            Ref.ObjectRef progressHud = new Ref.ObjectRef();

            if (showProgress) {
                ProgressHuds.Companion companion = ProgressHuds.Companion;
                String string = context.getString(R.string.exporting_memories);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.exporting_memories)");

                // Shown before the background work starts, so it is visible during the database
                // reads; later steps pass this same HUD to showMessageOnUi.
                progressHud.element = ProgressHuds.Companion.createSpinnerWithMessage(context, string, false);
            }

            // Data provider used for all reads, and at the end for saving the last backup time.
            SettingsProvider d = ContextKt.getAppComponent(context);

            // The callable returns the user-facing result string. Any exception thrown inside it,
            // including the IOException below and failed null checks, goes to the error handler
            // instead.
            disposable.add(Observable.fromCallable(() -> {
                        String resultMsg;

                        // Export records, in the same order as memoryItemList; this list is what
                        // gets serialized to JSON.
                        ArrayList memories = new ArrayList();
                        // Each result list is held in a Ref and starts empty, so the code below
                        // never sees null and simply finds nothing when a subscription has not
                        // stored a value by the time it reads.
                        Ref.ObjectRef memoryItemList = new Ref.ObjectRef();
                        memoryItemList.element = new ArrayList();
                        Ref.ObjectRef photoList = new Ref.ObjectRef();
                        photoList.element = new ArrayList();
                        Ref.ObjectRef audioList = new Ref.ObjectRef();
                        audioList.element = new ArrayList();
                        Ref.ObjectRef tagList = new Ref.ObjectRef();
                        tagList.element = new ArrayList();
                        Ref.ObjectRef tagMapper = new Ref.ObjectRef();
                        tagMapper.element = new ArrayList();

                        // if memoryIds.isEmpty() then collect all memories
                        // else collect selected memories according to the list of memory ids

                        // fetch all the data from database
                        if (memoryIds.isEmpty()) {
                            // An empty memoryIds list selects every memory, photo and audio row.
                            disposable.add(d.loadAllMemories()
                                    .subscribe(items -> {
                                        memoryItemList.element = items;
                                    }));
                            disposable.add(d.getAllPhotos().subscribe(photos -> {
                                photoList.element = photos;
                            }));
                            disposable.add(d.getAllAudio().subscribe(audios -> {
                                audioList.element = audios;
                            }));
                        } else {
                            // Otherwise only rows for the given ids are read, so both the
                            // per-memory filtering and the media files added to the zip cover only
                            // those memories.
                            disposable.add(d.getMemoriesByIds(memoryIds)
                                    .subscribe(items -> {
                                        memoryItemList.element = items;
                                    }));
                            disposable.add(d.getPhotosByMemoryIds(memoryIds).subscribe(photos -> {
                                photoList.element = photos;
                            }));
                            disposable.add(d.getAudioByMemoryIds(memoryIds).subscribe(audios -> {
                                audioList.element = audios;
                            }));
                        }

                        // Tags and tag links are always read in full; the per-memory loop matches
                        // them by memory id, and extra rows are ignored.
                        disposable.add(d.getAllTags()
                                .subscribe(tags -> {
                                    tagList.element = tags;
                                }));
                        disposable.add(d.getAllTagMappers()
                                .subscribe(tagMappers -> {
                                    tagMapper.element = tagMappers;
                                }));
                        // fetch all the data from database

                        if (!(((List) memoryItemList.element).isEmpty())) {
                            // collect the export data of each memory
                            int index = 0;
                            // The progress text and the export record are built once per memory,
                            // in list order, with a 1-based position.
                            for (Object memoryObject : ((List) memoryItemList.element)) {
                                int position = ++index;
                                MemoryItem memoryItem = (MemoryItem) memoryObject;
                                if (showProgress) {
                                    ProgressHuds.Companion companion = ProgressHuds.Companion;
                                    KProgressHUD hud = (KProgressHUD) progressHud.element;
                                    String string = context.getString(R.string.exporting);
                                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.exporting)");

                                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;

                                    String exportString = context.getString(R.string.index_count);
                                    Intrinsics.checkNotNullExpressionValue(exportString, "context.getString(R.string.index_count)");
                                    // The format gets the position and the list size as its two
                                    // arguments; for example, the third memory of 12 gives 3 and
                                    // 12.
                                    String message = String.format(exportString, Arrays.copyOf(new Object[]{position, ((List) memoryItemList.element).size()}, 2));

                                    Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                                    companion.showMessageOnUi(context, hud, string, message);
                                }

                                // add photo file names
                                ExportMemory exportMemory = memoryItem.getExportMemory();
                                // Keeps the photos whose memoryId is non-null and equals this
                                // memory's id, then names each one as md5, a dot and type; for
                                // example, md5 abc with type jpg gives abc.jpg.
                                Iterable allPhotos = ((Iterable) photoList.element);
                                Collection memoryPhotos = new ArrayList();

                                for (Object photoObject : allPhotos) {
                                    Photo photo = (Photo) photoObject;
                                    Long photoMemoryId = photo.getMemoryId();
                                    if (photoMemoryId != null && photoMemoryId == memoryItem.getMemoryId()) {
                                        memoryPhotos.add(photoObject);
                                    }
                                }
                                Collection photoNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(memoryPhotos, 10));

                                for (Object photoObject : memoryPhotos) {
                                    Photo photo = (Photo) photoObject;
                                    photoNames.add(photo.getMd5() + "." + photo.getType());
                                }

                                // Replaces the photo list on the record from getExportMemory with
                                // a mutable copy of the names.
                                exportMemory.setPhotos(CollectionsKt.toMutableList(photoNames));
                                // add photo file names

                                // add audio
                                Iterable allAudios = ((Iterable) audioList.element);
                                // Audio rows with an equal memory id are stored whole on the
                                // record, not reduced to names.
                                Collection memoryAudios = new ArrayList();

                                for (Object audioObject : allAudios) {
                                    Audio audio = (Audio) audioObject;
                                    if (audio.getMemoryId() == memoryItem.getMemoryId()) {
                                        memoryAudios.add(audioObject);
                                    }
                                }

                                exportMemory.setAudio(CollectionsKt.toMutableList(memoryAudios));
                                // add audio

                                //  add tags
                                Iterable allMappers = ((Iterable) tagMapper.element);
                                // Gathers the tag ids linked to this memory through the mapper
                                // rows. A tag linked twice appears twice in tIds, which is
                                // harmless because the lookup below only uses contains.
                                Collection memoryMappers = new ArrayList();

                                for (Object mapperObject : allMappers) {
                                    TagMapper mapper = (TagMapper) mapperObject;
                                    if (mapper.getMemoryId() == memoryItem.getMemoryId()) {
                                        memoryMappers.add(mapperObject);
                                    }
                                }
                                Collection tagIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(memoryMappers, 10));

                                for (Object mapperObject : memoryMappers) {
                                    TagMapper mapper = (TagMapper) mapperObject;
                                    tagIds.add(mapper.getTagId());
                                }
                                List tIds = (List) tagIds;

                                // When a memory has no tag links, setTags is skipped and the
                                // record keeps whatever tags getExportMemory gave it.
                                if (!tIds.isEmpty()) {
                                    Iterable allTags = ((Iterable) tagList.element);
                                    Collection memoryTags = new ArrayList();

                                    for (Object tagObject : allTags) {
                                        Tag tag = (Tag) tagObject;
                                        // Tags without a title are dropped here, which is what
                                        // lets the non-null check below pass.
                                        if (tag.getTitle() != null && tIds.contains(tag.getId()))
                                            memoryTags.add(tagObject);
                                    }
                                    Collection tagTitles = new ArrayList(CollectionsKt.collectionSizeOrDefault(memoryTags, 10));

                                    for (Object tagObject : memoryTags) {
                                        Tag tag = (Tag) tagObject;
                                        String title = tag.getTitle();
                                        Intrinsics.checkNotNull(title);
                                        tagTitles.add(title);
                                    }
                                    exportMemory.setTags(CollectionsKt.toMutableList(tagTitles));
                                }
                                //  add tags

                                memories.add(exportMemory);
                            }

                            // Once all records are built, the HUD switches to the zip message with
                            // an empty detail line.
                            if (showProgress) {
                                ProgressHuds.Companion companion = ProgressHuds.Companion;
                                KProgressHUD hud = (KProgressHUD) progressHud.element;
                                String creatingZipFile = context.getString(R.string.creating_zip_file);
                                Intrinsics.checkNotNullExpressionValue(creatingZipFile, "context.getString(R.string.creating_zip_file)");

                                companion.showMessageOnUi(context, hud, creatingZipFile, "");
                            }

                            // The JSON goes to a local backup file first, because the zip helper
                            // works from a file path.
                            File jsonFile = AppFiles.helper.jsonBackupFile();
                            String jsonData = CommonExtensionsKt.toJson(memories);

                            FilesKt.writeText(jsonFile, jsonData, kotlin.text.Charsets.UTF_8);

                            // create zip and add files
                            String outputFilePath = (showProgress ? AppFiles.helper.zipFileNamed(shareTitle) : AppFiles.helper.prepareBackupZip()).getPath();

                            ZipHelper.Companion zipHelper = ZipHelper.companion;
                            String path = jsonFile.getPath();
                            Intrinsics.checkNotNullExpressionValue(path, "textFile.path");

                            Intrinsics.checkNotNullExpressionValue(outputFilePath, "finalPath");
                            // Creates the archive with the JSON as its first entry; the JSON file
                            // is deleted right after, since only the archive needs it from here
                            // on.
                            ZipFile zipFile = zipHelper.compressToZip(path, outputFilePath, "");
                            jsonFile.delete();

                            // Every fetched photo and audio row contributes its path. Duplicates
                            // are removed, and paths whose file does not exist on disk are
                            // skipped, so absent media does not fail the export.
                            ArrayList<File> files = new ArrayList<>();
                            if (!(((Collection) photoList.element).isEmpty())) {
                                Iterable allPhotos = ((Iterable) photoList.element);
                                Collection photoFiles = new ArrayList(CollectionsKt.collectionSizeOrDefault(allPhotos, 10));

                                for (Object photoObject : allPhotos) {
                                    Photo photo = (Photo) photoObject;
                                    photoFiles.add(new File(String.valueOf(photo.getPath())));
                                }

                                // distinct compares File objects, so three photo rows sharing one
                                // path add that file once.
                                for (Object fileObject : (List) CollectionsKt.distinct(photoFiles)) {
                                    File photoFile = (File) fileObject;
                                    if (photoFile.exists())
                                        files.add(photoFile);
                                }
                            }
                            if (!(((Collection) audioList.element).isEmpty())) {
                                Iterable allAudios = ((Iterable) audioList.element);
                                Collection audioFiles = new ArrayList(CollectionsKt.collectionSizeOrDefault(allAudios, 10));

                                for (Object audioObject : allAudios) {
                                    Audio audio = (Audio) audioObject;
                                    audioFiles.add(new File(audio.getPath()));
                                }

                                for (Object fileObject : (List) CollectionsKt.distinct(audioFiles)) {
                                    File audioFile = (File) fileObject;
                                    if (audioFile.exists())
                                        files.add(audioFile);
                                }
                            }

                            // When the archive exists, a failed media add aborts the export with
                            // an IOException that reaches the error handler; when compressToZip
                            // returned null, this media step does not run.
                            if (zipFile != null && ZipFolderExporter.companion.addFilesToZip(zipFile, files) == null)
                                throw new java.io.IOException("Adding media files to the zip failed");

                            // Local handle to the finished archive; it is read below and deleted
                            // after copying.
                            File zipFile2 = new File(outputFilePath);

                            // Opens the folder the user picked; a null result fails the next check
                            // and ends in the error handler.
                            androidx.documentfile.provider.DocumentFile pickedDirectory = androidx.documentfile.provider.DocumentFile.fromTreeUri(context, uri);
                            Intrinsics.checkNotNull(pickedDirectory);

                            androidx.documentfile.provider.DocumentFile[] documentFiles = pickedDirectory.listFiles();
                            Intrinsics.checkNotNullExpressionValue(documentFiles, "pickedDir.listFiles()");
                            ArrayList documentFilesList = new ArrayList();

                            for (androidx.documentfile.provider.DocumentFile documentFile : documentFiles) {
                                // Only an entry named exactly "Memorize" that is a directory is
                                // reused. The first match wins, and a new "Memorize" entry is
                                // created only when none exists.
                                if ((documentFile.isDirectory() && Intrinsics.areEqual(documentFile.getName(), "Memorize"))) {
                                    documentFilesList.add(documentFile);
                                }
                            }
                            androidx.documentfile.provider.DocumentFile tmp = null;
                            if (!(documentFilesList.isEmpty()))
                                tmp = (androidx.documentfile.provider.DocumentFile) documentFilesList.get(0); // do not create duplicated folder
                            else {
                                // A null result from createDirectory throws at the next check and
                                // goes to the error handler.
                                androidx.documentfile.provider.DocumentFile newDirectory = pickedDirectory.createDirectory("Memorize");
                                Intrinsics.checkNotNull(newDirectory);
                                tmp = newDirectory;
                            }

                            // The zip is created in the Memorize folder under its local file name
                            // with the zip MIME type; a null file leads to a null Uri, which the
                            // next check rejects.
                            androidx.documentfile.provider.DocumentFile newFile = tmp.createFile("application/zip", zipFile2.getName());
                            ContentResolver contentResolver = context.getContentResolver();
                            Uri uri2 = newFile != null ? newFile.getUri() : null;
                            Intrinsics.checkNotNull(uri2);
                            // The local zip is streamed into the new document through the content
                            // resolver.
                            OutputStream out = contentResolver.openOutputStream(uri2);
                            // The nested try blocks close the input first and then the output,
                            // even when reading or writing throws.
                            try {
                                FileInputStream inputStream = new FileInputStream(zipFile2);
                                try {
                                    // Copies in 4096-byte chunks until read returns -1, and each
                                    // write uses the count just read, so a short final read of
                                    // 1000 bytes writes exactly 1000.
                                    byte[] array = new byte[4096];

                                    while (true) {
                                        int read = inputStream.read(array);
                                        Unit unit = Unit.INSTANCE;
                                        if (read == -1) {
                                            break;
                                        }
                                        if (out != null)
                                            out.write(array, 0, read);
                                    }
                                } finally {
                                    inputStream.close();
                                }
                            } finally {
                                if (out != null)
                                    out.close();
                            }

                            // The local zip is removed only after the copy has finished without an
                            // exception.
                            zipFile2.delete();
                            resultMsg = context.getString(R.string.successfully_saved);
                        } else {
                            // When no memories are found, no JSON, zip or folder work happens at
                            // all; only this message is returned.
                            resultMsg = context.getString(R.string.no_memories_to_export);
                        }

                        return resultMsg;
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                                // Runs on the main thread with the result string. With progress,
                                // the user sees that string in a dialog; without it, the run is
                                // handled as a background backup.
                                if (showProgress) {
                                    KProgressHUD hud = (KProgressHUD) progressHud.element;
                                    if (hud != null) {
                                        hud.dismiss();
                                    }
                                    Intrinsics.checkNotNullExpressionValue(it, "it");
                                    AppUiHelper.showMessageDialog(context, it);
                                } else {
                                    // Save the current time as the last backup time
                                    d.setLastBackupTime(DateUtilsKt.getNowMillis());

                                    // A failure while showing the toast is ignored; by then the
                                    // backup time has already been saved.
                                    try {
                                        ContextKt.showLongToast(context, R.string.local_backup_completed);
                                    } catch (Exception ex) {
                                    }
                                    Log.e("Local backup", "Successful");
                                }
                            }, e -> {
                                // Errors from any step of the export end up here. They are
                                // reported and printed; with progress, the HUD is hidden and the
                                // error shown.
                                KProgressHUD hud = (KProgressHUD) progressHud.element;
                                // The dialog appears only when a HUD exists, so a run without
                                // progress shows the user no error.
                                if (showProgress && hud != null) {
                                    hud.dismiss();
                                    AppUiHelper.showMessageDialog(context, String.valueOf(e.getLocalizedMessage()));
                                }
                                // Every failure is also recorded to Firebase Crashlytics, whatever
                                // the progress setting.
                                com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(com.google.firebase.ktx.Firebase.INSTANCE).recordException(e);
                                e.printStackTrace();
                            }
                    )
            );
        }
    }
}
