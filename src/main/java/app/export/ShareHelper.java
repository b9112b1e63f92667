/*
 * Builds and starts share intents for files, audio and memory text, exposing files through
 * FileProvider with the package name as authority. shareFile wraps one file for shareFiles, which
 * picks SEND or SEND_MULTIPLE. On API 24 and up shareFiles drops the app's own StartUpActivity
 * from the chooser; on older versions it builds one explicit intent per resolving app. shareText
 * turns image references in a memory's text into attached photo URIs and sends the remaining text
 * together with the title.
 */
package app.export;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.util.AppFiles;
import app.util.MemoryHtml;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.ui.splash.StartUpActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ShareHelper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void shareAudio(Context context, File file) {
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths; the MIME type is audio/ plus the file's extension.
            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            Intent share = new Intent("android.intent.action.SEND");
            share.setType("audio/" + FilesKt.getExtension(file));
            share.setData(fileUri);
            share.putExtra("android.intent.extra.STREAM", fileUri);
            context.startActivity(Intent.createChooser(share, context.getString(R.string.share)));
        }

        public final void shareFile(Context context, File file) {
            shareFiles(context, CollectionsKt.listOf(file));
        }

        public final void shareFiles(Context context, List<? extends File> files) {
            String action;

            List<Uri> urisList = new ArrayList<>();

            for (File file : files) {
                urisList.add(FileProvider.getUriForFile(context, context.getPackageName(), file));
            }

            // An empty list also gets SEND, with an empty stream list attached by the branches
            // below.
            if (files.size() > 1) {
                action = "android.intent.action.SEND_MULTIPLE";
            } else {
                action = "android.intent.action.SEND";
            }

            Intent shareIntent = new Intent(action);
            shareIntent.setType("image/*");

            // EXTRA_EXCLUDE_COMPONENTS exists from API 24, and here it hides the app's own
            // StartUpActivity from the chooser.
            if (Build.VERSION.SDK_INT >= 24) {
                ComponentName[] componentNameArr = {new ComponentName(context, (Class<?>) StartUpActivity.class)};

                if (files.size() == 1) {
                    shareIntent.putExtra("android.intent.extra.STREAM", urisList.get(0));
                } else {
                    shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", (ArrayList<? extends Parcelable>) urisList);
                }

                shareIntent.addFlags(1);// FLAG_GRANT_READ_URI_PERMISSION: the recipient can access the data via the URI even though recipient has no explicit access to the URI

                Intent chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.share))
                        .putExtra("android.intent.extra.EXCLUDE_COMPONENTS", (Parcelable[]) componentNameArr);
                context.startActivity(chooserIntent);
                return;
            }

            PackageManager packageManager = context.getPackageManager();
            // Older versions lack that extra, so the resolving activities are filtered by hand and
            // each one gets its own explicit intent.
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(shareIntent, 0);

            if (!resolveInfos.isEmpty()) {
                List<Intent> targetedShareIntents = new ArrayList<>();

                for (ResolveInfo info : resolveInfos) {
                    Intent targetedShare;
                    String packageName = info.activityInfo.packageName;

                    // leave this app itself out of the share targets
                    if (!StringsKt.contains(packageName, "memorize", true)) {
                        targetedShare = new Intent();
                        targetedShare.setComponent(new ComponentName(packageName, info.activityInfo.name));
                        targetedShare.setAction(action);
                        targetedShare.setType("image/*");

                        if (files.size() == 1) {
                            targetedShare.putExtra("android.intent.extra.STREAM", urisList.get(0));
                        } else {
                            targetedShare.putParcelableArrayListExtra("android.intent.extra.STREAM", (ArrayList<? extends Parcelable>) urisList);
                        }

                        targetedShare.addFlags(1);// FLAG_GRANT_READ_URI_PERMISSION: the recipient can access the data via the URI even though recipient has no explicit access to the URI
                        targetedShare.setPackage(packageName);
                        targetedShareIntents.add(targetedShare);
                    }
                }

                // The first targeted intent becomes the chooser's base and the rest are added as
                // initial intents; if every target was filtered out, no chooser is shown.
                if (!targetedShareIntents.isEmpty()) {
                    Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), context.getString(R.string.share));
                    chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) targetedShareIntents.toArray(new Intent[0]));
                    context.startActivity(chooserIntent);
                }
            }
        }

        /*
         * para for Intent.EXTRA_TEXT
         * images for multiple attachment
         */
        public final void shareText(Context context, MemoryItem item) {
            try {
                Intent share = new Intent("android.intent.action.SEND");
                share.setType("text/plain");

                List<Uri> imagesList = new ArrayList<>();

                // A null text is treated as empty, which yields no images and an empty body.
                Matcher matcher = MemoryHtml.companion.matchImages(item.getText() == null ? "" : item.getText());

                while (matcher.find()) {
                    // Group 1 of each match is a file name, resolved under the photos directory.
                    imagesList.add(FileProvider.getUriForFile(context, context.getPackageName(),
                            new File(AppFiles.helper.photosPath() + '/' + matcher.group(1))));
                }

                if (!imagesList.isEmpty()) {
                    share.setAction("android.intent.action.SEND_MULTIPLE");
                    share.setType("image/*");
                    share.putParcelableArrayListExtra("android.intent.extra.STREAM", (ArrayList<? extends Parcelable>) imagesList);
                }

                // Each image reference in the text is replaced by a newline, so the sent text
                // contains no image markup.
                String body = item.getText() == null ? "" :
                        new Regex("!\\[]\\(([A-Za-z0-9<u><b><font color='red'></font></b></u>]+\\.[A-Za-z<u><b><font color='red'></font></b></u>]+)\\)").replace(item.getText(), "\n");

                // A null or empty title sends just the body; otherwise the title, a space, a
                // newline and then the body.
                share.putExtra("android.intent.extra.TEXT", (item.getTitle() == null || item.getTitle().length() == 0) ? body : item.getTitle() + " \n" + body);
                Intent chooserIntent = Intent.createChooser(share, context.getString(R.string.share));

                context.startActivity(chooserIntent);
            } catch (Exception e) {
                // Any failure, such as getUriForFile rejecting a path, ends in a not-supported
                // toast instead of a crash.
                Toast.makeText(context, context.getString(R.string.action_not_supported), Toast.LENGTH_LONG).show();
            }
        }
    }
}
