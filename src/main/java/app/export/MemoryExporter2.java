package app.export;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.util.Log;

import be.o_2;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.data.database.entity.Photo;
import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.database.entity.TagMapper;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.migration.ExportMemory;
import com.karumi.dexter.Dexter;

import ef.c_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kf.m_2;

import ne.g_2;
import ne.k_2;
import ne.u_2;

import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.ext.DateUtilsKt;
import app.util.AppFiles;
import app.util.AppUiHelper;
import app.util.ProgressHuds;
import app.util.ZipHelper;

/**
 * Runs the zip export of memories. The flow is an option dialog, then a confirmation, then the
 * storage permission before Android Q, and finally a background job. That job writes the memories
 * as JSON into one zip together with their photo and audio files.
 */
public final class MemoryExporter2 {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {

        }

        public /* synthetic */ Companion(g_2 marker) {
            this();
        }

        /**
         * Shows the five export choices and tints entries 2 and 4 with the accent color. An empty
         * memoryIds list means every memory. withProgress and fileName are passed through
         * unchanged to the zip export.
         */
        public final void showExportOptions(Context context, boolean withProgress, List<Long> memoryIds, String fileName) {
            k_2.g(context, "context");
            k_2.g(memoryIds, "memoryIds");
            int themeColor = ContextKt.getThemeColor(context, ContextKt.getAppComponent(context).getAccentColor(SettingKey.LOCK));
            String[] stringArray = context.getResources().getStringArray(R.array.export_options);
            k_2.f(stringArray, "context.resources.getStr\u2026y(R.array.export_options)");
            // The order of this array must match the string array and the which values handled in
            // onExportOptionSelected. Reordering one without the others starts the wrong export.
            SpannableString[] options = {
                    CommonExtensionsKt.toSpannable(stringArray[0]),
                    CommonExtensionsKt.toSpannable(stringArray[1]),
                    CommonExtensionsKt.coloredText(stringArray[2], themeColor),
                    CommonExtensionsKt.toSpannable(stringArray[3]),
                    CommonExtensionsKt.coloredText(stringArray[4], themeColor)
            };
            androidx.appcompat.app.c_2.a_2 builder = new d6.a_2(context);
            builder.u(R.string.export_memories_text);
            builder.h((CharSequence[]) options, (dialog, which) -> onExportOptionSelected(context, withProgress, memoryIds, fileName, dialog, which));
            builder.m(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which));
            builder.x();
        }

        // Fills in the default arguments marked in the mask bits.
        public static void showExportOptions$default(Companion companion, Context context, boolean withProgress, List memoryIds, String fileName, int mask, Object marker) {
            // Bit 2 defaults withProgress to true, bit 4 gives an empty id list (all memories),
            // and bit 8 sets fileName to null. For example, mask 14 applies all three defaults.
            companion.showExportOptions(context, (mask & 2) != 0 ? true : withProgress, (mask & 4) != 0 ? new ArrayList<>() : memoryIds, (mask & 8) != 0 ? null : fileName);
        }

        /**
         * Maps the tapped position to an export: 0 is the zip via a confirmation, 1 and 2 are
         * text, and 3 and 4 are CSV. Positions 1 and 3 take the default last argument, while 2 and
         * 4 pass true. Any other value only dismisses the chooser.
         */
        private static final void onExportOptionSelected(Context context, boolean withProgress, List memoryIds, String fileName, DialogInterface dialogInterface, int which) {
            k_2.g(context, "$context");
            k_2.g(memoryIds, "$memoryIds");
            dialogInterface.dismiss();
            if (which != 0) {
                if (which != 1) {
                    if (which != 2) {
                        if (which != 3) {
                            if (which == 4) {
                                MemoryExporter.companion.confirmCsvExport(context, memoryIds, true);
                            }
                        } else {
                            MemoryExporter.ExportHelper.confirmCsvExport$default(MemoryExporter.companion, context, memoryIds, false, 4, null);
                        }
                    } else {
                        MemoryExporter5.Companion.showTxtExportConfirm(context, memoryIds, true);
                    }
                } else {
                    MemoryExporter5.Companion.showTxtExportConfirm$default(MemoryExporter5.Companion, context, memoryIds, false, 4, null);
                }
            } else {
                Companion companion = MemoryExporter2.Companion;
                companion.showExportConfirmation(context, withProgress, memoryIds, fileName);
            }
        }

        private static final void dismissDialog(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
        }

        private final void showExportConfirmation(Context context, boolean withProgress, List<Long> memoryIds, String fileName) {
            androidx.appcompat.app.c_2.a_2 builder = new d6.a_2(context);
            builder.j(context.getString(R.string.export_zip_confirmation));
            builder.q(R.string.yes, (dialog, which) -> onConfirmExport(context, withProgress, memoryIds, fileName, dialog, which));
            builder.m(R.string.cancel, (dialog, which) -> dismissCancelDialog(dialog, which));
            builder.x();
        }

        private static final void dismissCancelDialog(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
        }

        /**
         * From Android Q on, the export goes to MemoryExporter4 without a runtime permission
         * request. Older versions must first be granted WRITE_EXTERNAL_STORAGE.
         */
        private static final void onConfirmExport(Context context, boolean withProgress, List memoryIds, String fileName, DialogInterface dialogInterface, int which) {
            k_2.g(context, "$context");
            k_2.g(memoryIds, "$memoryIds");
            dialogInterface.dismiss();
            if (CommonExtensionsKt.isAndroidQOrLater()) {
                MemoryExporter4.Companion.exportMemories(context, withProgress, memoryIds, fileName);
            } else {
                Companion.requestStoragePermission(context, withProgress, memoryIds, fileName);
            }
        }

        private final void requestStoragePermission(Context context, boolean withProgress, List<Long> memoryIds, String fileName) {
            // The cast requires context to be an Activity; any other Context throws
            // ClassCastException here.
            Dexter.withActivity((Activity) context)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new ExportPermissionListener(context, withProgress, memoryIds, fileName))
                    .check();
        }

        /**
         * withProgress decides more than the HUD. With true, the zip is named by fileName and the
         * result appears in a dialog. With false, the prepared backup zip is used, the last backup
         * time is saved and a toast is shown. The returned message goes to notifyLocalBackupResult
         * and any thrown error goes to reportError.
         */
        public final void exportMemories(Context context, boolean withProgress, List<Long> memoryIds, String fileName) {
            k_2.g(context, "context");
            k_2.g(memoryIds, "memoryIds");
            jd.a_2 disposable = new jd.a_2();
            // Stays empty when withProgress is false; every reader checks withProgress or null
            // before using it.
            u_2<com.kaopiz.kprogresshud.f_2> progressRef = new u_2<>();
            if (withProgress) {
                ProgressHuds.Companion companion = ProgressHuds.Companion;
                String string = context.getString(R.string.exporting_memories);
                k_2.f(string, "context.getString(R.string.exporting_memories)");
                progressRef.q = ProgressHuds.Companion.showProgress$default(companion, context, string, false, 4, null);
            }
            SettingsProvider settingsProvider = ContextKt.getAppComponent(context);
            disposable.b(
                    gd.e_2
                            .c(() -> exportMemoriesToZip(memoryIds, disposable, settingsProvider, context, withProgress, progressRef, fileName))
                            .o(xd.a_2.a())
                            .f(id.a_2.a())
                            .l((message) -> notifyLocalBackupResult(
                                    withProgress, progressRef, context, settingsProvider, message
                            ), (error) -> MemoryExporter2.Companion.reportError(error)
                            )
            );
        }

        // Fills in the default arguments marked in the mask bits.
        public static void exportMemories$default(Companion companion, Context context, boolean withProgress, List memoryIds, String fileName, int mask, Object marker) {
            // Same mask scheme as showExportOptions$default. For example, mask 6 exports all
            // memories with a progress HUD and keeps fileName as passed.
            companion.exportMemories(context, (mask & 2) != 0 ? true : withProgress, (mask & 4) != 0 ? new ArrayList<>() : memoryIds, (mask & 8) != 0 ? null : fileName);
        }

        // Writes the selected memories (all when no ids are given) as JSON into a zip and adds their photo and audio files.
        private static final String exportMemoriesToZip(List memoryIds, jd.a_2 disposable, SettingsProvider settingsProvider, Context context, boolean withProgress, u_2<com.kaopiz.kprogresshud.f_2> progressRef, String fileName) throws FileNotFoundException {
            k_2.g(memoryIds, "$memoryIds");
            k_2.g(disposable, "$disposable");
            k_2.g(settingsProvider, "$d");
            k_2.g(context, "$context");
            k_2.g(progressRef, "$progress");
            List<ExportMemory> exportMemories = new ArrayList<>();

            // Each list sits in a holder so the lambdas below can replace it. Each starts empty,
            // so a query that assigns nothing leaves an empty list rather than null.
            u_2<List<MemoryItem>> memoriesRef = new u_2<>();
            memoriesRef.q = new ArrayList<>();
            u_2<List<Photo>> photosRef = new u_2<>();
            photosRef.q = new ArrayList<>();
            u_2<List<Audio>> audioRef = new u_2<>();
            audioRef.q = new ArrayList<>();

            u_2<List<Tag>> tagsRef = new u_2<>();
            tagsRef.q = new ArrayList<>();
            u_2<List<TagMapper>> tagMappersRef = new u_2<>();
            tagMappersRef.q = new ArrayList<>();
            // An empty id list loads every memory, photo and audio; otherwise only those of the
            // given ids are loaded. Tags and tag mappers are always loaded in full and filtered
            // per memory below.
            if (memoryIds.isEmpty()) {
                disposable.b(settingsProvider.getAllMemoryItems().k((memories) -> assignMemoryList(memoriesRef, memories)));
                disposable.b(settingsProvider.getAllPhotos().k((photos) -> assignPhotoList(photosRef, photos)));
                disposable.b(settingsProvider.getAllAudio().k((audios) -> assignAudioList(audioRef, audios)));
            } else {
                disposable.b(settingsProvider.getMemoryItems(memoryIds).k((memories) -> assignMemoryItems(memoriesRef, memories)));
                disposable.b(settingsProvider.getPhotos(memoryIds).k((photos) -> assignPhotoListFromQuery(photosRef, photos)));
                disposable.b(settingsProvider.getAudio(memoryIds).k((audios) -> assignAudioListFromQuery(audioRef, audios)));
            }
            disposable.b(settingsProvider.getAllTags().k((tagList) -> assignTagListFromQuery(tagsRef, tagList)));
            disposable.b(settingsProvider.getAllTagMappers().k((tagMapperList) -> assignTagMappers(tagMappersRef, tagMapperList)));

            // With no memory loaded, this returns the no-memories message and writes no JSON or
            // zip. The caller treats that message as a normal result.
            if (memoriesRef.q.isEmpty()) {
                return context.getString(R.string.no_memories_to_export);
            }
            int index = 0;
            for (MemoryItem memoryItem : memoriesRef.q) {
                // The count is 1-based, so the third of ten memories passes 3 and 10 to the index
                // text.
                index = index + 1;
                if (withProgress) {
                    ProgressHuds.Companion companion = ProgressHuds.Companion;
                    com.kaopiz.kprogresshud.f_2 progress = progressRef.q;
                    String exporting = context.getString(R.string.exporting);
                    k_2.f(exporting, "context.getString(R.string.exporting)");
                    ne.x_2 stringCompanion = ne.x_2.a;
                    String indexing = context.getString(R.string.index_count);
                    k_2.f(indexing, "context.getString(R.string.index_count)");
                    String indexMessage = String.format(indexing, Arrays.copyOf(new Object[]{index, memoriesRef.q.size()}, 2));
                    k_2.f(indexMessage, "format(format, *args)");
                    companion.showMessageOnUi(context, progress, exporting, indexMessage);
                }
                ExportMemory exportMemory = memoryItem.getExportMemory();
                List<Photo> allPhotos = photosRef.q;
                ArrayList<Photo> memoryPhotos = new ArrayList<>();
                for (Photo element : allPhotos) {
                    Long memoryId = element.getMemoryId();
                    // A photo with a null memory id matches no memory and is left out of every
                    // entry.
                    if (memoryId != null && memoryId == memoryItem.getMemoryId()) {
                        memoryPhotos.add(element);
                    }
                }
                ArrayList<String> photoNames = new ArrayList<>(o_2.n(memoryPhotos, 10));
                for (Photo photo : memoryPhotos) {
                    // Photos appear in the JSON as md5 plus type. For example, md5 "ab12" with
                    // type "jpg" becomes "ab12.jpg".
                    photoNames.add(photo.getMd5() + '.' + photo.getType());
                }
                exportMemory.setPhotos(o_2.Y(photoNames));
                List<Audio> allAudio = audioRef.q;
                ArrayList<Audio> memoryAudio = new ArrayList<>();
                for (Audio element : allAudio) {
                    // Unlike photos, the audio objects themselves are attached to the entry, not
                    // derived names.
                    if (element.getMemoryId() == memoryItem.getMemoryId()) {
                        memoryAudio.add(element);
                    }
                }
                exportMemory.setAudio(o_2.Y(memoryAudio));
                List<TagMapper> allTagMappers = tagMappersRef.q;
                ArrayList<TagMapper> memoryTagMappers = new ArrayList<>();
                for (TagMapper element : allTagMappers) {
                    if (element.getMemoryId() == memoryItem.getMemoryId()) {
                        memoryTagMappers.add(element);
                    }
                }
                ArrayList<Long> tagIdList = new ArrayList<>(o_2.n(memoryTagMappers, 10));
                Iterator<TagMapper> mapperIterator = memoryTagMappers.iterator();
                while (mapperIterator.hasNext()) {
                    tagIdList.add(mapperIterator.next().getTagId());
                }
                ArrayList<Long> tagIds = tagIdList;
                // Tags are set only when the memory has mappers; otherwise the entry keeps what
                // getExportMemory gave it.
                if (!tagIds.isEmpty()) {
                    List<Tag> allTags = tagsRef.q;
                    ArrayList<Tag> memoryTags = new ArrayList<>();
                    for (Tag tag : allTags) {
                        String title = tag.getTitle();
                        // Tags without a title are dropped, which keeps the title read below
                        // non-null.
                        if (title != null && tagIds.contains(java.lang.Long.valueOf(tag.getId()))) {
                            memoryTags.add(tag);
                        }
                    }
                    ArrayList<String> tagTitles = new ArrayList<>(o_2.n(memoryTags, 10));
                    Iterator<Tag> tagIterator = memoryTags.iterator();
                    while (tagIterator.hasNext()) {
                        String tagTitle = tagIterator.next().getTitle();
                        k_2.d(tagTitle);
                        tagTitles.add(tagTitle);
                    }
                    exportMemory.setTags(o_2.Y(tagTitles));
                }
                exportMemories.add(exportMemory);
            }
            if (withProgress) {
                ProgressHuds.Companion companion2 = ProgressHuds.Companion;
                com.kaopiz.kprogresshud.f_2 progress2 = progressRef.q;
                String creatingZipFile = context.getString(R.string.creating_zip_file);
                k_2.f(creatingZipFile, "context.getString(R.string.creating_zip_file)");
                companion2.showMessageOnUi(context, progress2, creatingZipFile, "");
            }
            AppFiles.Companion appFiles = AppFiles.helper;
            File jsonBackupFile = appFiles.jsonBackupFile();
            // The JSON file is written, zipped as the first entry and then deleted. Media files
            // are added afterwards to the same zip.
            ke.j_2.g(jsonBackupFile, CommonExtensionsKt.toJson2(exportMemories), null, 2, null);
            // Uses a zip named by fileName for a user export, or the prepared backup zip for the
            // silent local backup.
            File builtPath = withProgress ? appFiles.zipFileNamed(fileName) : appFiles.prepareBackupZip();
            String path = builtPath.getPath();
            String jsonPath = jsonBackupFile.getPath();
            k_2.f(jsonPath, "textFile.path");
            k_2.f(path, "finalPath");
            // When this gives null, no media is added, yet the success message below still names
            // the path.
            c_2 compressToZip = ZipHelper.companion.compressToZip(jsonPath, path, "");
            jsonBackupFile.delete();
            ArrayList<File> zipFiles = new ArrayList<>();
            // Files whose path no longer exists are skipped rather than failing the export.
            if (!photosRef.q.isEmpty()) {
                List<Photo> photoList = photosRef.q;
                Collection<File> photoFiles = new ArrayList<>(o_2.n(photoList, 10));
                for (Photo photo2 : photoList) {
                    photoFiles.add(new File(String.valueOf(photo2.getPath())));
                }
                for (File file : (List<File>) o_2.v(photoFiles)) {
                    if (file.exists()) {
                        zipFiles.add(file);
                    }
                }
            }
            if (!audioRef.q.isEmpty()) {
                List<Audio> audioList = audioRef.q;
                Collection<File> audioFiles = new ArrayList<>(o_2.n(audioList, 10));
                for (Audio audio : audioList) {
                    audioFiles.add(new File(audio.getPath()));
                }
                for (File file2 : (List<File>) o_2.v(audioFiles)) {
                    if (file2.exists()) {
                        zipFiles.add(file2);
                    }
                }
            }
            if (compressToZip != null) {
                Companion.addFilesToZip(compressToZip, zipFiles);
            }
            ne.x_2 stringCompanion = ne.x_2.a;
            String exportedSuccessfully = context.getString(R.string.exported_successfully);
            k_2.f(exportedSuccessfully, "context.getString(R.string.exported_successfully)");
            String format = String.format(exportedSuccessfully, Arrays.copyOf(new Object[]{path}, 1));
            k_2.f(format, "format(format, *args)");
            return format;
        }

        private static final void assignTagMappers(u_2 ref, List list) {
            k_2.g(ref, "$tagMappers");
            k_2.f(list, "it");
            ref.q = list;
        }

        private static final void assignTagListFromQuery(u_2 ref, List list) {
            k_2.g(ref, "$tags");
            k_2.f(list, "it");
            ref.q = list;
        }

        private static final void assignAudioListFromQuery(u_2 ref, List list) {
            k_2.g(ref, "$audio");
            k_2.f(list, "it");
            ref.q = list;
        }

        private static final void assignPhotoListFromQuery(u_2 ref, List list) {
            k_2.g(ref, "$photos");
            k_2.f(list, "it");
            ref.q = list;
        }

        private static final void assignMemoryItems(u_2 ref, List list) {
            k_2.g(ref, "$memories");
            k_2.f(list, "it");
            ref.q = list;
        }

        private static final void assignAudioList(u_2 ref, List list) {
            k_2.g(ref, "$audio");
            k_2.f(list, "it");
            ref.q = list;
        }

        private static final void assignPhotoList(u_2 ref, List list) {
            k_2.g(ref, "$photos");
            k_2.f(list, "it");
            ref.q = list;
        }

        private static final void assignMemoryList(u_2 ref, List list) {
            k_2.g(ref, "$memories");
            k_2.f(list, "it");
            ref.q = list;
        }

        /**
         * Runs for every returned message, including the no-memories one. Without progress, that
         * case also stores the current time as the last backup.
         */
        private static final void notifyLocalBackupResult(boolean withProgress, u_2 progressRef, Context context, SettingsProvider settingsProvider, String message) {
            k_2.g(progressRef, "$progress");
            k_2.g(context, "$context");
            k_2.g(settingsProvider, "$d");
            if (withProgress) {
                com.kaopiz.kprogresshud.f_2 progress = (com.kaopiz.kprogresshud.f_2) progressRef.q;
                if (progress != null) {
                    progress.i();
                }
                AppUiHelper.Companion companion = AppUiHelper.companion;
                k_2.f(message, "it");
                companion.showMessageDialog(context, message);
            } else {
                settingsProvider.setLastBackupTime(DateUtilsKt.getNowMillis());
                try {
                    // Any exception from showing the toast is ignored; the backup time is already
                    // stored at this point.
                    ContextKt.showLongToast(context, R.string.local_backup_completed);
                } catch (Exception e) {
                }
                Log.e("Local backup", "Successful");
            }
        }

        private static final void reportError(Throwable error) {
            gb.a_2.a(wb.a_2.a).d(error);
            error.printStackTrace();
        }

        /**
         * An empty list leaves the zip as it is. Any exception is printed and null is returned;
         * the caller does not use the return value.
         */
        private final c_2 addFilesToZip(c_2 zipFile, ArrayList<File> files) {
            try {
                m_2 zipParameters = ZipHelper.companion.createZipParameters("");
                if (!files.isEmpty()) {
                    zipFile.b(files, zipParameters);
                }
                return zipFile;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
