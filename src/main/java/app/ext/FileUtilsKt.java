/*
 * Builds storage locations under the app's internal files directory, creating the fonts and zip
 * folders on demand. It also loads a font from a file and checks for a GIF extension.
 */
package app.ext;

import android.graphics.Typeface;

import com.ixnetro.memorize.App;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

public final class FileUtilsKt {
    public static final String getFontsDirPath() {
        String path = App.Companion.getContext().getFilesDir().getPath() + "/fonts";
        // mkdirs creates any missing parents and returns false when the folder already exists. The
        // result is ignored, so the path is returned either way.
        new File(path).mkdirs();
        return path;
    }

    public static final Typeface loadTypeface(File file) {
        return Typeface.createFromFile(file);
    }

    // Compares the file extension with "GIF", ignoring case.
    public static final boolean isGifFile(File file) {
        return StringsKt.equals(file == null ? null : FilesKt.getExtension(file), "GIF", true);
    }

    public static final File getZipDir() {
        File file = new File(App.Companion.getContext().getFilesDir().getPath() + "/zip");
        file.mkdirs();
        return file;
    }
}
