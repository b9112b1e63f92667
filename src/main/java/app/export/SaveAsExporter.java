/*
 * Exports memory items as UTF-8 text files in the app's downloads folder. exportItems chooses the
 * route. On Android Q or later it hands off to ExportDialogs. Below that, it either shows a
 * premium dialog or asks Dexter for write permission, whose listener opens the format menu. A menu
 * choice, or the name-and-extension dialog for a single item, leads to saveItems. saveItems writes
 * on an io thread and reports the folder path on the main thread.
 */
package app.export;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.TwoFieldFormBinding;
import app.dialog.ThemedAlertBuilder;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.util.AppFiles;
import app.util.AppUiHelper;
import app.util.ProgressHuds;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.karumi.dexter.Dexter;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles exporting items to storage.
 */
public final class SaveAsExporter {

    public static final Companion companion;

    static {
        companion = new Companion(null);
    }

    public static final class Companion {

        private Companion() {

        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static entry point used by StoragePermissionListener once write permission is granted.
         */
        public static final void openFormatMenu(Companion companion, Activity activity, List list) {
            companion.showFormatMenu(activity, list);
        }

        /**
         * Lists three formats, and adds a fourth "other" entry only when fewer than two items are
         * selected. For example, one item gives four entries, so index 3 can occur. Three items
         * give only indices 0 to 2.
         */
        private void showFormatMenu(Activity context, List<MemoryItem> selectedItem) {
            ArrayList fo = kotlin.collections.CollectionsKt.arrayListOf(new String[]{
                    context.getString(R.string.file_format_txt),
                    context.getString(R.string.file_format_md),
                    context.getString(R.string.file_format_markdown)});

            if (selectedItem.size() < 2) {
                fo.add(context.getString(R.string.file_format_other));
            }

            ThemedAlertBuilder builder = new ThemedAlertBuilder(context);
            builder.setTitle(R.string.save_as);
            builder.setItems((CharSequence[]) fo.toArray(new String[0]),
                    (di, which) -> {
                        di.dismiss();

                        // index 3 is the "other" entry: ask for a file name and extension
                        if (which == 3) {
                            SaveAsExporter.companion.showFileNameDialog(
                                    builder.getContext(), (MemoryItem) selectedItem.get(0));
                        } else {
                            // The chosen format string itself becomes the extension. A null file
                            // name makes each item take its summary as the name.
                            Companion.this.saveItems(context, selectedItem, (String) fo.get(which), null);
                        }
                    });

            builder.show();
        }

        /**
         * Builds a dialog pre-filled with the item's summary as the name and the txt format string
         * as the extension. Each field's listener keeps the empty warning in step. Done saves only
         * when both trimmed fields are non-empty.
         */
        private void showFileNameDialog(Context context, MemoryItem selectedItem) {
            ThemedAlertBuilder builder = new ThemedAlertBuilder(context);

            AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            if (window != null) {
                // let the keyboard come up for the text fields
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }

            window = alertDialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(5);
            }

            TwoFieldFormBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.layout_save_as_file_extension, null, false);

            // The name lives in editTextSecond even though this local is called editTextFirst.
            MemorizeEditText editTextFirst = binding.editTextSecond;
            String summary = MemorySummary.getSummary(selectedItem);
            editTextFirst.setText(summary);
            // Moves the cursor to the end of the pre-filled text. Any exception is ignored and
            // leaves the cursor where it was.
            try {
                editTextFirst.setSelection(summary.length());
            } catch (Exception ignored) {

            }

            CommonExtensionsKt.setOnAfterTextChanged(editTextFirst, new NameChangeListener(binding));

            MemorizeEditText extensionEditText = binding.editTextFirst;
            String defaultExtension = context.getString(R.string.file_format_txt);
            extensionEditText.setText(defaultExtension);
            try {
                extensionEditText.setSelection(defaultExtension.length());
            } catch (Exception ignored) {

            }

            CommonExtensionsKt.setOnAfterTextChanged(extensionEditText, new ExtensionChangeListener(binding));

            alertDialog.setView(binding.getRoot());

            // -1 is DialogInterface.BUTTON_POSITIVE.
            alertDialog.setButton(-1, context.getString(R.string.done),
                    (dialog, which) -> {
                        String name = kotlin.text.StringsKt.trim(String.valueOf(binding.editTextSecond.getText())).toString();
                        String extension = kotlin.text.StringsKt.trim(String.valueOf(binding.editTextFirst.getText())).toString();
                        if (!(name.length() == 0) && !(extension.length() == 0)) {
                            dialog.dismiss();
                            // Adds a leading dot when it is missing, so "md" becomes ".md" while
                            // ".md" stays as is. The file is then named, for example, notes.md.
                            if (!kotlin.text.StringsKt.startsWith(extension, ".", false)) {
                                StringBuilder dotted = new StringBuilder();
                                dotted.append('.');
                                dotted.append(extension);
                                extension = dotted.toString();
                            }

                            SaveAsExporter.companion.saveItems(context,
                                    kotlin.collections.CollectionsKt.mutableListOf(new MemoryItem[]{selectedItem}), extension, name);
                        }
                    });

            // -2 is DialogInterface.BUTTON_NEGATIVE.
            alertDialog.setButton(-2, context.getString(R.string.cancel),
                    (dialog, which) -> {
                        dialog.dismiss();
                    });

            // Back presses and outside touches do not close the dialog; only its two buttons do.
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

        /**
         * The spinner is dismissed by whichever handler runs, success or error. The write itself
         * happens off the main thread.
         */
        private void saveItems(Context context, List<MemoryItem> selectedItem, String ext, String fileName) {
            // show spinner
            KProgressHUD pd = ProgressHuds.Companion.createSpinner(context, false);
            io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();

            disposable.add(io.reactivex.Observable.fromCallable(()
                    -> writeItemsToFiles(selectedItem, context, fileName, ext))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(unit
                            -> onSaveSuccess(pd, context, unit),
                            error -> onSaveError(pd, error)
                    )
            );
        }

        // Writes every item (title, text and tags) to its own file in the export folder.
        private static final Unit writeItemsToFiles(List selectedItem, Context context, String fileName, String ext)
                throws FileNotFoundException {
            // Builds each file's text as the title, " \n", the text, then a blank line and the
            // formatted tags. For example, title "Shop" and text "milk" give "Shop \nmilk" before
            // the tags. A null text counts as empty.
            for (MemoryItem item : (List<MemoryItem>) selectedItem) {
                String text = item.getText();
                if (text == null) {
                    text = "";
                }
                CharSequence title = item.getTitle();
                if (!(title == null || title.length() == 0)) {
                    text = item.getTitle() + " \n" + text;
                }
                // A failure while formatting tags is ignored, and the file is written without
                // them.
                try {
                    CharSequence tagString = item.getTagString();
                    if (!(tagString == null || tagString.length() == 0)) {
                        text = text + "\n\n" + CommonExtensionsKt.formatHashtags(item.getTagString());
                    }
                } catch (Exception ignored) {

                }
                // Each file goes to downloadsMemorizeDir as the name or summary plus the
                // extension. writeText replaces an existing file, so two items with the same
                // summary and extension leave only the later item's text. Any exception stops the
                // loop, and later items are not written.
                kotlin.io.FilesKt.writeText(new File(AppFiles.helper.downloadsMemorizeDir(context),
                        (fileName == null ? MemorySummary.getSummary(item) : fileName) + ext), text, kotlin.text.Charsets.UTF_8);
            }
            return Unit.INSTANCE;
        }

        /**
         * The success message is the saved_successfully format with the folder path filled in.
         */
        private static final void onSaveSuccess(KProgressHUD pd, Context context, Unit unit) {
            pd.dismiss();
            String format = context.getString(R.string.saved_successfully);
            String message = String.format(format, AppFiles.helper.downloadsMemorizeDir(context).getPath());
            AppUiHelper.showMessageDialog(context, message);
        }

        /**
         * Only logs the error; the user sees no message beyond the spinner closing.
         */
        private static final void onSaveError(KProgressHUD pd, Throwable error) {
            pd.dismiss();
            error.printStackTrace();
        }

        public final void exportItems(Context mContext, List<MemoryItem> selectedItems) {
            if (CommonExtensionsKt.isAndroidQOrLater()) {
                ExportDialogs.Companion.export(mContext, selectedItems);
            } else if (!ContextKt.getAppComponent(mContext).hasPremiumFeature(SettingKey.TEXT_EXPORT)
                    && selectedItems.size() > FeatureType.TEXT_EXPORT.getScore()) {
                new PremiumFeatureDialog(mContext,
                        SettingKey.TEXT_EXPORT).show();
            } else {
                // The cast requires mContext to be an Activity. Dexter calls back into
                // StoragePermissionListener with the same items.
                Dexter.withActivity((Activity) mContext)
                        .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .withListener(new StoragePermissionListener(mContext, selectedItems))
                        .check();
            }
        }
    }
}
