/*
 * Dexter callback for the storage-write permission that exports request. A grant starts the export
 * described by the stored arguments, and a permanent denial shows a rationale on the hosting
 * activity. The properties field chooses the exporter: the CSV constructor sets it and the zip
 * constructor leaves it null. A grant with null properties therefore goes to ZipExporter, and any
 * other grant goes to MemoryExporter's file export.
 */
package app.export;

import android.app.Activity;
import android.content.Context;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.List;

import app.util.AppUiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ExportPermissionListener implements PermissionListener {
    final Context context;
    final List<Long> memoryIds;
    /**
     * Non-null only for CSV exports, so its null-ness is the flag onPermissionGranted uses to pick
     * the exporter.
     */
    final boolean[] properties;
    final boolean withProgress;
    final String fileName;

    /**
     * CSV export. The zip-only fields stay false and null, so properties must be non-null here or
     * a grant falls through to the zip path.
     */
    ExportPermissionListener(Context context, List<Long> memoryIds, boolean[] properties) {
        this.context = context;
        this.memoryIds = memoryIds;
        this.properties = properties;
        this.withProgress = false;
        this.fileName = null;
    }

    /** Zip export (ZipExporter): a grant starts it with the arguments the dialogs collected. */
    ExportPermissionListener(Context context, boolean withProgress, List<Long> memoryIds, String fileName) {
        this.context = context;
        this.withProgress = withProgress;
        this.memoryIds = memoryIds;
        this.properties = null;
        this.fileName = fileName;
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        Intrinsics.checkNotNullParameter(permissionDeniedResponse, "response");
        // Only a permanent denial shows the rationale, and an ordinary denial does nothing. The
        // context must be an Activity or the cast throws.
        if (permissionDeniedResponse.isPermanentlyDenied()) {
            AppUiHelper.showPermissionRationale((Activity) this.context, 2);
        }
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        if (properties == null) {
            ZipExporter.Companion.exportMemories(context, withProgress, memoryIds, fileName);
        } else {
            MemoryExporter.ExportHelper.startFileExport(MemoryExporter.companion, context, memoryIds, properties);
        }
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        // Continues the request without showing a custom rationale first, so the system prompt
        // appears again.
        permissionToken.continuePermissionRequest();
    }
}
