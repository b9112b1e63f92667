/*
 * Lets the user pick an export format from a dialog and, for the zip format, builds an archive of
 * memories with their photo and audio files. A choice flows from showExportOptions through
 * onExportOptionSelected. The zip choice continues to showExportConfirmation and onConfirmExport,
 * which either hands off to ZipFolderExporter or asks for storage permission first; the other
 * options go to the text or CSV exporters. exportMemories runs exportMemoriesToZip on an io thread
 * and delivers its message or error on the main thread, sharing one spinner through a
 * Ref.ObjectRef that exists only when withProgress is true.
 */
package app.export;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.util.Log;

import kotlin.collections.CollectionsKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.data.database.entity.Photo;
import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.database.entity.TagMapper;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.migration.ExportMemory;
import com.karumi.dexter.Dexter;

import net.lingala.zip4j.ZipFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.lingala.zip4j.model.ZipParameters;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.ext.DateUtilsKt;
import app.util.AppFiles;
import app.util.AppUiHelper;
import app.util.ProgressHuds;
import app.util.ZipHelper;

public final class ZipExporter {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {

        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a five-entry list from R.array.export_options, so that array must have at least
         * five items or indexing throws. Entries 2 and 4 are tinted with a theme color whose
         * lookup receives hasPremiumFeature(SettingKey.LOCK), and the others are plain spans. The
         * tapped position is passed unchanged to onExportOptionSelected, so the order of the
         * string array decides which exporter runs.
         */
        public final void showExportOptions(Context context, boolean withProgress, List<Long> memoryIds, String fileName) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(memoryIds, "memoryIds");
            int themeColor = ContextKt.getThemeColor(context, ContextKt.getAppComponent(context).hasPremiumFeature(SettingKey.LOCK));
            String[] stringArray = context.getResources().getStringArray(R.array.export_options);
            Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr\u2026y(R.array.export_options)");
            SpannableString[] options = {
                    CommonExtensionsKt.getSpanned(stringArray[0]),
                    CommonExtensionsKt.getSpanned(stringArray[1]),
                    CommonExtensionsKt.coloredText(stringArray[2], themeColor),
                    CommonExtensionsKt.getSpanned(stringArray[3]),
                    CommonExtensionsKt.coloredText(stringArray[4], themeColor)
            };
            androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context);
            builder.setTitle(R.string.export_memories_text);
            builder.setItems((CharSequence[]) options, (dialog, which) -> onExportOptionSelected(context, withProgress, memoryIds, fileName, dialog, which));
            // Cancel only closes the dialog; no export starts.
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which));
            builder.show();
        }

        // Fills in the default arguments marked in the mask bits.
        public static void showExportOptions$default(Companion companion, Context context, boolean withProgress, List memoryIds, String fileName, int mask, Object marker) {
            // Bits follow the parameter order after the companion. Bit 1 is context and has no
            // default, 2 forces withProgress to true, 4 replaces the ids with an empty list, and 8
            // sets fileName to null. For example, mask 12 keeps the caller's withProgress but
            // passes an empty id list, which the zip path treats as all memories, together with no
            // file name.
            companion.showExportOptions(context, (mask & 2) != 0 ? true : withProgress, (mask & 4) != 0 ? new ArrayList<>() : memoryIds, (mask & 8) != 0 ? null : fileName);
        }

        /**
         * The dialog is dismissed before any branch runs. Index 0 starts the zip path, and 2 and 4
         * call the text and CSV exporters with true. Indexes 1 and 3 call those exporters'
         * default-argument helpers with mask 4, so the third argument becomes each exporter's own
         * default instead of the false passed here. Any other index only closes the dialog.
         */
        private static final void onExportOptionSelected(Context context, boolean withProgress, List memoryIds, String fileName, DialogInterface dialogInterface, int which) {
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(memoryIds, "$memoryIds");
            dialogInterface.dismiss();
            if (which != 0) {
                if (which != 1) {
                    if (which != 2) {
                        if (which != 3) {
                            if (which == 4) {
                                MemoryExporter.companion.confirmCsvExport(context, memoryIds, true);
                            }
                        } else {
                            MemoryExporter.ExportHelper.confirmCsvExportDefaults(MemoryExporter.companion, context, memoryIds, false, 4, null);
                        }
                    } else {
                        TxtExporter.Companion.showTxtExportConfirm(context, memoryIds, true);
                    }
                } else {
                    TxtExporter.Companion.showTxtExportConfirm$default(TxtExporter.Companion, context, memoryIds, false, 4, null);
                }
            } else {
                Companion companion = ZipExporter.Companion;
                companion.showExportConfirmation(context, withProgress, memoryIds, fileName);
            }
        }

        private static final void dismissDialog(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
        }

        /**
         * Asks for confirmation before the zip export; the positive button carries all four
         * arguments on to onConfirmExport unchanged.
         */
        private final void showExportConfirmation(Context context, boolean withProgress, List<Long> memoryIds, String fileName) {
            androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context);
            builder.setMessage(context.getString(R.string.export_zip_confirmation));
            builder.setPositiveButton(R.string.yes, (dialog, which) -> onConfirmExport(context, withProgress, memoryIds, fileName, dialog, which));
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dismissCancelDialog(dialog, which));
            builder.show();
        }

        private static final void dismissCancelDialog(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
        }

        /**
         * From Android Q on, the export goes to ZipFolderExporter without a runtime permission
         * request. Older versions must first be granted WRITE_EXTERNAL_STORAGE.
         */
        private static final void onConfirmExport(Context context, boolean withProgress, List memoryIds, String fileName, DialogInterface dialogInterface, int which) {
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(memoryIds, "$memoryIds");
            dialogInterface.dismiss();
            if (CommonExtensionsKt.isAndroidQOrLater()) {
                ZipFolderExporter.companion.export(context, withProgress, memoryIds, fileName);
            } else {
                Companion.requestStoragePermission(context, withProgress, memoryIds, fileName);
            }
        }

        /**
         * The context is cast to Activity for Dexter, so calling this with a non-Activity context
         * throws ClassCastException. The listener receives the same four arguments, and what
         * happens after the permission result is up to ExportPermissionListener.
         */
        private final void requestStoragePermission(Context context, boolean withProgress, List<Long> memoryIds, String fileName) {
            Dexter.withActivity((Activity) context)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new ExportPermissionListener(context, withProgress, memoryIds, fileName))
                    .check();
        }

        /**
         * Runs exportMemoriesToZip once per call on the io scheduler and handles its result on the
         * main thread. With withProgress, a spinner with the exporting message is shown first and
         * the result appears in a dialog. Without it, the run behaves as a silent local backup;
         * see notifyLocalBackupResult.
         */
        public final void exportMemories(Context context, boolean withProgress, List<Long> memoryIds, String fileName) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(memoryIds, "memoryIds");
            io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
            // A Ref.ObjectRef lets the lambdas, which run on different threads, share one spinner
            // slot; it stays null when withProgress is false.
            Ref.ObjectRef<com.kaopiz.kprogresshud.KProgressHUD> progressRef = new Ref.ObjectRef<>();
            if (withProgress) {
                ProgressHuds.Companion companion = ProgressHuds.Companion;
                String string = context.getString(R.string.exporting_memories);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.exporting_memories)");
                progressRef.element = ProgressHuds.Companion.createSpinnerWithMessage(context, string, false);
            }
            SettingsProvider settingsProvider = ContextKt.getAppComponent(context);
            disposable.add(
                    io.reactivex.Observable
                            .fromCallable(() -> exportMemoriesToZip(memoryIds, disposable, settingsProvider, context, withProgress, progressRef, fileName))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe((message) -> notifyLocalBackupResult(
                                    withProgress, progressRef, context, settingsProvider, message
                            ), (error) -> {
                                // The error dialog appears only when a spinner is visible. A
                                // failed silent backup is reported and printed, but nothing is
                                // shown to the user.
                                if (withProgress && progressRef.element != null) {
                                    progressRef.element.dismiss();
                                    AppUiHelper.showMessageDialog(context, String.valueOf(error.getLocalizedMessage()));
                                }
                                ZipExporter.Companion.reportError(error);
                            }
                            )
            );
        }

        // Fills in the default arguments marked in the mask bits.
        public static void exportMemories$default(Companion companion, Context context, boolean withProgress, List memoryIds, String fileName, int mask, Object marker) {
            // Same mask layout as the options overload: 2 forces withProgress to true, 4 means all
            // memories, and 8 means no file name.
            companion.exportMemories(context, (mask & 2) != 0 ? true : withProgress, (mask & 4) != 0 ? new ArrayList<>() : memoryIds, (mask & 8) != 0 ? null : fileName);
        }

        // Writes the selected memories (all when no ids are given) as JSON into a zip and adds their photo and audio files.
        private static final String exportMemoriesToZip(List<Long> memoryIds, io.reactivex.disposables.CompositeDisposable disposable, SettingsProvider settingsProvider, Context context, boolean withProgress, Ref.ObjectRef<com.kaopiz.kprogresshud.KProgressHUD> progressRef, String fileName) throws FileNotFoundException {
            Intrinsics.checkNotNullParameter(memoryIds, "$memoryIds");
            Intrinsics.checkNotNullParameter(disposable, "$disposable");
            Intrinsics.checkNotNullParameter(settingsProvider, "$d");
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(progressRef, "$progress");
            List<ExportMemory> exportMemories = new ArrayList<>();

            // Each list starts empty and is replaced by the subscribe callbacks below;
            // Ref.ObjectRef lets those lambdas assign to it.
            Ref.ObjectRef<List<MemoryItem>> memoriesRef = new Ref.ObjectRef<>();
            memoriesRef.element = new ArrayList<>();
            Ref.ObjectRef<List<Photo>> photosRef = new Ref.ObjectRef<>();
            photosRef.element = new ArrayList<>();
            Ref.ObjectRef<List<Audio>> audioRef = new Ref.ObjectRef<>();
            audioRef.element = new ArrayList<>();

            Ref.ObjectRef<List<Tag>> tagsRef = new Ref.ObjectRef<>();
            tagsRef.element = new ArrayList<>();
            Ref.ObjectRef<List<TagMapper>> tagMappersRef = new Ref.ObjectRef<>();
            tagMappersRef.element = new ArrayList<>();
            // An empty id list selects every memory, photo and audio record; otherwise only the
            // records tied to the given ids are loaded.
            if (memoryIds.isEmpty()) {
                disposable.add(settingsProvider.loadAllMemories().subscribe((memories) -> assignMemoryList(memoriesRef, memories)));
                disposable.add(settingsProvider.getAllPhotos().subscribe((photos) -> assignPhotoList(photosRef, photos)));
                disposable.add(settingsProvider.getAllAudio().subscribe((audios) -> assignAudioList(audioRef, audios)));
            } else {
                disposable.add(settingsProvider.getMemoriesByIds(memoryIds).subscribe((memories) -> assignMemoryItems(memoriesRef, memories)));
                disposable.add(settingsProvider.getPhotosByMemoryIds(memoryIds).subscribe((photos) -> assignPhotoListFromQuery(photosRef, photos)));
                disposable.add(settingsProvider.getAudioByMemoryIds(memoryIds).subscribe((audios) -> assignAudioListFromQuery(audioRef, audios)));
            }
            // Tags and tag mappers are always loaded in full, because they are filtered per memory
            // inside the loop.
            disposable.add(settingsProvider.getAllTags().subscribe((tagList) -> assignTagListFromQuery(tagsRef, tagList)));
            disposable.add(settingsProvider.getAllTagMappers().subscribe((tagMapperList) -> assignTagMappers(tagMappersRef, tagMapperList)));

            // The lists are read right after subscribing, so this relies on each source emitting
            // before subscribe returns; a source that emits later leaves its list at the empty
            // start value. With no memories, this message is returned as a normal result and
            // reaches the success handler, not the error one.
            if (memoriesRef.element.isEmpty()) {
                return context.getString(R.string.no_memories_to_export);
            }
            // Counts from 1 for the progress text: the third of ten memories formats index_count
            // with 3 and 10.
            int index = 0;
            for (MemoryItem memoryItem : memoriesRef.element) {
                index = index + 1;
                if (withProgress) {
                    ProgressHuds.Companion companion = ProgressHuds.Companion;
                    com.kaopiz.kprogresshud.KProgressHUD progress = progressRef.element;
                    String exporting = context.getString(R.string.exporting);
                    Intrinsics.checkNotNullExpressionValue(exporting, "context.getString(R.string.exporting)");
                    kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
                    String indexing = context.getString(R.string.index_count);
                    Intrinsics.checkNotNullExpressionValue(indexing, "context.getString(R.string.index_count)");
                    String indexMessage = String.format(indexing, Arrays.copyOf(new Object[]{index, memoriesRef.element.size()}, 2));
                    Intrinsics.checkNotNullExpressionValue(indexMessage, "format(format, *args)");
                    companion.showMessageOnUi(context, progress, exporting, indexMessage);
                }
                // Starts from the memory's own export form. The photo and audio fields are always
                // replaced below, and the tags only when the memory has mappings.
                ExportMemory exportMemory = memoryItem.getExportMemory();
                List<Photo> allPhotos = photosRef.element;
                ArrayList<Photo> memoryPhotos = new ArrayList<>();
                for (Photo element : allPhotos) {
                    Long memoryId = element.getMemoryId();
                    // A photo with a null memory id never matches, so it is left out of every
                    // memory's name list.
                    if (memoryId != null && memoryId == memoryItem.getMemoryId()) {
                        memoryPhotos.add(element);
                    }
                }
                ArrayList<String> photoNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(memoryPhotos, 10));
                for (Photo photo : memoryPhotos) {
                    // Each photo is listed by its md5 and type; for example, md5 ab12 with type
                    // jpg gives ab12.jpg. The audio list below keeps whole Audio objects instead.
                    photoNames.add(photo.getMd5() + '.' + photo.getType());
                }
                exportMemory.setPhotos(CollectionsKt.toMutableList(photoNames));
                List<Audio> allAudio = audioRef.element;
                ArrayList<Audio> memoryAudio = new ArrayList<>();
                for (Audio element : allAudio) {
                    if (element.getMemoryId() == memoryItem.getMemoryId()) {
                        memoryAudio.add(element);
                    }
                }
                exportMemory.setAudio(CollectionsKt.toMutableList(memoryAudio));
                List<TagMapper> allTagMappers = tagMappersRef.element;
                ArrayList<TagMapper> memoryTagMappers = new ArrayList<>();
                for (TagMapper element : allTagMappers) {
                    if (element.getMemoryId() == memoryItem.getMemoryId()) {
                        memoryTagMappers.add(element);
                    }
                }
                ArrayList<Long> tagIdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(memoryTagMappers, 10));
                Iterator<TagMapper> mapperIterator = memoryTagMappers.iterator();
                while (mapperIterator.hasNext()) {
                    tagIdList.add(mapperIterator.next().getTagId());
                }
                ArrayList<Long> tagIds = tagIdList;
                // A memory without tag mappings skips setTags, so it keeps whatever tags
                // getExportMemory supplied.
                if (!tagIds.isEmpty()) {
                    List<Tag> allTags = tagsRef.element;
                    ArrayList<Tag> memoryTags = new ArrayList<>();
                    for (Tag tag : allTags) {
                        String title = tag.getTitle();
                        // Tags with a null title are skipped here, which keeps the checkNotNull on
                        // the title below from failing.
                        if (title != null && tagIds.contains(java.lang.Long.valueOf(tag.getId()))) {
                            memoryTags.add(tag);
                        }
                    }
                    ArrayList<String> tagTitles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(memoryTags, 10));
                    Iterator<Tag> tagIterator = memoryTags.iterator();
                    while (tagIterator.hasNext()) {
                        String tagTitle = tagIterator.next().getTitle();
                        Intrinsics.checkNotNull(tagTitle);
                        tagTitles.add(tagTitle);
                    }
                    exportMemory.setTags(CollectionsKt.toMutableList(tagTitles));
                }
                exportMemories.add(exportMemory);
            }
            // Once all memories are converted, the spinner switches to the zip message with an
            // empty detail line.
            if (withProgress) {
                ProgressHuds.Companion companion2 = ProgressHuds.Companion;
                com.kaopiz.kprogresshud.KProgressHUD progress2 = progressRef.element;
                String creatingZipFile = context.getString(R.string.creating_zip_file);
                Intrinsics.checkNotNullExpressionValue(creatingZipFile, "context.getString(R.string.creating_zip_file)");
                companion2.showMessageOnUi(context, progress2, creatingZipFile, "");
            }
            AppFiles.Companion appFiles = AppFiles.helper;
            File jsonBackupFile = appFiles.jsonBackupFile();
            // The whole list is serialized to a temporary JSON file in UTF-8, compressed into the
            // archive and then deleted.
            kotlin.io.FilesKt.writeText(jsonBackupFile, CommonExtensionsKt.toJson(exportMemories), kotlin.text.Charsets.UTF_8);
            // With progress, the archive is named from fileName, which may be null through the
            // default helpers; a silent backup uses prepareBackupZip instead.
            File builtPath = withProgress ? appFiles.zipFileNamed(fileName) : appFiles.prepareBackupZip();
            String path = builtPath.getPath();
            String jsonPath = jsonBackupFile.getPath();
            Intrinsics.checkNotNullExpressionValue(jsonPath, "textFile.path");
            Intrinsics.checkNotNullExpressionValue(path, "finalPath");
            // If this returns null, the media step below is skipped and the success message is
            // still built from path.
            ZipFile compressToZip = ZipHelper.companion.compressToZip(jsonPath, path, "");
            jsonBackupFile.delete();
            ArrayList<File> zipFiles = new ArrayList<>();
            // Media come from photosRef and audioRef, which hold only the selected memories'
            // records when ids were given.
            if (!photosRef.element.isEmpty()) {
                List<Photo> photoList = photosRef.element;
                Collection<File> photoFiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photoList, 10));
                for (Photo photo2 : photoList) {
                    photoFiles.add(new File(String.valueOf(photo2.getPath())));
                }
                // distinct drops repeated paths, so a file shared by several records is added
                // once. Files missing on disk are skipped without error.
                for (File file : (List<File>) CollectionsKt.distinct(photoFiles)) {
                    if (file.exists()) {
                        zipFiles.add(file);
                    }
                }
            }
            if (!audioRef.element.isEmpty()) {
                List<Audio> audioList = audioRef.element;
                Collection<File> audioFiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(audioList, 10));
                for (Audio audio : audioList) {
                    audioFiles.add(new File(audio.getPath()));
                }
                for (File file2 : (List<File>) CollectionsKt.distinct(audioFiles)) {
                    if (file2.exists()) {
                        zipFiles.add(file2);
                    }
                }
            }
            if (compressToZip != null) {
                // A null from addFilesToZip means an exception was printed there; throwing turns
                // it into an error for the subscriber.
                if (Companion.addFilesToZip(compressToZip, zipFiles) == null) {
                    throw new IllegalStateException("Adding media files to the zip failed");
                }
            }
            kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
            String exportedSuccessfully = context.getString(R.string.exported_successfully);
            Intrinsics.checkNotNullExpressionValue(exportedSuccessfully, "context.getString(R.string.exported_successfully)");
            // The success text embeds the archive path, and this string is what
            // notifyLocalBackupResult shows or ignores.
            String format = String.format(exportedSuccessfully, Arrays.copyOf(new Object[]{path}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            return format;
        }

        /**
         * Each assign helper replaces the whole list in its ref with the emitted one; the helpers
         * differ only in which ref they are bound to.
         */
        private static final void assignTagMappers(Ref.ObjectRef ref, List list) {
            Intrinsics.checkNotNullParameter(ref, "$tagMappers");
            Intrinsics.checkNotNullExpressionValue(list, "it");
            ref.element = list;
        }

        private static final void assignTagListFromQuery(Ref.ObjectRef ref, List list) {
            Intrinsics.checkNotNullParameter(ref, "$tags");
            Intrinsics.checkNotNullExpressionValue(list, "it");
            ref.element = list;
        }

        private static final void assignAudioListFromQuery(Ref.ObjectRef ref, List list) {
            Intrinsics.checkNotNullParameter(ref, "$audio");
            Intrinsics.checkNotNullExpressionValue(list, "it");
            ref.element = list;
        }

        private static final void assignPhotoListFromQuery(Ref.ObjectRef ref, List list) {
            Intrinsics.checkNotNullParameter(ref, "$photos");
            Intrinsics.checkNotNullExpressionValue(list, "it");
            ref.element = list;
        }

        private static final void assignMemoryItems(Ref.ObjectRef ref, List list) {
            Intrinsics.checkNotNullParameter(ref, "$memories");
            Intrinsics.checkNotNullExpressionValue(list, "it");
            ref.element = list;
        }

        private static final void assignAudioList(Ref.ObjectRef ref, List list) {
            Intrinsics.checkNotNullParameter(ref, "$audio");
            Intrinsics.checkNotNullExpressionValue(list, "it");
            ref.element = list;
        }

        private static final void assignPhotoList(Ref.ObjectRef ref, List list) {
            Intrinsics.checkNotNullParameter(ref, "$photos");
            Intrinsics.checkNotNullExpressionValue(list, "it");
            ref.element = list;
        }

        private static final void assignMemoryList(Ref.ObjectRef ref, List list) {
            Intrinsics.checkNotNullParameter(ref, "$memories");
            Intrinsics.checkNotNullExpressionValue(list, "it");
            ref.element = list;
        }

        /**
         * With progress, the spinner is dismissed and the message is shown in a dialog, whatever
         * it says, including the no-memories text. Without progress, the message is unused: the
         * last backup time is set to now, a long toast is attempted and success is logged.
         */
        private static final void notifyLocalBackupResult(boolean withProgress, Ref.ObjectRef progressRef, Context context, SettingsProvider settingsProvider, String message) {
            Intrinsics.checkNotNullParameter(progressRef, "$progress");
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(settingsProvider, "$d");
            if (withProgress) {
                com.kaopiz.kprogresshud.KProgressHUD progress = (com.kaopiz.kprogresshud.KProgressHUD) progressRef.element;
                if (progress != null) {
                    progress.dismiss();
                }
                Intrinsics.checkNotNullExpressionValue(message, "it");
                AppUiHelper.showMessageDialog(context, message);
            } else {
                settingsProvider.setLastBackupTime(DateUtilsKt.getNowMillis());
                // An exception from the toast is swallowed so that the success log line still
                // runs.
                try {
                    ContextKt.showLongToast(context, R.string.local_backup_completed);
                } catch (Exception e) {
                }
                Log.e("Local backup", "Successful");
            }
        }

        /**
         * Every export failure passes through here and is recorded with Firebase Crashlytics and
         * printed, whether or not the user saw a dialog.
         */
        private static final void reportError(Throwable error) {
            com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(com.google.firebase.ktx.Firebase.INSTANCE).recordException(error);
            error.printStackTrace();
        }

        /**
         * An empty list leaves the zip as it is. Any exception is printed and null is returned;
         * the caller treats null as a failed export.
         */
        private final ZipFile addFilesToZip(ZipFile zipFile, ArrayList<File> files) {
            try {
                // The parameters are built before the empty check, so a failure in
                // createZipParameters also yields null even when there are no files.
                ZipParameters zipParameters = ZipHelper.companion.createZipParameters("");
                if (!files.isEmpty()) {
                    zipFile.addFiles(files, zipParameters);
                }
                return zipFile;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
