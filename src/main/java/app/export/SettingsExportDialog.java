/*
 * Exports selected app settings as a JSON text file into a folder the user picks.
 * showExportConfirmation asks for confirmation, then has the hosting activity request access to a
 * storage tree. The granted tree uri goes through startExport to exportSettingsToFile. That method
 * filters all stored preferences down to the export keys, serializes them to JSON and writes them
 * as UTF-8 to a new file in the tree, inside an Rx Single whose schedulers come from
 * applySchedulersSingle. The spinner is dismissed either way, and the saved file name is shown on
 * success.
 */
package app.export;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.documentfile.provider.DocumentFile;

import com.ixnetro.memorize.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.base.BaseBindingActivity;
import app.base.StorageAuthActivity;
import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.prefs.AppPreferences;
import app.util.AppFiles;
import app.util.AppUiHelper;
import app.util.ProgressHuds;

import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public final class SettingsExportDialog {

    /**
     * Single shared exporter; it keeps no state between exports.
     */
    public static final SettingsExporter companion = new SettingsExporter();

    public static final class SettingsExporter {

        private SettingsExporter() {
        }

        /**
         * Static entry point that forwards to the private export on the given instance.
         */
        public static final void startExport(SettingsExporter exporter, Context context, Uri uri) {
            exporter.exportSettingsToFile(context, uri);
        }

        private void exportSettingsToFile(final Context context, final Uri uri) {
            // The same name is used for the created file and for the success message.
            String filename = AppFiles.helper.settingsFileName();
            SettingsProvider d = ContextKt.getAppComponent(context);
            // Default-argument call: mask 2 leaves the third parameter at its default
            KProgressHUD massage = ProgressHuds.Companion.createSpinner(context, false);

            io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
            // The callable runs only when the Single is subscribed below, so nothing is written
            // before that.
            io.reactivex.Single maybe = io.reactivex.Single.fromCallable(() -> {
                // Exceptions in this block are printed and rethrown, so they reach the error
                // callback.
                try {
                    DocumentFile resultTree = DocumentFile.fromTreeUri(context, uri);
                    List<String> exportKeys = AppPreferences.keys.getExportKeys();
                    Map allSettings = d.getAllPreferences();

                    // Only the keys meant for export are written, in their original order
                    Map filteredMap;
                    // When getAllSettings returns null, null is passed to toJson.
                    if (allSettings != null) {
                        filteredMap = new LinkedHashMap<>();
                        // Example: stored {a=1, b=2, c=3} with export keys [a, c] becomes {a=1,
                        // c=3}, in the order the stored map iterates.
                        for (Map.Entry entry : (Set<Map.Entry>) allSettings.entrySet()) {
                            if (exportKeys.contains(entry.getKey())) {
                                filteredMap.put(entry.getKey(), entry.getValue());
                            }
                        }
                    } else {
                        filteredMap = null;
                    }

                    String json = CommonExtensionsKt.toJson(filteredMap);

                    // A new document with a text MIME type is created in the chosen tree, and its
                    // uri is opened for writing through the content resolver.
                    DocumentFile startDocId = resultTree.createFile("text/*", filename);
                    OutputStream stream = context.getContentResolver().openOutputStream(startDocId.getUri());
                    try {
                        // The JSON is encoded as UTF-8 explicitly, so the bytes do not depend on
                        // the device's default charset.
                        byte[] bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
                        stream.write(bytes);
                    } finally {
                        // The stream is closed whether or not the write succeeded.
                        stream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
                return Unit.INSTANCE;
            });
            // Both callbacks dismiss the spinner; an error is only printed, so the user sees no
            // message when the export fails.
            disposables.add(CommonExtensionsKt.applySchedulersSingle(maybe)
                    .subscribe(unit -> {
                        massage.dismiss();
                        AppUiHelper.showMessageDialog(context, filename +
                                "\n" +
                                context.getString(R.string.successfully_saved));
                    }, error -> {
                        massage.dismiss();
                        ((Throwable) error).printStackTrace();
                    }));
        }

        public final void showExportConfirmation(final Context context) {
            AlertDialog.Builder materialAlertBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context);
            materialAlertBuilder.setMessage(context.getString(R.string.export_settings_confirmation));
            materialAlertBuilder.setPositiveButton(R.string.yes, (dialog, which) -> {
                dialog.dismiss();
                Activity activity = ContextKt.getActivity(context);
                // When the context resolves to no activity, nothing happens after the dialog
                // closes.
                if (activity != null && activity instanceof BaseBindingActivity) {
                    // Default-argument call: mask 14 leaves the three trailing parameters at their defaults
                    ((StorageAuthActivity) activity).requestStorageScope(uri -> {
                        // Runs once storage access is granted, with the uri of the chosen tree.
                        SettingsExporter.startExport(companion, context, (Uri) uri);
                        return Unit.INSTANCE;
                    }, null, false, null);
                }
            });
            // Cancel just closes the dialog without asking for storage access.
            materialAlertBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                dialog.dismiss();
            });
            materialAlertBuilder.show();
        }
    }
}
