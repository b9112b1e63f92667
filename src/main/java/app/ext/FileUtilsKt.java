package app.ext;

import android.graphics.Typeface;

import com.ixnetro.memorize.App;

import java.io.File;

import ke.j_2;

import we.l_2;

public final class FileUtilsKt {
    public static final String getFontsDirPath() {
        // Creates the directory on every call. The path is returned even if mkdirs fails.
        String path = App.Companion.getInstance().getFilesDir().getPath() + "/fonts";
        new File(path).mkdirs();
        return path;
    }

    public static final Typeface loadTypeface(File file) {
        return Typeface.createFromFile(file);
    }

    // Compares the file extension with "GIF", ignoring case.
    public static final boolean isGifFile(File file) {
        return l_2.n(file == null ? null : j_2.n(file), "GIF", true);
    }

    public static final File getZipDir() {
        // Created on every call, and returned whether or not mkdirs succeeds.
        File file = new File(App.Companion.getInstance().getFilesDir().getPath() + "/zip");
        file.mkdirs();
        return file;
    }
}
