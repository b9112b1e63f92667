/*
 * Copies finished image or audio files into the device's public Pictures or Music folder and shows
 * the result in a message dialog. The static Saver instance is the single entry point. saveFile
 * wraps one file into a list, and saveFiles either hands the work to MediaFileSaver on Android Q
 * and later or first asks for write-storage permission through Dexter. When permission is granted,
 * mType picks the picture path (1) or the audio path (2). Each path copies on the RxJava io
 * scheduler and reports on the main thread.
 */
package app.export;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import app.ext.CommonExtensionsKt;
import app.util.AppUiHelper;

import com.ixnetro.memorize.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FileSaver {

    public static final Saver saver = new Saver(null);

    public static final class Saver {

        private Saver() {
        }

        public /* synthetic */ Saver(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Write {@param files}s to Music directory on sdcard
         *
         * @param mContext {@link Context} instance
         * @param files    List of files to be saved
         */
        private void saveAudioInternal(
                final Context mContext,
                final List<? extends File> files
        ) {
            io.reactivex.disposables.CompositeDisposable comps = new io.reactivex.disposables.CompositeDisposable();
            // The copy runs on a background thread. On success the dialog shows the returned path;
            // any exception from the copy lands in onAudioSaveFailed instead.
            comps.add(io.reactivex.Observable.fromCallable(() -> copyAudioToMusic(files))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(audioPath -> onAudioSavedMessage(mContext, audioPath),
                            error -> onAudioSaveFailed(mContext, error)));
        }

        private static final String copyAudioToMusic(List<? extends File> files) throws FileNotFoundException {
            File dest = null;
            String destPath = "";
            long stamp = 0L;
            for (File p : files) {
                File destDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
                // The stamp rises by at least one per file, so files in one batch get distinct
                // names even when the clock does not move. Two files copied within the same
                // millisecond 1000 become AUDIO_MEMORIZE_1000 and AUDIO_MEMORIZE_1001.
                stamp = Math.max(System.currentTimeMillis(), stamp + 1);
                dest = new File(destDirectory,
                        "AUDIO_MEMORIZE_" + stamp + "." + FilesKt.getExtension(p));
                // Passing true overwrites any existing file of the same name.
                FilesKt.copyTo(p, dest, true, 8192);
                String path = dest.getPath();
                destPath = path;
            }
            // Returns the path of the last file copied, or "" for an empty list; in that case the
            // success message still appears with an empty path.
            return destPath;
        }

        private static final void onAudioSavedMessage(Context mContext, String audioPath) {
            String format = mContext.getString(R.string.saved_successfully);
            // The localized message is used as a format string that takes the saved path as its
            // only argument.
            String format2 = String.format(format, Arrays.copyOf(new Object[]{audioPath}, 1));
            AppUiHelper.showMessageDialog(mContext, format2);
        }

        private static final void onAudioSaveFailed(Context mContext, Throwable error) {
            // Any copy failure, whatever its cause, is shown as the same "action not supported"
            // message.
            error.printStackTrace();
            String string = mContext.getString(R.string.action_not_supported);
            AppUiHelper.showMessageDialog(mContext, string);
        }

        /**
         * Write {@param files}s to Pictures directory on sdcard
         *
         * @param mContext {@link Context} instance
         * @param files    List of files to be saved
         */
        private void savePicturesInternal(
                final Context mContext,
                final List<? extends File> files,
                final Function0<Unit> doCallback
        ) {
            io.reactivex.disposables.CompositeDisposable comps = new io.reactivex.disposables.CompositeDisposable();
            comps.add(io.reactivex.Observable.fromCallable(() -> copyPictureToPictures(files))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(audioPath -> onPictureSavedMessage(mContext, doCallback, audioPath),
                            error -> onPictureSaveFailed(mContext, error)));
        }

        private static final String copyPictureToPictures(List<? extends File> files) throws FileNotFoundException {
            File dest = null;
            String destPath = "";
            long stamp = 0L;
            for (File p : files) {
                File destDirectory2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // Uses the same increasing stamp as the audio copy, so names within one batch
                // never collide.
                stamp = Math.max(System.currentTimeMillis(), stamp + 1);
                dest = new File(destDirectory2,
                        "IMG_MEMORIZE_" + stamp + "." + FilesKt.getExtension(p));
                FilesKt.copyTo(p, dest, true, 8192);
                String path = dest.getPath();
                destPath = path;
            }
            return destPath;
        }

        private static final void onPictureSavedMessage(Context mContext, Function0<Unit> callback, String audioPath) {
            String format = mContext.getString(R.string.saved_successfully);
            String format2 = String.format(format, Arrays.copyOf(new Object[]{audioPath}, 1));
            AppUiHelper.showMessageDialog(mContext, format2);
            // The callback runs only after a successful copy and after the message dialog is
            // shown; failures never invoke it.
            if (callback != null) {
                callback.invoke();
            }
        }

        private static final void onPictureSaveFailed(Context mContext, Throwable error) {
            error.printStackTrace();
            String string = mContext.getString(R.string.action_not_supported);
            AppUiHelper.showMessageDialog(mContext, string);
        }

        /**
         * Write a single {@param file} to Music or Pictures directory on sdcard
         *
         * @param mContext {@link Context} instance
         * @param file     File to be saved
         * @param mType    1 for images,
         *                 2 for audio
         */
        public final void saveFile(Context mContext, File file, int mType) {
            // A single file goes through the batch path with no callback.
            List<? extends File> t = CollectionsKt.listOf(file);
            saveFiles(mContext, t, mType, null);
        }

        /**
         * Write list of {@param files} that belongs to one category to relevant directory on sdcard
         *
         * @param mContext {@link Context} instance
         * @param files    List of files to be saved
         * @param mType    1 for images,
         *                 2 for audio
         * @param doCallback    Function invoked after images are saved successfully, may be null.
         */
        public final void saveFiles(
                Context mContext,
                List<? extends File> files,
                int mType,
                Function0<Unit> doCallback
        ) {
            // On Android Q and later this delegates entirely, and no storage permission is
            // requested here.
            if (CommonExtensionsKt.isAndroidQOrLater()) {
                MediaFileSaver.companion.pickUriAndSave(
                        mContext, files, mType, doCallback
                );
                return;
            }
            // mContext must be an Activity here, because Dexter and the permission rationale both
            // receive it through a cast.
            Dexter.withActivity((Activity) mContext)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse res) {
                            // A permanent denial goes to the rationale screen with code 2, because
                            // the system will no longer show the request. Any other denial only
                            // explains why storage access is needed.
                            if (res.isPermanentlyDenied()) {
                                AppUiHelper
                                        .showPermissionRationale((Activity) mContext, 2);
                            } else {
                                AppUiHelper
                                        .showMessageDialog(
                                                mContext,
                                                mContext.getString(R.string.storage_rationale_message)
                                        );
                            }
                        }

                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse res) {
                            // Any type other than 1 or 2 is ignored silently after permission is
                            // granted. The audio path takes no callback, so doCallback only ever
                            // runs for pictures.
                            switch (mType) {
                                case 1:
                                    saver.savePicturesInternal(
                                            mContext,
                                            files, doCallback
                                    );
                                    break;
                                case 2:
                                    saver.saveAudioInternal(mContext, files);
                                    break;
                                default:
                                    break;
                            }

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest req, PermissionToken token) {
                            // The request continues straight away without showing the user a
                            // rationale first.
                            if (token != null) {
                                token.continuePermissionRequest();
                            }
                        }
                    }).check();
        }
    }
}
