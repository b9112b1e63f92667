/*
 * Drives the font screen: lists the files in the app's fonts directory, imports fonts from a
 * picked archive, and clears the reader and editor font settings. Import happens in two stages.
 * importFontFromUri saves the picked content into a temporary directory, unzips it there and
 * reports the font files it finds to the view. importFonts then copies the selected ones into the
 * fonts directory and deletes the temporary directory. Each background job goes through
 * applySchedulers, is added to the base class's composite disposable and reports back through the
 * FontView payload. loadFonts runs after every importFonts attempt, so the list matches what is on
 * disk.
 */
package app.font;

import android.content.Context;
import android.net.Uri;

import app.data.SettingsProvider;

import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.ext.FileUtilsKt;

import app.base.BaseViewModel;

import app.rx.SchedulerProvider;

import app.util.ProgressHuds;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.Observable;

import kotlin.io.FilesKt;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.sequences.SequencesKt;

import net.lingala.zip4j.ZipFile;

public final class FontPresenter extends BaseViewModel<FontView> {
    private final SettingsProvider dataManager;

    /**
     * True when either the reader or the editor font path is set.
     */
    public final boolean hasCustomFont() {
        return this.dataManager.getReaderFontPath() != null || this.dataManager.getEditorFontPath() != null;
    }

    /**
     * tempFiles and flags are parallel lists: flags.get(i) decides whether tempFiles.get(i) is
     * copied. flags must be at least as long as tempFiles, or the loop throws
     * IndexOutOfBoundsException.
     */
    public final void importFonts(Context context, List<? extends File> tempFiles, List<Boolean> flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tempFiles, "tempFiles");
        Intrinsics.checkNotNullParameter(flags, "flags");
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        Observable<Boolean> source = Observable.fromCallable(new Callable<Boolean>() {
            public final Boolean call() throws IOException {
                int index = 0;
                boolean failed = false;

                // Copy only the files whose flag at the same position is set
                for (Iterator<? extends File> iterator = tempFiles.iterator(); iterator.hasNext(); ++index) {
                    File file = iterator.next();
                    if (flags.get(index)) {
                        try {
                            // Because overwrite is false, copyTo throws when a file with the same
                            // name already exists in the fonts directory. 8192 is the copy buffer
                            // size.
                            FilesKt.copyTo(file, new File(FileUtilsKt.getFontsDirPath() + "/" + file.getName()), false, 8192);
                        } catch (Exception e) {
                            e.printStackTrace();
                            failed = true;
                        }
                    }
                }

                // The temp directory is deleted before the failure check, so it is removed even
                // when a copy failed. The value returned says whether the deletion fully
                // succeeded.
                boolean deleted = FilesKt.deleteRecursively(ContextKt.getTempDirectory(context));
                if (failed) {
                    throw new IOException("Font copy failed");
                }
                return deleted;
            }
        });
        Intrinsics.checkNotNullExpressionValue(source, "fromCallable {\n         \u2026ively()\n                }");
        // Both outcomes reload the list, so fonts copied before a failure still appear. On error
        // the import error is shown as well. The deletion result is not used.
        compositeDisposable.add(CommonExtensionsKt.applySchedulers(source).subscribe(deleted -> this.loadFonts(), error -> {
            error.printStackTrace();
            this.loadFonts();
            this.getPayload().showImportError();
        }));
    }

    public final void loadFonts() {
        // The spinner appears before the disk read and is dismissed on success and on error alike.
        KProgressHUD progress = ProgressHuds.Companion.createSpinner(this.getPayload().getContext(), true);
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        Observable<List<File>> source = Observable.fromCallable(new Callable<List<File>>() {
            public final List<File> call() {
                // listFiles returns null when the fonts path is not a readable directory. That
                // case, like any null step below, ends in an empty list.
                File[] files = new File(FileUtilsKt.getFontsDirPath()).listFiles();
                if (files != null) {
                    List<File> fileList = ArraysKt.toList(files);
                    if (fileList != null) {
                        // Sorted in File's natural order, which compares path strings; on
                        // case-sensitive systems /fonts/B.ttf comes before /fonts/a.ttf.
                        List<File> sorted = CollectionsKt.sorted(fileList);
                        if (sorted != null) {
                            return sorted;
                        }
                    }
                }

                return CollectionsKt.emptyList();
            }
        });
        Intrinsics.checkNotNullExpressionValue(source, "fromCallable {\n         \u2026istOf()\n                }");
        compositeDisposable.add(CommonExtensionsKt.applySchedulers(source).subscribe(fonts -> {
            progress.dismiss();
            FontPresenter.this.getPayload().showFonts(fonts);
        }, error -> {
            progress.dismiss();
            FontPresenter.this.getPayload().showFonts(CollectionsKt.emptyList());
        }));
    }

    public final void onPickFontClicked() {
        this.getPayload().openFilePicker();
    }

    public final void onFolderClicked() {
        this.getPayload().openFolder();
    }

    public final void importFontFromUri(Context context, Uri uri, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(name, "name");
        KProgressHUD progress = ProgressHuds.Companion.createSpinner(this.getPayload().getContext(), true);
        // Held in a Ref so the callable can replace the directory and the success handler still
        // sees the replacement.
        Ref.ObjectRef<File> tempFiles = new Ref.ObjectRef<>();
        tempFiles.element = ContextKt.getTempDirectory(context);
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        Observable<List<File>> source = Observable.fromCallable(new Callable<List<File>>() {
            public final List<File> call() throws IOException {
                // Leftovers from an earlier import are removed first. The directory is then
                // fetched again, so later steps work on a fresh one.
                FilesKt.deleteRecursively((File)tempFiles.element);
                tempFiles.element = ContextKt.getTempDirectory(context);
                InputStream stream = context.getContentResolver().openInputStream(uri);
                // The picked content is saved under the given name inside the temp directory.
                File f = new File(((File)tempFiles.element).getAbsolutePath() + '/' + name);
                // openInputStream may return null, and in that case nothing is written here.
                if (stream != null) {
                    String path = f.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "f.path");
                    CommonExtensionsKt.copyToFile(stream, path);
                }

                // Extract the archive, then keep only visible .otf/.ttf files
                new ZipFile(f.getPath()).extractAll(((File)tempFiles.element).getAbsolutePath());
                // walk descends into nested folders, so fonts in subfolders of the archive are
                // found. The suffix test ignores case, so Roboto-Bold.TTF passes.
                return SequencesKt.toList(SequencesKt.filter(SequencesKt.filter(FilesKt.walk((File)tempFiles.element, kotlin.io.FileWalkDirection.TOP_DOWN), FontFileFilter.INSTANCE), VisibleFileFilter.INSTANCE));
            }
        });
        Intrinsics.checkNotNullExpressionValue(source, "fromCallable {\n         \u2026oList()\n                }");
        compositeDisposable.add(CommonExtensionsKt.applySchedulers(source).subscribe(fonts -> {
            progress.dismiss();
            boolean isEmpty;
            // A null or empty result shows the empty state instead of a list to choose from.
            if (fonts != null && !fonts.isEmpty()) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty) {
                File directory = (File)tempFiles.element;
                Intrinsics.checkNotNullExpressionValue(fonts, "it");
                // The temp directory is handed to the view together with the fonts found under it.
                FontPresenter.this.getPayload().showImportedFonts(directory, fonts);
            } else {
                FontPresenter.this.getPayload().showEmptyState();
            }

        }, error -> {
            progress.dismiss();
            error.printStackTrace();
            FontPresenter.this.getPayload().showImportError();
        }));
    }

    /**
     * Sets both font paths to null. An adapter built or updated after this shows no status icons.
     */
    public final void resetFont() {
        this.dataManager.setReaderFontPath((String)null);
        this.dataManager.setEditorFontPath((String)null);
    }

    public FontPresenter(SettingsProvider d, SchedulerProvider schedulerProvider) {
        super(d, schedulerProvider);
        Intrinsics.checkNotNullParameter(d, "d");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.dataManager = d;
    }

    /**
     * Predicate for walk results that keeps entries File.isHidden reports as not hidden; on
     * Unix-like systems this drops names that start with a dot.
     */
    static final class VisibleFileFilter extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function1<File, Boolean> {
        public static final FontPresenter.VisibleFileFilter INSTANCE = new FontPresenter.VisibleFileFilter();

        VisibleFileFilter() {
            super(1);
        }

        @Override
        public final Boolean invoke(File it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return !it.isHidden();
        }
    }

    /**
     * Predicate that is true when the name ends with .otf or .ttf in any case. For example a.OTF
     * passes, while a.woff and a.ttf.zip fail.
     */
    static final class FontFileFilter extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function1<File, Boolean> {
        public static final FontPresenter.FontFileFilter INSTANCE = new FontPresenter.FontFileFilter();

        FontFileFilter() {
            super(1);
        }

        @Override
        public final Boolean invoke(File it) {
            Intrinsics.checkNotNullParameter(it, "it");
            String fileName = it.getName();
            Intrinsics.checkNotNullExpressionValue(fileName, "it.name");
            boolean matches;
            if (!kotlin.text.StringsKt.endsWith(fileName, ".otf", true)) {
                fileName = it.getName();
                Intrinsics.checkNotNullExpressionValue(fileName, "it.name");
                if (!kotlin.text.StringsKt.endsWith(fileName, ".ttf", true)) {
                    matches = false;
                    return matches;
                }
            }

            matches = true;
            return matches;
        }
    }
}
