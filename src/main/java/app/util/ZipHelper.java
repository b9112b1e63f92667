package app.util;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * Builds the backup zips: the JSON file goes in first, media files are added afterwards with the
 * same parameters. An empty password gives a plain zip.
 */
public final class ZipHelper {

    public static final Companion companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public final ZipParameters createZipParameters(String password) {
            ZipParameters parameters = new ZipParameters();
            parameters.setCompressionMethod(CompressionMethod.DEFLATE);
            parameters.setCompressionLevel(CompressionLevel.NORMAL);
            if (password != null && !password.isEmpty()) {
                parameters.setEncryptFiles(true);
                parameters.setEncryptionMethod(EncryptionMethod.AES);
                parameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
            }
            return parameters;
        }

        /**
         * Adds the file at sourcePath to a new or existing zip at destinationPath. Returns null when
         * zipping fails; the error is printed.
         */
        public final ZipFile compressToZip(String sourcePath, String destinationPath, String password) {
            try {
                ZipFile zipFile = password == null || password.isEmpty()
                        ? new ZipFile(destinationPath) : new ZipFile(destinationPath, password.toCharArray());
                zipFile.addFile(sourcePath, createZipParameters(password));
                return zipFile;
            } catch (ZipException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
