/*
 * Works out and prepares the file-system locations the app reads and writes: audio and photo
 * folders inside the app's internal files directory, export and backup files under a storage root
 * that depends on the Android version, and timestamped output names. Every call goes through the
 * static `helper` instance, because the nested Companion has a private constructor. Cached media
 * is named by an MD5 of its contents, so copying the same content twice reuses one file. Export
 * methods create their folder first and delete any file already at the target path, so callers get
 * a fresh, writable location.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.ixnetro.memorize.App;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.ext.DateUtilsKt;

import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;

public final class AppFiles {

    public static final AppFiles.Companion helper = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Returns null when MD5 is unavailable or the file cannot be opened. `msg` is switched
         * before the stream is opened, so the log names whichever step failed.
         */
        private final String md5Of(File file) {
            String msg = "Exception while getting digest";
            MessageDigest digest;
            InputStream input;
            try {
                digest = MessageDigest.getInstance("MD5");
                msg = "Exception while getting FileInputStream";
                input = new FileInputStream(file);
            } catch (Throwable e) {
                Log.e("ContentValues", msg, e);
                return null;
            }

            byte[] buffer = new byte[8192];
            int read;
            try {
                // Reading stops when read returns -1 at end of file. Each chunk is fed to the
                // digest, so large files never need to fit in memory.
                while ((read = input.read(buffer)) > 0) {
                    digest.update(buffer, 0, read);
                }
                byte[] hash = digest.digest();
                // Signum 1 makes the hash read as a positive number. toString(16) drops leading
                // zeros, so a digest whose first byte is 0x00 gives at most 30 hex digits before
                // padding.
                String hex = new BigInteger(1, hash).toString(16);
                // Pad to 32 characters, then turn the padding into leading zeros
                String padded = String.format("%32s", Arrays.copyOf(new Object[]{hex}, 1));
                return padded.replace(' ', '0');
            } catch (IOException e) {
                // Read errors become unchecked exceptions. The finally block below still closes
                // the stream first.
                throw new RuntimeException("Unable to process file for MD5", e);
            } finally {
                try {
                    input.close();
                } catch (IOException e) {
                    Log.e("ContentValues", "Exception on closing MD5 input stream", e);
                }
            }
        }

        // External cache dir on Android Q and later, external storage before that
        private final File baseStorageDir() {
            return CommonExtensionsKt.isAndroidQOrLater() ? App.Companion.getContext().getExternalCacheDir() : Environment.getExternalStorageDirectory();
        }

        /**
         * Copies the file into the audio folder as "<md5>.<original extension>". If a copy with
         * that name exists, the copy is skipped and that file is returned. copyTo is called with
         * overwrite set to false.
         */
        public final File cacheAudio(File file) throws FileNotFoundException {
            this.photosPath();
            // audioPath creates the audio folder if needed, so the copy has a parent directory to
            // write into.
            String path = this.audioPath() + "/" + this.md5Of(file) + "." + FilesKt.getExtension(file);
            File cached = new File(path);
            if (!cached.exists()) {
                FilesKt.copyTo(file, cached, false, 8192);
            }

            return cached;
        }

        public final File cachePhoto(File file) throws FileNotFoundException {
            this.photosPath();
            String photosPath = this.photosPath();
            File cached = new File(photosPath + "/" + this.md5Of(file) + "." + FilesKt.getExtension(file));
            if (!cached.exists()) {
                FilesKt.copyTo(file, cached, false, 8192);
            }

            return cached;
        }

        /**
         * Removes the pictures folder under the external storage root together with everything
         * inside it.
         */
        public final void clearPictures() {
            FilesKt.deleteRecursively(new File(this.picturesPath()));
        }

        public final String audioPath() {
            String filesPath = App.Companion.getContext().getFilesDir().getPath();
            String path = filesPath + "/audio";
            File dir = new File(path);
            // mkdirs runs on every call and does nothing if the folder already exists, so any
            // caller of this path can write straight into it.
            dir.mkdirs();
            return path;
        }

        /**
         * Makes sure the Memorize export folder exists, then deletes any file with the same
         * timestamped name. A clash happens only when two calls produce the same timestamp.
         */
        public final File csvExportFile() {
            File base = this.baseStorageDir();
            File dir = new File(base + "/Memorize/");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            base = this.baseStorageDir();
            File exportFile = new File(base + "/Memorize/" + this.csvFileName());
            if (exportFile.exists()) {
                exportFile.delete();
            }

            return exportFile;
        }

        public final String csvFileName() {
            return "Memorize_" + DateUtilsKt.buildTimestampName(true) + ".csv";
        }

        /**
         * Only builds the path and does not create the folder. prepareBackupZip creates it.
         */
        public final String backupDirPath() {
            File base = this.baseStorageDir();
            return base + "/Memorize Backup";
        }

        public final File textExportFile() {
            File base = this.baseStorageDir();
            File dir = new File(base + "/Memorize/");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            base = this.baseStorageDir();
            File exportFile = new File(base + "/Memorize/" + this.textFileName());
            if (exportFile.exists()) {
                exportFile.delete();
            }

            return exportFile;
        }

        public final String textFileName() {
            return "Memorize_" + DateUtilsKt.buildTimestampName(true) + ".txt";
        }

        public final File zipFileInBackup() {
            String backupPath = this.backupDirPath();
            // The name holds only the numeric date with an empty separator, so every backup on the
            // same day maps to one file name.
            return new File(backupPath + "/Memorize_" + DateUtilsKt.formatDateNumeric(DateUtilsKt.getNowCalendar(), "") + ".zip");
        }

        public final File prepareBackupZip() {
            File base = this.baseStorageDir();
            File backupDir = new File(base + "/Memorize Backup");
            if (!backupDir.exists()) {
                backupDir.mkdirs();
            }

            // Because the name repeats within a day, an earlier backup from today is deleted here
            // before the new one is written.
            File zipFile = this.zipFileInBackup();
            if (zipFile.exists()) {
                zipFile.delete();
            }

            return zipFile;
        }

        /**
         * Uses the app-specific external Downloads directory and creates its Memorize subfolder on
         * demand.
         */
        public final File downloadsMemorizeDir(Context context) {
            File downloads = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File dir = new File(downloads + "/Memorize");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            return dir;
        }

        /**
         * Lists only the direct entries of the audio folder, not subfolders. File.listFiles gives
         * no guaranteed order.
         */
        public final List<File> audioFiles() {
            File[] files = new File(this.audioPath()).listFiles();
            return ArraysKt.toList(files);
        }

        public final List<File> photoFiles() {
            File[] files = new File(this.photosPath()).listFiles();
            return ArraysKt.toList(files);
        }

        /**
         * Always uses the external storage root, unlike baseStorageDir, which switches to the
         * external cache dir on Android Q and later.
         */
        public final String picturesPath() {
            return Environment.getExternalStorageDirectory() + "/Memorize/Memorize Pictures";
        }

        public final String photosPath() {
            String filesPath = App.Companion.getContext().getFilesDir().getPath();
            String path = filesPath + "/photos";
            File dir = new File(path);
            dir.mkdirs();
            return path;
        }

        /**
         * Builds the path only and does not check whether the sample exists. audioPath makes sure
         * its folder does.
         */
        public final File sampleAudioFile() {
            return new File(this.audioPath() + "/Sample.mp3");
        }

        public final String settingsFileName() {
            return "Memorize_Settings_" + DateUtilsKt.buildTimestampName(true) + ".txt";
        }

        /**
         * Fixed name with no timestamp, so every call returns the same path.
         */
        public final File jsonBackupFile() {
            File base = this.baseStorageDir();
            return new File(base + "/Memorize.json");
        }

        /**
         * The folder is not created here; callers must create it before writing.
         */
        public final File unzipDir(Context context) {
            return new File(ContextKt.getFilesDirectory(context), "Unzip");
        }

        public final File zipFileNamed(String filename) {
            File base = this.baseStorageDir();
            File dir = new File(base + "/Memorize/");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            base = this.baseStorageDir();
            String prefix;
            // A null name falls back to the default prefix. A given name is used as-is, with the
            // timestamp appended directly: "Deck" becomes "Deck" + timestamp + ".zip" with no
            // separator.
            if (filename == null) {
                prefix = "Memorize_";
            } else {
                prefix = filename;
            }

            File zipFile = new File(base + "/Memorize/" + prefix + DateUtilsKt.buildTimestampName(true) + ".zip");
            if (zipFile.exists()) {
                zipFile.delete();
            }

            return zipFile;
        }

        /**
         * Streams the content behind the URI into the destination path, truncating any existing
         * file. I/O errors are printed rather than rethrown, so the method returns normally either
         * way.
         */
        public final void copyUriToFile(Context context, Uri uri, String destinationPath) {
            InputStream input = null;
            OutputStream output = null;

            try {
                input = context.getContentResolver().openInputStream(uri);
                output = new BufferedOutputStream(new FileOutputStream(destinationPath, false));
                byte[] buffer = new byte[1024];
                // Reads one chunk ahead of the loop. read returns -1 at end of stream, and each
                // positive count is written as it stands.
                int count = input.read(buffer);
                while (count != -1) {
                    output.write(buffer, 0, count);
                    count = input.read(buffer);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // The null checks cover the case where opening either stream threw before it
                    // was assigned.
                    if (input != null) {
                        input.close();
                    }

                    if (output != null) {
                        // Closing the buffered stream flushes any bytes still held in its buffer
                        // to the file.
                        output.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }
}
