/*
 * Handles the single WRITE_EXTERNAL_STORAGE check that SaveAsExporter.exportItems starts through
 * Dexter. A grant opens the save-as format menu for the captured items. A denial explains why
 * storage is needed. A rationale request continues straight to the system prompt.
 */
package app.export;

import android.app.Activity;
import android.content.Context;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.List;

import app.util.AppUiHelper;

/**
 * A listener for storage permissions.
 */
public final class StoragePermissionListener implements PermissionListener {

    /**
     * Cast to Activity in both the grant path and the permanent-denial path, so it must be an
     * Activity.
     */
    private final Context context;

    private final List<MemoryItem> items;

    StoragePermissionListener(Context context, List<MemoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // The items passed to exportItems reach the format menu unchanged.
        SaveAsExporter.Companion.openFormatMenu(SaveAsExporter.companion, (Activity) this.context, this.items);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // A permanent denial means the system will not prompt again, so the rationale helper is
        // shown. A plain denial gets the storage_rationale_message dialog.
        if (response.isPermanentlyDenied()) {
            AppUiHelper.showPermissionRationale(((Activity) this.context), 2);
        } else {
            Context context = this.context;
            String message = context.getString(R.string.storage_rationale_message);
            AppUiHelper.showMessageDialog(context, message);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continuing at once skips any custom rationale screen before the system prompt.
        if (token != null) {
            token.continuePermissionRequest();
        }

    }
}
