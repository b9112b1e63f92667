/*
 * Copies local image or audio files into a folder the user picks through the Storage Access
 * Framework. pickUriAndSave asks the host activity for a storage scope. It passes a
 * SaveToUriCallback, which receives the picked tree Uri and calls startImageSave or
 * startAudioSave. Each save runs a write method on an RxJava io thread, creating one new document
 * per file. It then shows a success or failure dialog on the main thread.
 */
package app.export;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import app.base.BaseBindingActivity;
import app.base.StorageAuthActivity;
import app.ext.ContextKt;
import app.util.AppUiHelper;

import com.ixnetro.memorize.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class MediaFileSaver {

    /**
     * Single shared instance; every static entry point forwards through it.
     */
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
         * Static entry point that takes the companion explicitly; SaveToUriCallback uses it for
         * request code 2.
         */
        public static final void startAudioSave(Companion companion, Activity activity, List list, Uri uri) {
            companion.saveAudioFiles(activity, list, uri);
        }

        public static final void startImageSave(Companion companion, Activity activity, List list, Uri uri,
                kotlin.jvm.functions.Function0 onSaveSuccess) {
            companion.saveImageFiles(activity, list, uri, onSaveSuccess);
        }

        /**
         * Wraps writeAudioFiles in fromCallable so the copying runs on Schedulers.io() and the
         * result is observed on the main thread. Any exception thrown while copying ends the whole
         * batch at the error handler. Documents already written for earlier files remain. The
         * CompositeDisposable lives only inside this call.
         */
        private final void saveAudioFiles(Activity context, List<? extends File> files, Uri uri) {
            io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
            disposable.add(io.reactivex.Observable.fromCallable(()
                            -> writeAudioFiles(files, context, uri))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(inputs
                                    -> onAudioSaved(context, inputs),
                                    error
                                            -> onAudioSaveError(context, error)));
        }

        /**
         * Same pipeline as saveAudioFiles, but for images; onSaveSuccess is forwarded so it can
         * run after the success dialog.
         */
        private final void saveImageFiles(Activity context, List<? extends File> files, Uri uri,
                kotlin.jvm.functions.Function0<Unit> onSaveSuccess) {
            io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
            disposable.add(io.reactivex.Observable.fromCallable(() -> writeImageFiles(files, context, uri))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(inputs -> onImageSaved(context, onSaveSuccess, inputs),
                            error -> onImageSaveError(context, error)));
        }

        /**
         * Does nothing unless the context resolves to an activity that is a BaseBindingActivity.
         * Otherwise the chosen Uri later reaches SaveToUriCallback, which picks images for
         * requestCode 1 and audio for 2.
         */
        public final void pickUriAndSave(Context context, List<? extends File> files, int requestCode,
                kotlin.jvm.functions.Function0<Unit> message) {
            Activity activity = ContextKt.getActivity(context);
            if (activity != null && activity instanceof BaseBindingActivity) {
                ((StorageAuthActivity) activity).requestStorageScope(
                        new SaveToUriCallback(requestCode, activity, files, message), null, false, null);
            }
        }

        private static final Unit writeAudioFiles(List $files, Activity $context, Uri $uri) throws IOException {
            File file;
            StringBuilder fileName;
            nextFile:
            for (Object o : $files) {
                file = (File) o;
                fileName = new StringBuilder();
                fileName.append("AUDIO_MEMORIZE_");
                // The name is the prefix, the current milliseconds and the file's extension; for
                // example, a.mp3 at 1234567890123 gives AUDIO_MEMORIZE_1234567890123.mp3. A file
                // without a dot gets an empty extension, so its name ends with a bare '.'.
                fileName.append(System.currentTimeMillis());
                fileName.append('.');
                fileName.append(kotlin.io.FilesKt.getExtension(file));

                androidx.documentfile.provider.DocumentFile directory = androidx.documentfile.provider.DocumentFile.fromTreeUri($context, $uri);
                androidx.documentfile.provider.DocumentFile tree = null;
                if (directory != null) {
                    tree = directory.createFile("audio/*", fileName.toString());
                }

                // Try-with-resources closes both streams for each file, including when read or
                // write throws.
                try (OutputStream out = $context.getContentResolver().openOutputStream(tree.getUri());
                        FileInputStream inStream = new FileInputStream(file)) {
                // Copies in 4096-byte chunks. For a 5000-byte file, reads return 4096, then 904,
                // then -1, and only the bytes each read reports are written.
                byte[] buffer = new byte[4096];

                while (true) {
                    while (true) {
                        int bytesRead;
                        do {
                            // At end of input the output is closed and the labelled continue moves
                            // to the next file. Leaving the try block closes the output a second
                            // time, which has no effect on an already closed Closeable.
                            if ((bytesRead = inStream.read(buffer)) == -1) {
                                if (out != null) {
                                    out.close();
                                }
                                continue nextFile;
                            }
                        } while (out == null);

                        out.write(buffer, 0, bytesRead);
                    }
                }
                }
                // would throw IOException if input stream could not be copied
            }

            // fromCallable needs a non-null value to emit, so Unit stands in as the single success
            // item.
            return Unit.INSTANCE;
        }

        private static final void onAudioSaved(Activity $context, Unit it) {
            String message = $context.getString(R.string.successfully_saved);
            AppUiHelper.showMessageDialog($context, message);
        }

        /**
         * Every failure, whatever its cause, is logged and reported with the same "action not
         * supported" message.
         */
        private static final void onAudioSaveError(Activity $context, Throwable error) {
            error.printStackTrace();
            String message = $context.getString(R.string.action_not_supported);
            AppUiHelper.showMessageDialog($context, message);
        }

        /**
         * The success dialog is shown first, then the optional callback runs on the main thread.
         */
        private static final void onImageSaved(Activity $context, kotlin.jvm.functions.Function0 $onSaveSuccess, Unit it) {
            String message = $context.getString(R.string.successfully_saved);
            AppUiHelper.showMessageDialog($context, message);
            if ($onSaveSuccess != null) {
                $onSaveSuccess.invoke();
            }

        }

        private static final void onImageSaveError(Activity $context, Throwable error) {
            error.printStackTrace();
            String message = $context.getString(R.string.action_not_supported);
            AppUiHelper.showMessageDialog($context, message);
        }

        private static final Unit writeImageFiles(List $files, Activity $context, Uri $uri) throws IOException {
            File file;
            StringBuilder fileName;
            nextFile:
            for (Object o : $files) {
                file = (File) o;
                fileName = new StringBuilder();
                fileName.append("IMG_MEMORIZE_");
                fileName.append(System.currentTimeMillis());
                fileName.append('.');
                fileName.append(kotlin.io.FilesKt.getExtension(file));
                androidx.documentfile.provider.DocumentFile directory = androidx.documentfile.provider.DocumentFile.fromTreeUri($context, $uri);
                androidx.documentfile.provider.DocumentFile tree = null;
                if (directory != null) {
                    tree = directory.createFile("image/*", fileName.toString());
                }

                try (OutputStream out = $context.getContentResolver().openOutputStream(tree.getUri());
                        FileInputStream inStream = new FileInputStream(file)) {
                byte[] buffer = new byte[4096];

                while (true) {
                    int bytesRead;
                    do {
                        if ((bytesRead = inStream.read(buffer)) == -1) {
                            if (out != null) {
                                out.close();
                            }
                            continue nextFile;
                        }
                    } while (out == null);

                    out.write(buffer, 0, bytesRead);
                }
                }
                // would throw IOException if input stream could not be copied
            }

            return Unit.INSTANCE;
        }
    }
}
