/*
 * Exports selected memory items as text files into a storage directory the user grants. export
 * checks the premium limit, asks the activity for a tree URI, then shows a format picker. Picking
 * a fixed format writes every selected item at once. The extra entry, offered only for a single
 * item, opens a form for a custom name and extension. Writing runs inside an RxJava Single built
 * in exportItemsToFile, with a spinner shown until onExportSuccess or onExportError dismisses it.
 * writeItemsToFiles creates one file per item in the tree and logs and skips an item that fails,
 * so the rest are still written.
 */
package app.export;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.documentfile.provider.DocumentFile;

import app.base.BaseBindingActivity;
import app.base.StorageAuthActivity;
import app.databinding.TwoFieldFormBinding;
import app.dialog.ThemedAlertBuilder;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.prefs.AppPreferences;
import app.util.AppUiHelper;
import app.util.ProgressHuds;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.Single;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ExportDialogs {

    /**
     * The single shared instance through which callers reach export; all the logic lives in
     * Companion.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * This constructor takes a marker that is ignored and delegates to the private no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The spinner is dismissed before the saved message appears, so the two never overlap; the
         * Unit value carries no data.
         */
        private static final void onExportSuccess(KProgressHUD progressHud, Activity activity, Unit unit) {
            Intrinsics.checkNotNullParameter(activity, "$context");
            progressHud.dismiss();
            String string = activity.getString(R.string.successfully_saved);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.successfully_saved)");
            AppUiHelper.showMessageDialog(activity, string);
        }

        /**
         * This path runs only if the Single itself fails. Errors on a single item are caught
         * inside writeItemsToFiles and never reach it, so those items are only logged and the
         * success dialog still shows.
         */
        private static final void onExportError(KProgressHUD progressHud, Throwable error) {
            progressHud.dismiss();
            error.printStackTrace();
        }

        /**
         * A null fileName names each file from its item's summary. A non-null name is used for
         * every item, and callers pass one only with a one-element list. The subscription goes
         * into a CompositeDisposable created on each call.
         */
        private final void exportItemsToFile(Activity activity, List<MemoryItem> list, String extension, Uri uri, String fileName) {
            // The spinner is created before the task is subscribed, so both result callbacks can
            // dismiss the same instance.
            KProgressHUD progressHud = ProgressHuds.Companion.createSpinner(activity, false);
            // fromCallable defers all file writes until the subscribe call below.
            Single<Unit> writeTask = Single.fromCallable(() -> writeItemsToFiles(activity, uri, list, fileName, extension));
            Intrinsics.checkNotNullExpressionValue(writeTask, "fromCallable {\n         \u2026  }\n                    }");
            io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
            disposables.add(CommonExtensionsKt.applySchedulersSingle(writeTask).subscribe(unit -> onExportSuccess(progressHud, activity, unit), error -> onExportError(progressHud, error)));
        }

        /**
         * Builds each file's text from the title, the body and the tags. For example, title
         * "Trip", text "Day one" and some tags give "Trip \nDay one\n\n" followed by the formatted
         * tags. A null text becomes "", so an item with only a title yields "Trip \n". Returns
         * Unit once every item has been tried.
         */
        private static final Unit writeItemsToFiles(Activity activity, Uri uri, List list, String fileName, String extension) {
            Intrinsics.checkNotNullParameter(activity, "$context");
            Intrinsics.checkNotNullParameter(uri, "$uri");
            Intrinsics.checkNotNullParameter(list, "$selectedItem");
            Intrinsics.checkNotNullParameter(extension, "$extension");
            // The tree is resolved once for all items. Its null check sits inside the per-item
            // try, so a null directory makes each item fail and be logged rather than ending the
            // task.
            DocumentFile directory = DocumentFile.fromTreeUri(activity, uri);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                MemoryItem memoryItem = (MemoryItem) it.next();
                try {
                    String text = memoryItem.getText();
                    if (text == null) {
                        text = "";
                    }
                    CharSequence title = memoryItem.getTitle();
                    // The title is prepended only when it is non-empty, with a space before the
                    // newline.
                    if (!(title == null || title.length() == 0)) {
                        text = memoryItem.getTitle() + " \n" + text;
                    }
                    // Tag formatting has its own try, so a failure there still writes the title
                    // and text.
                    try {
                        CharSequence tagString = memoryItem.getTagString();
                        if (tagString != null && tagString.length() != 0) {
                            text = text + "\n\n" + CommonExtensionsKt.formatHashtags(memoryItem.getTagString());
                        }
                    } catch (Exception ignored) {
                        // Tags are optional; the item is still written without them.
                    }
                    Intrinsics.checkNotNull(directory);
                    // The extension is appended as given, for example "notes" + ".txt" gives
                    // "notes.txt". On the custom path, onFileNameConfirmed has already added the
                    // leading dot.
                    DocumentFile file = directory.createFile("text/*", (fileName == null ? MemorySummary.getSummary(memoryItem) : fileName) + extension);
                    OutputStream outputStream = activity.getContentResolver().openOutputStream(file.getUri());
                    Intrinsics.checkNotNull(outputStream);
                    // The text is encoded as UTF-8 and written in a single call.
                    byte[] bytes = text.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    try {
                        outputStream.write(bytes);
                    } finally {
                        // Closing in finally releases the stream even when write throws.
                        outputStream.close();
                    }
                } catch (Exception e) {
                    // After logging, the loop continues with the next item.
                    e.printStackTrace();
                }
            }
            return Unit.INSTANCE;
        }

        /**
         * Cancel only dismisses the form; nothing is exported.
         */
        private static final void onFileNameCancelled(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
        }

        /**
         * The second field holds the file name and the first the extension. Both are trimmed, and
         * if either is empty the warning shows and the dialog stays open. For example, " txt "
         * becomes "txt" and then ".txt", while ".md" stays unchanged.
         */
        private static final void onFileNameConfirmed(TwoFieldFormBinding twoFieldFormBinding, Activity activity, MemoryItem memoryItem, Uri uri, DialogInterface dialogInterface, int which) {
            Intrinsics.checkNotNullParameter(activity, "$context");
            Intrinsics.checkNotNullParameter(memoryItem, "$selectedItem");
            Intrinsics.checkNotNullParameter(uri, "$uri");
            String fileName = StringsKt.trim(String.valueOf(twoFieldFormBinding.editTextSecond.getText())).toString();
            String extension = StringsKt.trim(String.valueOf(twoFieldFormBinding.editTextFirst.getText())).toString();
            if (fileName.length() == 0 || extension.length() == 0) {
                twoFieldFormBinding.emptyWarning.setVisibility(View.VISIBLE);
                return;
            }
            dialogInterface.dismiss();
            // The check is case-sensitive and adds the dot only when it is missing, so a dot is
            // never doubled.
            if (!StringsKt.startsWith(extension, ".", false)) {
                extension = "." + extension;
            }
            // The one item is wrapped in a list, so the shared writer names its single file with
            // the chosen name.
            ExportDialogs.Companion.exportItemsToFile(activity, CollectionsKt.mutableListOf(memoryItem), extension, uri, fileName);
        }

        /**
         * which is the index of the tapped row in formats. Index 3 exists only when
         * showFormatPicker added the fourth entry, which it does for fewer than two items, so
         * get(0) is the one selected item.
         */
        private static final void onFormatSelected(Activity activity, List list, Uri uri, ArrayList arrayList, DialogInterface dialogInterface, int which) {
            Intrinsics.checkNotNullParameter(activity, "$mContext");
            Intrinsics.checkNotNullParameter(list, "$items");
            Intrinsics.checkNotNullParameter(uri, "$uri");
            Intrinsics.checkNotNullParameter(arrayList, "$formats");
            dialogInterface.dismiss();
            // Index 3 is the "other" entry, which asks for a custom name and extension.
            if (which == 3) {
                ExportDialogs.Companion.showFileNameDialog(activity, (MemoryItem) list.get(0), uri);
            } else {
                Companion companion = ExportDialogs.Companion;
                // For the fixed rows the displayed format string itself becomes the extension, and
                // no file name is passed, so each file is named from its item's summary.
                String format = (String) arrayList.get(which);
                Intrinsics.checkNotNullExpressionValue(format, "formats[which]");
                companion.exportItemsToFile(activity, list, format, uri, null);
            }
        }

        /**
         * Builds the custom name form, prefilled with the item's summary as the name and the text
         * format as the extension, with each cursor at the end of its text.
         */
        private final void showFileNameDialog(Activity activity, MemoryItem memoryItem, Uri uri) {
            AlertDialog dialog = new ThemedAlertBuilder(activity).create();
            Window window = dialog.getWindow();
            if (window != null) {
                // Clear FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so the keyboard can open.
                window.clearFlags(131080);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.setSoftInputMode(5);
            }
            final TwoFieldFormBinding twoFieldFormBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_save_as_file_extension, null, false);
            MemorizeEditText nameField = twoFieldFormBinding.editTextSecond;
            String summary = MemorySummary.getSummary(memoryItem);
            nameField.setText(summary);
            try {
                // setSelection is guarded so a failure leaves the default cursor and the dialog
                // still opens.
                nameField.setSelection(summary.length());
            } catch (Exception ignored) {
            }
            Intrinsics.checkNotNullExpressionValue(nameField, "");
            // Each field's watcher reads the other field, so the warning hides only when both are
            // non-empty, whichever field is edited.
            CommonExtensionsKt.setOnAfterTextChanged(nameField, it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                CharSequence otherText = twoFieldFormBinding.editTextFirst.getText();
                if (it.length() != 0 && otherText != null && otherText.length() != 0) {
                    twoFieldFormBinding.emptyWarning.setVisibility(View.GONE);
                } else {
                    twoFieldFormBinding.emptyWarning.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            });
            MemorizeEditText extensionField = twoFieldFormBinding.editTextFirst;
            String defaultFormat = activity.getString(R.string.file_format_txt);
            Intrinsics.checkNotNullExpressionValue(defaultFormat, "context.getString(R.string.file_format_txt)");
            extensionField.setText(defaultFormat);
            try {
                extensionField.setSelection(defaultFormat.length());
            } catch (Exception ignored) {
            }
            Intrinsics.checkNotNullExpressionValue(extensionField, "");
            // This mirrors the name field's watcher, with the roles of the two fields swapped.
            CommonExtensionsKt.setOnAfterTextChanged(extensionField, it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                CharSequence otherText = twoFieldFormBinding.editTextSecond.getText();
                if (it.length() != 0 && otherText != null && otherText.length() != 0) {
                    twoFieldFormBinding.emptyWarning.setVisibility(View.GONE);
                } else {
                    twoFieldFormBinding.emptyWarning.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            });
            // The form view must be set before show for it to appear in the dialog.
            dialog.setView(twoFieldFormBinding.getRoot());
            // This listener is replaced after show by the one below, which does not dismiss the
            // dialog on its own.
            dialog.setButton(-1, activity.getString(R.string.done), (dialogInterface, which) -> onFileNameConfirmed(twoFieldFormBinding, activity, memoryItem, uri, dialogInterface, which));
            dialog.setButton(-2, activity.getString(R.string.cancel), (dialogInterface, which) -> onFileNameCancelled(dialogInterface, which));
            // The dialog is not cancelable, so back presses and outside taps do not close it. Only
            // a valid Done or Cancel closes it.
            dialog.setCancelable(false);
            // show must come before getButton, because the dialog's buttons exist only once it is
            // shown.
            dialog.show();
            // Done checks the fields before it closes the dialog: with either empty the dialog
            // stays open and shows its warning.
            dialog.getButton(-1).setOnClickListener(v -> onFileNameConfirmed(twoFieldFormBinding, activity, memoryItem, uri, dialog, -1));
        }

        /**
         * Offers three fixed formats, plus an "other" entry only when fewer than two items are
         * selected.
         */
        private final void showFormatPicker(Activity activity, List<MemoryItem> list, Uri uri) {
            ArrayList<String> formats = CollectionsKt.arrayListOf(activity.getString(R.string.file_format_txt), activity.getString(R.string.file_format_md), activity.getString(R.string.file_format_markdown));
            if (list.size() < 2) {
                formats.add(activity.getString(R.string.file_format_other));
            }
            ThemedAlertBuilder themedAlertBuilder = new ThemedAlertBuilder(activity);
            themedAlertBuilder.setTitle(R.string.save_as);
            // formats is captured by the click callback, so the tapped index maps back to the same
            // string that was displayed.
            themedAlertBuilder.setItems((CharSequence[]) formats.toArray(new String[0]), (dialogInterface, which) -> onFormatSelected(activity, list, uri, formats, dialogInterface, which));
            themedAlertBuilder.show();
        }

        private Companion() {
        }

        /**
         * Entry point. Without the premium feature, selecting more items than the TEXT_EXPORT
         * score shows the upgrade dialog instead. For example, with a score of 5, six items are
         * blocked and five go through.
         */
        public final void export(Context context, List<MemoryItem> selectedItems) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
            AppPreferences appPreferences = ContextKt.getAppComponent(context);
            SettingKey settingKey = SettingKey.TEXT_EXPORT;
            if (!appPreferences.hasPremiumFeature(settingKey) && selectedItems.size() > FeatureType.TEXT_EXPORT.getScore()) {
                new PremiumFeatureDialog(context, settingKey).show();
                return;
            }
            // When no activity is found, or it is not of this type, nothing happens and no message
            // is shown.
            Activity activity = ContextKt.getActivity(context);
            if (activity != null && (activity instanceof BaseBindingActivity)) {
                ((StorageAuthActivity) activity).requestStorageScope(uri -> {
                    Intrinsics.checkNotNullParameter(uri, "uri");
                    // The callback receives the granted tree URI, which flows through the picker
                    // down to writeItemsToFiles.
                    ExportDialogs.Companion.showFormatPicker(activity, selectedItems, uri);
                    return Unit.INSTANCE;
                }, null, false, null);
            }
        }
    }
}
