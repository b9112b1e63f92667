/*
 * Shares a photo written under the app's photos folder and checks that the chooser it starts wraps
 * an ACTION_SEND intent whose stream Uri FileProvider can resolve back to that same file. The
 * photo is written, shared from a bare activity, and the chooser is read back from Robolectric's
 * record of started activities. A FileProvider is then registered under the package name and
 * queried with the Uri for the file's display name and size.
 */
package app.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import app.util.AppFiles;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;

import java.io.File;

import kotlin.io.FilesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sharing a stored photo hands other apps a FileProvider Uri of that file. */
@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    @Test
    public void sharedPhotoResolvesThroughFileProvider() throws Exception {
        // The app is started before any file path is read.
        App app = AppStart.start();
        File photo = new File(AppFiles.helper.photosPath(), "shared.jpg");
        // The photos folder may not exist in a fresh test run, so it is made before the file is
        // written.
        photo.getParentFile().mkdirs();
        FilesKt.writeText(photo, "photo bytes", kotlin.text.Charsets.UTF_8);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareHelper.Companion.shareFile(activity, photo);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The FileProvider is registered under the package name as authority, so that the content
        // resolver has a provider to answer the share Uri.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = app.getPackageName();
        provider.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("shared.jpg", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The size column must equal the bytes written, here the 11 bytes of the UTF-8 text.
            assertEquals(photo.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
