/*
 * Exports memories to a plain-text file. A confirmation dialog leads either to a premium-gated
 * property picker or straight to the default properties. checkStoragePermission then picks a
 * route: on Android Q or later the user grants a folder and exportWithUri creates a document
 * there; earlier, the write-storage permission is requested and startFileExport writes to a fixed
 * export file. Both routes build the text with buildText on an RxJava IO thread behind a progress
 * HUD, then on the main thread show a success dialog or record the error with Crashlytics. An
 * empty id list exports every memory.
 */
package app.export;

import kotlin.Unit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.dialog.ThemedAlertBuilder;

import app.base.BaseBindingActivity;
import app.base.StorageAuthActivity;

import app.util.AppFiles;
import app.util.AppUiHelper;
import app.util.DateHelper;
import app.util.ProgressHuds;

import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;

import app.data.SettingsProvider;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own; all work goes through the shared Companion instance.
 */
public final class TxtExporter {
    /**
     * Single shared instance through which callers reach showTxtExportConfirm.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        // Applies the default arguments whose bits are set in mask
        public static void showTxtExportConfirm$default(Companion companion, Context context, List<Long> memoryIds,
                boolean askProperties, int mask, Object marker) {
            // Bit 2 swaps memoryIds for an empty list, which buildText treats as all memories; bit
            // 4 turns askProperties off. Example: mask 6 exports every memory with the default
            // properties.
            companion.showTxtExportConfirm(context, (mask & 2) != 0 ? new ArrayList<>() : memoryIds,
                    (mask & 4) != 0 ? false : askProperties);
        }

        /**
         * Asks for confirmation first; on yes, askProperties decides whether the user picks
         * properties or the defaults go straight to the permission check.
         */
        public final void showTxtExportConfirm(Context context, List<Long> memoryIds, boolean askProperties) {
            ThemedAlertBuilder builder = new ThemedAlertBuilder(context);
            builder.setMessage(context.getString(R.string.export_txt_confirmation));
            builder.setPositiveButton(R.string.yes, (dialog, which) -> {
                dialog.dismiss();
                if (askProperties) {
                    showPropertyDialog(context, memoryIds);
                } else {
                    checkStoragePermission(context, memoryIds, defaultProperties());
                }
            });
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
            builder.show();
        }

        /**
         * Returns a fresh array on each call, because showPropertyDialog mutates it. The 14 flags
         * map by index to buildText's switches: date-time, category, moods, location, weather,
         * tags, title and text are on; timestamp, date, time, category color, latitude and
         * longitude are off. The property dialog indexes this same array by item position, so its
         * items must follow the same order.
         */
        private final boolean[] defaultProperties() {
            return new boolean[]{true, false, false, false, true, false, true, true, false, false, true, true, true,
                    true};
        }

        /**
         * Concatenates one block per memory: each enabled property on its own "label: value" line
         * followed by a blank line, then a separator. The loading subscriptions are added to the
         * caller's disposable, so they are tracked together with the export itself.
         */
        private final String buildText(Context context, List<Long> memoryIds, boolean[] properties,
                SettingsProvider d, io.reactivex.disposables.CompositeDisposable disposable, KProgressHUD progress) {
            StringBuilder s = new StringBuilder();

            // The one-element array lets the subscribe lambdas replace the list, since Java
            // lambdas can only capture effectively final locals; it starts as an empty list so the
            // loop always has something to iterate.
            @SuppressWarnings("unchecked")
            List<MemoryItem>[] memories = new List[]{new ArrayList<MemoryItem>()};
            // An empty id list selects every memory, which matches the mask default in
            // showTxtExportConfirm$default.
            if (memoryIds.isEmpty()) {
                disposable.add(d.loadAllMemories().subscribe(it -> memories[0] = it));
            } else {
                disposable.add(d.getMemoriesByIds(memoryIds).subscribe(it -> memories[0] = it));
            }

            // These indices must match defaultProperties and the item order of the multi-choice
            // dialog.
            boolean showDateTime = properties[0];
            boolean showTimestamp = properties[1];
            boolean showDate = properties[2];
            boolean showTime = properties[3];
            boolean showCategory = properties[4];
            boolean showCategoryColor = properties[5];
            boolean showMoods = properties[6];
            boolean showLocation = properties[7];
            boolean showLatitude = properties[8];
            boolean showLongitude = properties[9];
            boolean showWeather = properties[10];
            boolean showTags = properties[11];
            boolean showTitle = properties[12];
            boolean showText = properties[13];

            // Labels are resolved once, outside the loop, and reused as prefixes for every memory.
            String dateTime = context.getString(R.string.date_time);
            String timestamp = context.getString(R.string.timestamp);
            String date = context.getString(R.string.date);
            String time = context.getString(R.string.time);
            String category = context.getString(R.string.category);
            String categoryColor = context.getString(R.string.category_color);
            String moods = context.getString(R.string.moods);
            String location = context.getString(R.string.location);
            String latitude = context.getString(R.string.latitude);
            String longitude = context.getString(R.string.longitude);
            String weather = context.getString(R.string.weather);
            String tags = context.getString(R.string.tags);
            String title = context.getString(R.string.title);
            String text = context.getString(R.string.text);

            int index = 0;
            for (MemoryItem mi : memories[0]) {
                index++;
                // Passes the 1-based position and the total to the index_count format, e.g. 3 and
                // 10 for the third of ten memories.
                ProgressHuds.Companion.showMessageOnUi(context, progress, context.getString(R.string.exporting), String.format(
                                context.getString(R.string.index_count),
                                index,
                                memories[0].size()
                        ));

                // Date and time both come from the same created timestamp; the timestamp line
                // prints that raw value instead.
                String createdDate = DateHelper.instance.formatDate(mi.getCreatedDate());
                String createdTime = DateHelper.instance.formatTime(mi.getCreatedDate());

                // Date and time are joined by two spaces, and every property line is followed by a
                // blank line.
                if (showDateTime) s.append(dateTime + ": " + createdDate + "  " + createdTime + "\n\n");
                if (showTimestamp) s.append(timestamp + ": " + mi.getCreatedDate() + "\n\n");
                if (showDate) s.append(date + ": " + createdDate + "\n\n");
                if (showTime) s.append(time + ": " + createdTime + "\n\n");
                // Category lines appear only when the category id is positive, so memories without
                // a category skip both even when selected; a null color is skipped as well.
                if (mi.getCategoryId() > 0L) {
                    if (showCategoryColor && mi.getCategoryColor() != null) {
                        s.append(categoryColor + ": " + mi.getCategoryColor() + "\n\n");
                    }
                    if (showCategory) s.append(category + ": " + mi.getCategoryName() + "\n\n");
                }
                if (showMoods) s.append(moods + ": " + mi.getMoodName() + "\n\n");
                // Location, latitude and longitude are all omitted when no location is available,
                // whatever the flags say.
                if (mi.isLocationAvailable()) {
                    if (showLocation) s.append(location + ": " + mi.getLocationMetadata() + "\n\n");
                    if (showLatitude) s.append(latitude + ": " + mi.getLatitude() + "\n\n");
                    if (showLongitude) s.append(longitude + ": " + mi.getLongitude() + "\n\n");
                }
                if (showWeather && mi.isWeatherAvailable()) {
                    s.append(weather + ": " + mi.getWeatherMetadata() + "\n\n");
                }
                // A null tag string produces no line even when tags are selected.
                if (showTags && mi.getTagString() != null) s.append(tags + ": " + mi.getTagString() + "\n\n");
                // A memory without a title gets no title line.
                if (showTitle && mi.getTitle() != null && !mi.getTitle().trim().isEmpty()) {
                    // The printed title goes through removeNullStrings and then trim, so it can
                    // differ from the raw value tested above.
                    String memoryTitle = mi.getTitle();
                    String cleanedTitle = null;
                    if (memoryTitle != null) {
                        String withoutNulls = CommonExtensionsKt.removeNullStrings(memoryTitle);
                        if (withoutNulls != null) {
                            cleanedTitle = StringsKt.trim(withoutNulls).toString();
                        }
                    }
                    s.append(title + ": " + cleanedTitle + "\n\n");
                }
                // Unlike the title, the text line is written whenever it is selected, even for an
                // empty text.
                if (showText) {
                    String memoryText = mi.getText();
                    String cleanedText = null;
                    if (memoryText != null) {
                        // Image embeds written as ![](...) are stripped before trimming, as in
                        // MemorySummary, so only the written text is exported.
                        String mediaRemovedText = new Regex("!\\[]\\(([A-Za-z0-9<u><b><font color='red'></font></b></u>]+\\.[A-Za-z<u><b><font color='red'></font></b></u>]+)\\)")
                                .replace(memoryText, "");
                        if (mediaRemovedText != null) {
                            cleanedText = StringsKt.trim(mediaRemovedText).toString();
                        }
                    }
                    s.append(text + ": " + cleanedText + "\n\n");
                }
                // A line of equals signs, padded with blank lines, separates one memory's block
                // from the next.
                s.append("\n\n==============================\n\n\n");
            }

            return s.toString();
        }

        /**
         * Users without premium still get a toast and can tick items, but pressing OK opens the
         * premium-feature dialog instead of exporting.
         */
        private final void showPropertyDialog(Context context, List<Long> memoryIds) {
            boolean isPremium = ContextKt.getAppComponent(context).hasPremiumFeature(SettingKey.TEXT_EXPORT_PROPERTIES);
            if (!isPremium) {
                ContextKt.showLongToast(context, R.string.premium_feature_only);
            }
            ThemedAlertBuilder builder = new ThemedAlertBuilder(context);
            builder.setTitle(R.string.select_properties);
            // The dialog starts with the defaults checked, and the listener writes each toggle
            // back into the same array that OK passes on.
            boolean[] properties = this.defaultProperties();
            builder.setMultiChoiceItems(R.array.text_export_properties, properties,
                    (dialog, which, isChecked) -> properties[which] = isChecked);

            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                if (isPremium) {
                    checkStoragePermission(context, memoryIds, properties);
                } else {
                    new PremiumFeatureDialog(context, SettingKey.TEXT_EXPORT_PROPERTIES).show();
                }
            });
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

            builder.show();
        }

        /**
         * On Android Q and later no runtime permission is requested and the user picks a folder
         * instead. Earlier versions request WRITE_EXTERNAL_STORAGE through Dexter, so context must
         * be an Activity here or the cast throws.
         */
        private final void checkStoragePermission(Context context, List<Long> memoryIds, boolean[] properties) {
            if (CommonExtensionsKt.isAndroidQOrLater()) {
                requestFileExport(context, memoryIds, properties);
            } else {
                Dexter.withActivity((Activity) context)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // Only a permanent denial shows the rationale; a plain denial does
                                // nothing, so the user can try the export again.
                                if (response.isPermanentlyDenied()) {
                                    AppUiHelper.showPermissionRationale((Activity) context, 2);
                                }
                            }

                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                startFileExport(context, memoryIds, properties);
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                    PermissionToken token) {
                                // Continues straight to the system prompt without showing a custom
                                // rationale first.
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        }

        private final void requestFileExport(Context context, List<Long> memoryIds, boolean[] properties) {
            // Nothing to export when no property is selected
            int selectedPropertyCount = 0;
            for (boolean property : properties) {
                if (property) {
                    selectedPropertyCount++;
                }
            }
            // Example: with all 14 flags unchecked the count is 0 and the method returns without
            // asking for a folder.
            if (selectedPropertyCount <= 0) return;

            Activity activity = ContextKt.getActivity(context);
            // A folder is requested only when the context resolves to a BaseBindingActivity; any
            // other context ends the export here without a message.
            if (activity != null && activity instanceof BaseBindingActivity) {
                ((StorageAuthActivity) activity).requestStorageScope(uri -> {
                    // Runs once the user grants a folder; returning Unit satisfies the Kotlin
                    // callback type.
                    this.exportWithUri(context, memoryIds, properties, (Uri) uri);
                    return Unit.INSTANCE;
                }, null, true, null);
            }
        }

        private final void exportWithUri(Context context, List<Long> memoryIds, boolean[] properties, Uri uri) {
            // The progress HUD is shown before the background work starts and is hidden when it
            // ends.
            KProgressHUD progress = ProgressHuds.Companion.createSpinnerWithMessage(context, context.getString(R.string.exporting_memories), false);
            // This disposable is handed to buildText, which adds its memory-loading subscriptions
            // to it alongside the export.
            io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
            // The app component both answers premium checks and loads the memories that buildText
            // formats.
            SettingsProvider d = ContextKt.getAppComponent(context);

            // Building and writing both happen inside the callable, so any exception there is
            // printed and passed on to the error handler.
            disposable.add(
                    io.reactivex.Observable.fromCallable(() -> {
                        try {
                            String text = buildText(context, memoryIds, properties, d, disposable, progress);
                            // The granted tree URI is the parent folder; a new text document named
                            // by textFileName is created inside it.
                            androidx.documentfile.provider.DocumentFile rootDocFile = androidx.documentfile.provider.DocumentFile.fromTreeUri(context, uri);
                            androidx.documentfile.provider.DocumentFile docFile = rootDocFile.createFile("text/*", AppFiles.helper.textFileName());
                            // try-with-resources closes the stream even when the write throws; the
                            // text is written as UTF-8 bytes.
                            try (OutputStream outputStream = context.getContentResolver().openOutputStream(docFile.getUri())) {
                                outputStream.write(text.getBytes(StandardCharsets.UTF_8));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw e;
                        }
                        return Unit.INSTANCE;
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            unit -> {
                                // Both callbacks run on the main thread because of observeOn, so
                                // dismissing the HUD and showing dialogs is done there.
                                progress.dismiss();
                                AppUiHelper.showMessageDialog(
                                        context,
                                        context.getString(R.string.successfully_saved)
                                );
                            },
                            error -> {
                                // Hides the progress HUD, then reports the error and prints it.
                                progress.dismiss();
                                com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(com.google.firebase.ktx.Firebase.INSTANCE).recordException(error);
                                error.printStackTrace();
                            }
                    )
            );
        }

        /**
         * Route used before Android Q: same threading as exportWithUri, but it writes to the file
         * given by textExportFile and reports that path on success.
         */
        private final void startFileExport(Context context, List<Long> memoryIds, boolean[] properties) {
            KProgressHUD progress = ProgressHuds.Companion.createSpinnerWithMessage(context, context.getString(R.string.exporting_memories), false);
            io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
            SettingsProvider d = ContextKt.getAppComponent(context);

            disposable.add(io.reactivex.Observable.fromCallable(() -> writeTextFile(context, memoryIds, properties, d, disposable, progress))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(f -> this.onFileSaved(progress, context, f), error -> {
                        progress.dismiss();
                        this.onFileSaveError(error);
                    })
            );
        }

        private final File writeTextFile(Context context, List<Long> memoryIds, boolean[] properties,
                SettingsProvider d, io.reactivex.disposables.CompositeDisposable disposable, KProgressHUD progress) {
            // The target path is taken before building, and the File is returned once writing
            // succeeded.
            File f = AppFiles.helper.textExportFile();
            try {
                String text = buildText(context, memoryIds, properties, d, disposable, progress);
                // writeText replaces any earlier content at the same path rather than appending to
                // it.
                kotlin.io.FilesKt.writeText(f, text, kotlin.text.Charsets.UTF_8);
            } catch (Exception e) {
                // Exceptions are printed and rethrown, so the caller reports the error instead of
                // showing the path.
                e.printStackTrace();
                // Wrapping in RuntimeException lets a checked exception leave this method, which
                // has no throws clause.
                throw new RuntimeException(e);
            }
            return f;
        }

        /**
         * Fills the saved_successfully format with the written file's path, so the user sees where
         * the export went.
         */
        private final void onFileSaved(KProgressHUD progress, Context context, File f) {
            progress.dismiss();
            AppUiHelper.showMessageDialog(
                    context,
                    String.format(context.getString(R.string.saved_successfully), f.getPath())
            );
        }

        /**
         * Records the failure with Crashlytics and prints it; the user gets no message about it.
         */
        private final void onFileSaveError(Throwable error) {
            com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(com.google.firebase.ktx.Firebase.INSTANCE).recordException(error);
            error.printStackTrace();
        }
    }
}
