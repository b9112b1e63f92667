/*
 * Serves a plain directory as a documents provider, so code that writes through a picked folder
 * Uri can be tested against real files. pick registers the provider under a fixed authority and
 * returns a tree Uri whose document id is the folder's path. Queries, createDocument and
 * deleteDocument calls, and file opens each turn the document id back into a File and act on that
 * file directly. The remaining ContentProvider methods return fixed empty answers.
 */
package app.export;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.robolectric.Robolectric;

/**
 * Test helper: the folder a user picks with ACTION_OPEN_DOCUMENT_TREE, as a documents provider over a
 * plain directory (document ids are file paths). It answers the queries, calls and file opens that
 * DocumentFile and DocumentsContract make, in the form Robolectric's ContentResolver passes them on.
 */
public class FolderDocumentsProvider extends ContentProvider {

    /** Registers the provider and returns the tree Uri of folder, as the picker hands it back. */
    public static Uri pick(File folder) {
        // The folder may not exist yet; it is created so that queries and child creation find a
        // real directory.
        folder.mkdirs();
        ProviderInfo info = new ProviderInfo();
        // Robolectric routes Uris with this authority to the provider registered on the next line.
        info.authority = "test.documents";
        Robolectric.buildContentProvider(FolderDocumentsProvider.class).create(info);
        // The folder's path is used as the tree's root document id, which query, call and openFile
        // later read back as a File.
        return DocumentsContract.buildTreeDocumentUri(info.authority, folder.getPath());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // MatrixCursor keeps only the caller's columns; values added below for columns not in the
        // projection are dropped.
        MatrixCursor cursor = new MatrixCursor(projection);
        File document = new File(DocumentsContract.getDocumentId(uri));
        // A Uri ending in "children" lists the directory's entries, as DocumentFile.listFiles
        // asks; any other Uri describes just the document itself.
        File[] rows = "children".equals(uri.getLastPathSegment()) ? document.listFiles() : new File[]{document};
        for (File file : rows) {
            cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, file.getPath())
                    .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                    .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                    .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                    .add(Document.COLUMN_FLAGS, Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE)
                    .add(Document.COLUMN_SIZE, file.length());
        }
        return cursor;
    }

    /** DocumentsContract's createDocument and deleteDocument. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // For createDocument this is the parent folder's Uri; for deleteDocument it is the
        // document to remove.
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        File document = new File(DocumentsContract.getDocumentId(uri));
        // DocumentsContract prefixes its method names, so only the ending is compared.
        if (method.endsWith("createDocument")) {
            File file = new File(document, extras.getString(Document.COLUMN_DISPLAY_NAME));
            try {
                // The MIME type decides between a directory and an empty file. If the name already
                // exists, nothing is created and a null Uri is returned.
                boolean created = Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE))
                        ? file.mkdir() : file.createNewFile();
                Bundle out = new Bundle();
                out.putParcelable(DocumentsContract.EXTRA_URI,
                        created ? DocumentsContract.buildDocumentUriUsingTree(uri, file.getPath()) : null);
                return out;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Every method other than createDocument is handled as a delete of the given document.
        document.delete();
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode string, such as "w" or "rwt", is converted to ParcelFileDescriptor's mode flags
        // so writes go straight to the file.
        return ParcelFileDescriptor.open(new File(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
