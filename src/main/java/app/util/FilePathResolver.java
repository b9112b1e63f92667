package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

/**
 * Resolves shared or picked uris to file paths, and tells image uris from others.
 */
public final class FilePathResolver {

    private FilePathResolver() {
    }

    /**
     * Returns the file path of a file uri, or the data column of a content uri; null when the
     * uri has no readable path, so the caller copies the content instead.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A media store image uri, or a path whose extension maps to an image type.
     */
    public static boolean isImage(Uri uri) {
        String text = uri.toString();
        if (text.contains("/images/")) {
            return true;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(text);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type != null && type.startsWith("image/");
    }
}
