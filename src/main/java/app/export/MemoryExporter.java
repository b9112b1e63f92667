/*
 * Exports memories as CSV. confirmCsvExport asks for confirmation and can open a property picker
 * gated by a premium check, and checkStoragePermission then picks the route. On Android Q or later
 * the user picks a folder and exportToUri writes there; on older versions Dexter asks for write
 * permission and exportToFile writes a local file. Both routes build the CSV with writeCsv on an
 * io thread, update a progress HUD per row, and report success or record the error on the main
 * thread. The flag array travels unchanged through every step, and its indices fix the column set.
 */
package app.export;

import kotlin.Unit;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseBindingActivity;
import app.base.StorageAuthActivity;
import de.siegmar.fastcsv.writer.CsvWriter;
import app.data.SettingsProvider;
import app.dialog.ThemedAlertBuilder;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.util.AppFiles;
import app.util.AppUiHelper;
import app.util.DateHelper;
import app.util.ProgressHuds;

import kotlin.collections.CollectionsKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.karumi.dexter.Dexter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.io.FilesKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.text.Regex;

public final class MemoryExporter {

    /**
     * Single shared helper instance; the static dialog and Rx callbacks below call back into it.
     */
    public static final ExportHelper companion = new ExportHelper(null);

    public static final class ExportHelper {
        private ExportHelper() {
        }

        /**
         * Public route to the private constructor; the marker argument is ignored.
         */
        public ExportHelper(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Writes the CSV to one temp file, copies its content into a second temp file and deletes
         * the first. If an exception occurs, it is printed and rethrown.
         */
        private static final File writeExportFile(final Context context, List<Long> memoryIds, boolean[] properties, final SettingsProvider dataManager, final io.reactivex.disposables.CompositeDisposable disposable, final com.kaopiz.kprogresshud.KProgressHUD progress) {
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(memoryIds, "$memoryIds");
            Intrinsics.checkNotNullParameter(properties, "$properties");
            Intrinsics.checkNotNullParameter(dataManager, "$d");
            Intrinsics.checkNotNullParameter(disposable, "$disposable");
            Intrinsics.checkNotNullParameter(progress, "$progress");
            File exportFile = AppFiles.helper.csvExportFile();
            try {
                File csvFile = companion.writeCsv(context, memoryIds, properties, dataManager, disposable, progress);
                // Reads the whole CSV into memory and writes it into exportFile, replacing any
                // earlier content. This path is what onFileExported later shows to the user.
                FilesKt.writeBytes(exportFile, FilesKt.readBytes(csvFile));
                csvFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
                // Throwing here makes fromCallable emit an error, which reaches the error handler
                // in exportToFile instead of the success handler.
                throw new RuntimeException(e);
            }
            return exportFile;
        }

        /**
         * Runs on the main thread after a successful file write, dismissing the HUD and putting
         * the file path into the saved_successfully format string.
         */
        private static final void onFileExported(final com.kaopiz.kprogresshud.KProgressHUD progress,
                                                 final Context context, final File file) {
            Intrinsics.checkNotNullParameter(progress, "$progress");
            Intrinsics.checkNotNullParameter(context, "$context");
            progress.dismiss();
            AppUiHelper.showMessageDialog(context, String.format(
                    context.getString(R.string.saved_successfully),
                    file.getPath()));
        }

        /**
         * Error path for the file route, reporting to Crashlytics. The caller has already
         * dismissed the progress HUD.
         */
        private static final void onFileExportError(Throwable throwable) {
            com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(com.google.firebase.ktx.Firebase.INSTANCE).recordException(throwable);
            throwable.printStackTrace();
        }


        /**
         * Fills in defaults from mask bits: bit 2 replaces the list with an empty one and bit 4
         * turns selectProperties off. Example: mask 6 gives an empty list and no picker, so
         * writeCsv loads every memory and the default columns are used. The marker argument is not
         * read.
         */
        public static void confirmCsvExportDefaults(ExportHelper exportHelper, Context context, List list, boolean selectProperties, int mask, Object marker) {
            if ((mask & 2) != 0) {
                list = new ArrayList();
            }
            if ((mask & 4) != 0) {
                selectProperties = false;
            }
            exportHelper.confirmCsvExport(context, list, selectProperties);
        }

        /**
         * Yes button of the confirmation dialog. With selectProperties the picker opens; otherwise
         * export starts at once with the default columns, and no premium check runs on this path.
         */
        private static final void onExportConfirmed(boolean selectProperties, Context context, List<Long> memoryIds, DialogInterface dialogInterface, int i) {
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(memoryIds, "$memoryIds");
            dialogInterface.dismiss();
            if (selectProperties) {
                companion.showPropertyDialog(context, memoryIds);
            } else {
                ExportHelper exportHelper = companion;
                exportHelper.checkStoragePermission(context, memoryIds, exportHelper.defaultExportProperties());
            }
        }

        private static final void onExportCancelled(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }

        /**
         * Returns a fresh array on each call because the picker writes into it. Indices follow
         * writeCsv, with true at 0, 4, 6, 7, 10, 11, 12 and 13. By default the columns are
         * therefore date and time, category, mood, location, weather, tags, title and text.
         */
        private final boolean[] defaultExportProperties() {
            return new boolean[]{true, false, false, false, true, false, true, true, false, false, true, true, true, true};
        }

        // Writes the chosen properties of the memories to a temporary CSV file, header row first.
        private final File writeCsv(Context context, List<Long> memoryIds, boolean[] properties, SettingsProvider dataManager, io.reactivex.disposables.CompositeDisposable disposable, com.kaopiz.kprogresshud.KProgressHUD progress) throws IOException {
            // The holder lets the onLoaded lambdas replace the list. It starts empty, and the row
            // loop reads whatever it holds when the loop begins.
            Ref.ObjectRef<List<MemoryItem>> memories = new Ref.ObjectRef<>();
            memories.element = new ArrayList<>();
            io.reactivex.Observable<List<MemoryItem>> source;
            Consumer<List<MemoryItem>> onLoaded;
            // An empty id list means every memory; otherwise only the memories with the given ids
            // are loaded.
            if (memoryIds.isEmpty()) {
                source = dataManager.loadAllMemories();
                onLoaded = loaded -> setAllMemories(memories, loaded);
            } else {
                source = dataManager.getMemoriesByIds(memoryIds);
                onLoaded = loaded -> setSelectedMemories(memories, loaded);
            }
            disposable.add(source.subscribe(onLoaded));
            // Flag positions are fixed: 0 date and time, 1 timestamp, 2 date, 3 time, 4 category,
            // 5 category color, 6 mood, 7 location, 8 latitude, 9 longitude, 10 weather, 11 tags,
            // 12 title, 13 text. The array needs at least 14 entries or these reads throw.
            boolean includeDateTime = properties[0];
            boolean includeTimestamp = properties[1];
            boolean includeDate = properties[2];
            boolean includeTime = properties[3];
            boolean includeCategory = properties[4];
            boolean includeCategoryColor = properties[5];
            boolean includeMood = properties[6];
            boolean includeLocation = properties[7];
            boolean includeLatitude = properties[8];
            boolean includeLongitude = properties[9];
            boolean includeWeather = properties[10];
            boolean includeTags = properties[11];
            boolean includeTitle = properties[12];
            boolean includeText = properties[13];
            String dateTimeLabel = context.getString(R.string.date_time);
            Intrinsics.checkNotNullExpressionValue(dateTimeLabel, "context.getString(R.string.date_time)");
            String timestampLabel = context.getString(R.string.timestamp);
            Intrinsics.checkNotNullExpressionValue(timestampLabel, "context.getString(R.string.timestamp)");
            String dateLabel = context.getString(R.string.date);
            Intrinsics.checkNotNullExpressionValue(dateLabel, "context.getString(R.string.date)");
            String timeLabel = context.getString(R.string.time);
            Intrinsics.checkNotNullExpressionValue(timeLabel, "context.getString(R.string.time)");
            String categoryLabel = context.getString(R.string.category);
            Intrinsics.checkNotNullExpressionValue(categoryLabel, "context.getString(R.string.category)");
            String categoryColorLabel = context.getString(R.string.category_color);
            Intrinsics.checkNotNullExpressionValue(categoryColorLabel, "context.getString(R.string.category_color)");
            String moodLabel = context.getString(R.string.moods);
            Intrinsics.checkNotNullExpressionValue(moodLabel, "context.getString(R.string.moods)");
            String locationLabel = context.getString(R.string.location);
            Intrinsics.checkNotNullExpressionValue(locationLabel, "context.getString(R.string.location)");
            String latitudeLabel = context.getString(R.string.latitude);
            Intrinsics.checkNotNullExpressionValue(latitudeLabel, "context.getString(R.string.latitude)");
            String longitudeLabel = context.getString(R.string.longitude);
            Intrinsics.checkNotNullExpressionValue(longitudeLabel, "context.getString(R.string.longitude)");
            String weatherLabel = context.getString(R.string.weather);
            Intrinsics.checkNotNullExpressionValue(weatherLabel, "context.getString(R.string.weather)");
            String tagsLabel = context.getString(R.string.tags);
            Intrinsics.checkNotNullExpressionValue(tagsLabel, "context.getString(R.string.tags)");
            String titleLabel = context.getString(R.string.title);
            Intrinsics.checkNotNullExpressionValue(titleLabel, "context.getString(R.string.title)");
            String textLabel = context.getString(R.string.text);
            Intrinsics.checkNotNullExpressionValue(textLabel, "context.getString(R.string.text)");
            CsvWriter csvWriter = new CsvWriter();
            ArrayList<String[]> rows = new ArrayList<>();
            // Labels are added in the same order as the row cells below, so each column lines up
            // with its label.
            ArrayList<String> header = new ArrayList<>();
            if (includeDateTime) {
                header.add(dateTimeLabel);
            }
            if (includeTimestamp) {
                header.add(timestampLabel);
            }
            if (includeDate) {
                header.add(dateLabel);
            }
            if (includeTime) {
                header.add(timeLabel);
            }
            // The category color column comes before the category column.
            if (includeCategoryColor) {
                header.add(categoryColorLabel);
            }
            if (includeCategory) {
                header.add(categoryLabel);
            }
            if (includeMood) {
                header.add(moodLabel);
            }
            if (includeLocation) {
                header.add(locationLabel);
            }
            if (includeLatitude) {
                header.add(latitudeLabel);
            }
            if (includeLongitude) {
                header.add(longitudeLabel);
            }
            if (includeWeather) {
                header.add(weatherLabel);
            }
            if (includeTags) {
                header.add(tagsLabel);
            }
            if (includeTitle) {
                header.add(titleLabel);
            }
            if (includeText) {
                header.add(textLabel);
            }
            // The header is the first row. With no flag set it is an empty row, although
            // requestSaveLocation stops that case on the Uri route.
            rows.add(header.toArray(new String[0]));
            CollectionsKt.joinToString(header, ", ", "", "", -1, "...", null);
            int i = 0;
            // One row per memory. The HUD message shows the 1-based position and the total, for
            // example 3 and 10 for the third of ten memories.
            for (MemoryItem item : memories.element) {
                ProgressHuds.Companion progressHuds = ProgressHuds.Companion;
                String exportingLabel = context.getString(R.string.exporting);
                Intrinsics.checkNotNullExpressionValue(exportingLabel, "context.getString(R.string.exporting)");
                String format = String.format(context.getString(R.string.index_count), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1), Integer.valueOf(memories.element.size())}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                progressHuds.showMessageOnUi(context, progress, exportingLabel, format);
                i++;
                ArrayList<String> row = new ArrayList<>();
                DateHelper.DateFormatter dateFormatter = DateHelper.instance;
                // The created date must be non-null. A null throws here, which aborts the whole
                // export through the caller's catch and error handler.
                Long createdDate = item.getCreatedDate();
                Intrinsics.checkNotNull(createdDate);
                String formatDateFull = dateFormatter.formatDateFull(createdDate);
                Long createdDate2 = item.getCreatedDate();
                Intrinsics.checkNotNull(createdDate2);
                String formatTime = dateFormatter.formatTime(createdDate2);
                if (includeDateTime) {
                    // The combined cell joins the full date and the time with two spaces.
                    row.add(CommonExtensionsKt.removeNullStrings(formatDateFull + "  " + formatTime));
                }
                if (includeTimestamp) {
                    row.add(CommonExtensionsKt.removeNullStrings(String.valueOf(item.getCreatedDate())));
                }
                if (includeDate) {
                    row.add(CommonExtensionsKt.removeNullStrings(formatDateFull));
                }
                if (includeTime) {
                    row.add(CommonExtensionsKt.removeNullStrings(formatTime));
                }
                if (includeCategoryColor) {
                    // Each cell goes through String.valueOf, so a null getter result becomes the
                    // text null before removeNullStrings processes it.
                    row.add(CommonExtensionsKt.removeNullStrings(String.valueOf(item.getCategoryColor())));
                }
                if (includeCategory) {
                    row.add(CommonExtensionsKt.removeNullStrings(String.valueOf(item.getCategoryName())));
                }
                if (includeMood) {
                    row.add(CommonExtensionsKt.removeNullStrings(String.valueOf(item.getMoodName())));
                }
                if (includeLocation) {
                    row.add(CommonExtensionsKt.removeNullStrings(String.valueOf(item.getLocationMetadata())));
                }
                if (includeLatitude) {
                    row.add(CommonExtensionsKt.removeNullStrings(String.valueOf(item.getLatitude())));
                }
                if (includeLongitude) {
                    row.add(CommonExtensionsKt.removeNullStrings(String.valueOf(item.getLongitude())));
                }
                if (includeWeather) {
                    row.add(CommonExtensionsKt.removeNullStrings(String.valueOf(item.getWeatherMetadata())));
                }
                if (includeTags) {
                    row.add(CommonExtensionsKt.removeNullStrings(String.valueOf(item.getTagString())));
                }
                if (includeTitle) {
                    row.add(CommonExtensionsKt.removeNullStrings(String.valueOf(item.getTitle())));
                }
                if (includeText) {
                    String text = item.getText();
                    // Matches of this pattern are removed from the text and the rest is trimmed. A
                    // null text stays null and reaches removeNullStrings as the text null.
                    String replaced = text != null ? new Regex("!\\[]\\(([A-Za-z0-9<u><b><font color='red'></font></b></u>]+\\.[A-Za-z<u><b><font color='red'></font></b></u>]+)\\)").replace(text, "") : null;
                    if (replaced != null) {
                        replaced = kotlin.text.StringsKt.trim(replaced).toString();
                    }
                    row.add(CommonExtensionsKt.removeNullStrings(String.valueOf(replaced)));
                }
                rows.add(row.toArray(new String[0]));
            }
            // Rows are written as UTF-8 through an 8192-character buffered writer. The returned
            // temp file is what both callers copy from.
            File createTempFile = AppFiles.helper.csvExportFile();
            csvWriter.write(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(createTempFile), kotlin.text.Charsets.UTF_8), 8192), rows);
            return createTempFile;
        }

        /**
         * Both setters only store the loaded list in the holder. This one serves the load of all
         * memories and the next serves the load by ids.
         */
        private static final void setAllMemories(Ref.ObjectRef<List<MemoryItem>> memories, List<MemoryItem> loaded) {
            Intrinsics.checkNotNullParameter(memories, "$memories");
            Intrinsics.checkNotNullExpressionValue(loaded, "it");
            memories.element = loaded;
        }

        private static final void setSelectedMemories(Ref.ObjectRef<List<MemoryItem>> memories, List<MemoryItem> loaded) {
            Intrinsics.checkNotNullParameter(memories, "$memories");
            Intrinsics.checkNotNullExpressionValue(loaded, "it");
            memories.element = loaded;
        }

        /**
         * Static route used by ExportUriCallback to reach the private exportToUri.
         */
        public static final void startUriExport(final MemoryExporter.ExportHelper exportHelper, final Context context, final List<Long> memoryIds, final boolean[] properties, final Uri uri) {
            exportHelper.exportToUri(context, memoryIds, properties, uri);
        }

        /**
         * Static route used by ExportPermissionListener after a grant to reach the private
         * exportToFile.
         */
        public static final void startFileExport(final MemoryExporter.ExportHelper exportHelper,
                                                  final Context context, final List<Long> memoryIds, final boolean[] properties) {
            exportHelper.exportToFile(context, memoryIds, properties);
        }

        private final void showPropertyDialog(final Context context, final List<Long> list) {
            // Without the premium feature the picker still opens after a toast, but OK then shows
            // the premium dialog instead of exporting.
            final boolean isFeatureAvailable = ContextKt.getAppComponent(context).hasPremiumFeature(SettingKey.CSV_EXPORT_PROPERTIES);
            if (!isFeatureAvailable) {
                ContextKt.showLongToast(context, R.string.premium_feature_only);
            }
            // The picker starts from the default selection and writes each toggle straight into
            // this array, which OK then passes on.
            final boolean[] properties = defaultExportProperties();
            AlertDialog.Builder builder = new ThemedAlertBuilder(context);
            builder.setTitle(R.string.select_properties);
            builder.setMultiChoiceItems((int) R.array.text_export_properties, properties, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
                    setPropertySelected(properties, dialogInterface, i, z);
                }
            });
            builder.setPositiveButton((int) R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    onPropertiesConfirmed(isFeatureAvailable, context, list, properties, dialogInterface, i);
                }
            });
            builder.setNegativeButton((int) R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    onPropertiesCancelled(dialogInterface, i);
                }
            });
            builder.show();
        }

        private static final void setPropertySelected(boolean[] properties, DialogInterface dialog, int index, boolean selected) {
            Intrinsics.checkNotNullParameter(properties, "$properties");
            properties[index] = selected;
        }

        /**
         * canExport is the premium state captured when the picker opened, not rechecked at click
         * time.
         */
        private static final void onPropertiesConfirmed(boolean canExport, Context context, List<Long> memoryIds, boolean[] properties, DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(memoryIds, "$memoryIds");
            Intrinsics.checkNotNullParameter(properties, "$properties");
            dialog.dismiss();
            if (canExport) {
                MemoryExporter.companion.checkStoragePermission(context, memoryIds, properties);
            } else {
                new PremiumFeatureDialog(context, SettingKey.CSV_EXPORT_PROPERTIES).show();
            }
        }

        private static final void onPropertiesCancelled(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        /**
         * From Android Q on, no runtime permission is asked and the user picks a folder instead.
         * Below Q the context must be an Activity for Dexter.
         */
        private final void checkStoragePermission(Context context, List<Long> memoryIds, boolean[] properties) {
            if (CommonExtensionsKt.isAndroidQOrLater()) {
                requestSaveLocation(context, memoryIds, properties);
            } else {
                Dexter.withActivity((Activity) context).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new ExportPermissionListener(context, memoryIds, properties)).check();
            }
        }

        private final void requestSaveLocation(Context context, List<Long> memoryIds, boolean[] properties) {
            // Nothing is exported when every flag is false.
            if (!kotlin.collections.ArraysKt.contains(properties, true)) {
                return;
            }
            Activity activity = ContextKt.getActivity(context);
            // Only a BaseBindingActivity host gets the folder request; any other context ends the
            // export silently.
            if (activity != null && (activity instanceof BaseBindingActivity)) {
                ((StorageAuthActivity) activity).requestStorageScope(new ExportUriCallback(context, memoryIds, properties), null, true, null);
            }
        }

        /**
         * Shows a spinner, then runs writeExportToUri on an io thread through fromCallable, with
         * the result or error delivered on the main thread. writeCsv updates the HUD per row, and
         * both outcomes dismiss it.
         */
        private final void exportToUri(Context context, List<Long> memoryIds, boolean[] properties, Uri destinationUri) {
            ProgressHuds.Companion progressHuds = ProgressHuds.Companion;
            String string = context.getString(R.string.exporting_memories);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.exporting_memories)");
            com.kaopiz.kprogresshud.KProgressHUD progress = ProgressHuds.Companion.createSpinnerWithMessage(context, string, false);
            final io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
            SettingsProvider dataManager = ContextKt.getAppComponent(context);
            disposable.add(io.reactivex.Observable.fromCallable(() -> writeExportToUri(context, memoryIds, properties, dataManager, disposable, progress, destinationUri)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> onUriExported(progress, context, result), throwable -> {
                progress.dismiss();
                onUriExportError(throwable);
            }));
        }

        /**
         * Writes a temp CSV, creates a new document under the picked location and copies the CSV
         * content into it. The temp file is deleted only after the stream closes. On any exception
         * it stays, and the exception is rethrown.
         */
        private static final Object writeExportToUri(Context context, List<Long> memoryIds, boolean[] properties, SettingsProvider dataManager, io.reactivex.disposables.CompositeDisposable disposable, com.kaopiz.kprogresshud.KProgressHUD progress, Uri uri) {
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(memoryIds, "$memoryIds");
            Intrinsics.checkNotNullParameter(properties, "$properties");
            Intrinsics.checkNotNullParameter(dataManager, "$d");
            Intrinsics.checkNotNullParameter(disposable, "$disposable");
            Intrinsics.checkNotNullParameter(progress, "$progress");
            Intrinsics.checkNotNullParameter(uri, "$uri");
            try {
                File writeCsv = companion.writeCsv(context, memoryIds, properties, dataManager, disposable, progress);
                // uri must be a tree Uri from the folder picker. A null DocumentFile, created file
                // or stream throws and becomes the wrapped exception below.
                androidx.documentfile.provider.DocumentFile documentFile = androidx.documentfile.provider.DocumentFile.fromTreeUri(context, uri);
                Intrinsics.checkNotNull(documentFile);
                androidx.documentfile.provider.DocumentFile createFile = documentFile.createFile("text/*", AppFiles.helper.csvFileName());
                ContentResolver contentResolver = context.getContentResolver();
                Intrinsics.checkNotNull(createFile);
                OutputStream openOutputStream = contentResolver.openOutputStream(createFile.getUri());
                Intrinsics.checkNotNull(openOutputStream);
                try {
                    openOutputStream.write(FilesKt.readBytes(writeCsv));
                } finally {
                    openOutputStream.close();
                }
                // delete's boolean becomes the emitted value, which onUriExported does not read.
                return writeCsv.delete();
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }

        /**
         * Success for the Uri route shows a fixed message without a path, since the document lives
         * behind a content Uri.
         */
        private static final void onUriExported(final com.kaopiz.kprogresshud.KProgressHUD progress, final Context context,
                                                Object result) {
            Intrinsics.checkNotNullParameter(progress, "$progress");
            Intrinsics.checkNotNullParameter(context, "$context");
            progress.dismiss();
            AppUiHelper.showMessageDialog(context, context.getString(R.string.successfully_saved));
        }

        private static final void onUriExportError(Throwable throwable) {
            com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(com.google.firebase.ktx.Firebase.INSTANCE).recordException(throwable);
            throwable.printStackTrace();
        }

        /**
         * Works like exportToUri, but writeExportFile targets a local file and success shows its
         * path.
         */
        private final void exportToFile(final Context context, final List<Long> list, final boolean[] properties) {
            ProgressHuds.Companion progressHuds = ProgressHuds.Companion;
            String string = context.getString(R.string.exporting_memories);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.exporting_memories)");
            final com.kaopiz.kprogresshud.KProgressHUD progress = ProgressHuds.Companion.createSpinnerWithMessage(context, string, false);
            final io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
            SettingsProvider dataManager = ContextKt.getAppComponent(context);
            disposable.add(io.reactivex.Observable.fromCallable(() -> writeExportFile(context, list, properties, dataManager, disposable, progress)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(file -> onFileExported(progress, context, file), throwable -> {
                progress.dismiss();
                onFileExportError(throwable);
            }));
        }

        /**
         * Entry point that shows a yes/cancel confirmation. Only yes continues, and
         * selectProperties decides whether the picker opens.
         */
        public final void confirmCsvExport(Context context, List<Long> memoryIds, boolean selectProperties) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(memoryIds, "memoryIds");
            AlertDialog.Builder builder = new ThemedAlertBuilder(context);
            builder.setMessage(context.getString(R.string.export_csv_confirmation));
            builder.setPositiveButton((int) R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    onExportConfirmed(selectProperties, context, memoryIds, dialogInterface, i);
                }
            });
            builder.setNegativeButton((int) R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    onExportCancelled(dialogInterface, i);
                }
            });
            builder.show();
        }
    }
}
