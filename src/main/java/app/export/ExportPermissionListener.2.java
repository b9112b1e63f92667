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

/**
 * Permission callback for WRITE_EXTERNAL_STORAGE before Android Q. A grant starts the zip export
 * with the same arguments the dialogs collected.
 */
public final class ExportPermissionListener implements PermissionListener {
    final Context context;
    final boolean withProgress;
    final List<Long> memoryIds;
    final String fileName;

    ExportPermissionListener(Context context, boolean withProgress, List<Long> memoryIds, String fileName) {
        this.context = context;
        this.withProgress = withProgress;
        this.memoryIds = memoryIds;
        this.fileName = fileName;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        MemoryExporter2.Companion.exportMemories(context, withProgress, memoryIds, fileName);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // A one-time denial does nothing. Only a permanent denial shows the rationale, since the
        // system will no longer prompt.
        if (response.isPermanentlyDenied()) {
            AppUiHelper.showPermissionRationale((Activity) context, 2);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Continues the request straight away instead of showing a rationale first.
        token.continuePermissionRequest();
    }
}
