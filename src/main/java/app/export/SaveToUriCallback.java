/*
 * Function1 callback handed to the storage-scope request in MediaFileSaver.pickUriAndSave. It
 * receives the picked tree Uri. It then starts the image or audio save with the activity, the
 * files and the success callback it captured when it was built.
 */
package app.export;

import kotlin.Unit;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;

final class SaveToUriCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final int $requestCode;

    final Activity $context;

    final List<File> $files;

    final Function0<Unit> $message;

    @Override
    public Object invoke(Object p1) {
        this.onUriPicked((Uri) p1);
        return Unit.INSTANCE;
    }

    // mode 1 saves images, mode 2 saves audio files
    public final void onUriPicked(Uri uri) {
        int mode = this.$requestCode;
        // A request code other than 1 or 2 drops the Uri with no save and no dialog. Only the
        // image path passes $message on as its success callback.
        if (mode == 1) {
            MediaFileSaver.Companion.startImageSave(
                    MediaFileSaver.companion, this.$context, this.$files, uri, this.$message);
        } else if (mode == 2) {
            MediaFileSaver.Companion.startAudioSave(
                    MediaFileSaver.companion, this.$context, this.$files, uri);
        }
    }

    SaveToUriCallback(int $requestCode, Activity $context, List<? extends File> $files, Function0<Unit> $message) {
        super(1);
        this.$requestCode = $requestCode;
        this.$context = $context;
        this.$files = (List<File>) $files;
        this.$message = $message;
    }
}
