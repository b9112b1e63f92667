/*
 * Describes a Google Drive sync target by file name, MIME type, parent folder id and a way to list
 * its files. DriveSyncHelper supplies shared implementations that take the source as their first
 * argument. It pages through Drive listings, builds Drive metadata for the sync file, photos and
 * audio, and resolves local media paths. toMemorizeJsonAsync gathers every memory with its media
 * and tag titles, records the count and serializes the result to JSON. Both async methods defer
 * their work until subscription.
 */
package app.drivesync;

import android.util.Log;

import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.util.AppFiles;

import kotlin.collections.CollectionsKt;

import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.data.database.entity.Photo;
import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.database.entity.TagMapper;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.migration.SyncMemory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.io.FilesKt;

import kotlin.sequences.SequencesKt;

public interface DriveSyncSource {

    String getFileName();

    String getMimeType();

    String getParentAppFolderId();

    List<File> listDriveFiles(Drive service) throws IOException;

    final class DriveSyncHelper {

        public static String getParentAppFolder(DriveSyncSource source) {
            // Returns Drive's app data space name, whatever the source.
            return "appDataFolder";
        }

        public static List<File> getDriveFilesList(DriveSyncSource source, Drive mDriveService) throws IOException {
            List<File> driveFiles = new ArrayList<>();

            // Lists files in the space named by the source's parent folder id and excludes trashed
            // files.
            Drive.Files.List request = mDriveService.files().list().setSpaces(source.getParentAppFolderId()).setQ("trashed = false");
            // The do-while always fetches the first page before any token exists. The loop ends
            // when Drive returns a null or empty next-page token.
            do {
                try {
                    FileList files = request.execute();
                    driveFiles.addAll(files.getFiles());
                    request.setPageToken(files.getNextPageToken());
                } catch (IOException e) {
                    Log.e("Drive file list", "An error occurred: " + e);
                    // The error is rethrown after the token is cleared, so the caller gets only
                    // the exception and no partial list.
                    request.setPageToken(null);
                    throw e;
                }
            } while (request.getPageToken() != null && request.getPageToken().length() > 0);

            return driveFiles;
        }

        public static Observable<List<File>> fetchDriveFilesAsync(DriveSyncSource syncSource, Drive mDriveService) {
            // fromCallable defers the listing until subscription, and an IOException becomes an
            // onError signal.
            Observable<List<File>> driveFiles = Observable.fromCallable(() -> syncSource.listDriveFiles(mDriveService));
            return CommonExtensionsKt.applySchedulers(driveFiles);
        }

        public static String getMetadataFileName(DriveSyncSource source) {
            return "Memorize.json";
        }

        public static String getTextMimeType(DriveSyncSource source) {
            return "text/plain";
        }

        public static String getAudioMimeType(DriveSyncSource source) {
            return "audio/*";
        }

        public static String getImageMimeType(DriveSyncSource source) {
            return "image/*";
        }

        public static java.io.File getAudioFile(DriveSyncSource source, String audio) {
            // Joins the audio directory and the name with a slash, e.g. "a1.m4a" resolves to
            // audioPath()/a1.m4a. The file need not exist.
            return new java.io.File(AppFiles.helper.audioPath() + "/" + audio);
        }

        public static java.io.File getPhotoFile(DriveSyncSource source, String photo) {
            return new java.io.File(AppFiles.helper.photosPath() + "/" + photo);
        }

        public static File createDriveFile(DriveSyncSource source) {
            // Builds metadata only, with no content: the source's MIME type and name, under a
            // single parent that is the source's folder id.
            File fd = new File()
                    .setMimeType(source.getMimeType())
                    .setName(source.getFileName())
                    .setParents(Collections.singletonList(source.getParentAppFolderId()));
            return fd;
        }

        public static File createImageDriveFile(DriveSyncSource source, java.io.File f) {
            // The MIME type comes from the file extension, e.g. cat.png gives image/png. The Drive
            // name is the bare local file name.
            File fd = new File()
                    .setMimeType("image/" + FilesKt.getExtension(f))
                    .setName(f.getName())
                    .setParents(Collections.singletonList(source.getParentAppFolderId()));
            return fd;
        }

        public static File createAudioDriveFile(DriveSyncSource source, java.io.File f) {
            File fd = new File()
                    .setMimeType("audio/" + FilesKt.getExtension(f))
                    .setName(f.getName())
                    .setParents(Collections.singletonList(source.getParentAppFolderId()));
            return fd;
        }

        public static Observable<String> toMemorizeJsonAsync(DriveSyncSource source, SettingsProvider d) {
            Observable<String> json = Observable.fromCallable(() -> {

                List<SyncMemory> syncMemories = new ArrayList<>();
                // Single-element arrays act as holders; each is replaced by the full list loaded
                // below.
                final List[] memories = new List[]{new ArrayList<MemoryItem>()};
                final List[] photos = new List[]{new ArrayList<Photo>()};
                final List[] audio = new List[]{new ArrayList<Audio>()};
                final List[] tags = new List[]{new ArrayList<Tag>()};
                final List[] tagMappers = new List[]{new ArrayList<TagMapper>()};

                // This runs on a worker thread, so each list is read there in full before use.
                memories[0] = d.loadAllMemories().blockingFirst();
                photos[0] = d.getAllPhotos().blockingFirst();
                audio[0] = d.getAllAudio().blockingFirst();
                tags[0] = d.getAllTags().blockingFirst();
                tagMappers[0] = d.getAllTagMappers().blockingFirst();

                // Attach the photos, audio and tag titles belonging to each memory
                for (MemoryItem memory : (List<MemoryItem>) memories[0]) {
                    // Each memory scans every photo, audio, mapping and tag record, so the work
                    // grows with the number of memories times the number of records.
                    SyncMemory syncMemory = memory.getSyncMemory();
                    // Photos whose memory id is null are skipped. Matching photos become names of
                    // the form md5.type through PhotoNameMapper.
                    syncMemory.setPhotos(SequencesKt.toMutableList(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence((List<Photo>) photos[0]), it -> {
                        Long memoryId = it.getMemoryId();
                        return memoryId != null && memoryId == memory.getMemoryId();
                    }), PhotoNameMapper.INSTANCE)));

                    Collection<Audio> memoryAudio = new ArrayList<>();
                    for (Audio item : (List<Audio>) audio[0]) {
                        if (item.getMemoryId() == memory.getMemoryId()) {
                            memoryAudio.add(item);
                        }
                    }
                    syncMemory.setAudio(CollectionsKt.toMutableList(memoryAudio));

                    // Collects the tag ids linked to this memory, e.g. mappings (7,2), (7,5) and
                    // (8,2) give [2, 5] for memory 7.
                    List<Long> tagsIds = SequencesKt.toList(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence((List<TagMapper>) tagMappers[0]), it -> it.getMemoryId() == memory.getMemoryId()), TagIdMapper.INSTANCE));
                    // Tags are set only when the memory has mappings, so an untagged memory keeps
                    // what getSyncMemory gave it. Titles follow the order of the tag list, not the
                    // order of the mappings.
                    if (!tagsIds.isEmpty()) {
                        syncMemory.setTags(SequencesKt.toMutableList(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence((List<Tag>) tags[0]), it -> tagsIds.contains(it.getId())), TagTitleMapper.INSTANCE)));
                    }

                    syncMemories.add(syncMemory);
                }
                // Stores the number of exported memories; it is set before serialization.
                d.setSyncCount(syncMemories.size());
                return CommonExtensionsKt.toJson(syncMemories);

            });
            return CommonExtensionsKt.applySchedulers(json);
        }
    }
}
