/*
 * Shows a full-screen dialog that lists either the photo paths or the voice notes stored for one
 * memory, with a toolbar menu item that switches between the two. show() must run first: it
 * creates the dialog and the view binding that every other method reads. setupToolbar() then
 * starts exactly one load, and each load queries the app component through an RxJava Single and
 * hands the result to showPhotoGrid or showAudioList. All subscriptions share one
 * CompositeDisposable, which is cleared before each new load and when the dialog is dismissed.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import app.audio.AudioAdapter;
import app.audio.AudioListener;
import app.databinding.ToolbarListBaseBinding;
import app.dialog.ThemedDialog;
import app.ext.AdViewKt;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;

import audio.player.AudioPlayerDialog;

import kotlin.collections.CollectionsKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.data.database.entity.Photo;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;

import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaViewerDialog {
    /**
     * Layout binding, assigned only in show(); reading it earlier throws an uninitialized-property
     * exception instead of returning null.
     */
    private ToolbarListBaseBinding binding;

    private final Context context;

    /**
     * Assigned in show(); the toolbar navigation click and the overridden back handler both read
     * it.
     */
    private Dialog dialog;

    /**
     * Holds the pending photo or audio query. Clearing it drops a result that has not arrived yet,
     * so a slow earlier query cannot overwrite the list the user has switched to.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Its memory id selects which photos and audios are queried.
     */
    private final MemoryItem memory;

    /**
     * When true, setupToolbar flips the menu item once so the first load is the audio list rather
     * than the photos.
     */
    private final boolean startOnAudio;

    public MediaViewerDialog(Context mContext, MemoryItem mMemory, boolean startOnAudio) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mMemory, "mMemory");
        context = mContext;
        memory = mMemory;
        this.startOnAudio = startOnAudio;
    }

    // Default-argument constructor: startOnAudio falls back to false when bit 4 of the mask is set
    public MediaViewerDialog(Context context, MemoryItem mMemory, boolean startOnAudio, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // With mask 4 the passed value is ignored and false is used; with mask 0 the value passes
        // through unchanged. No other mask bit is checked here.
        this(context, mMemory, (mask & 4) != 0 ? false : startOnAudio);
    }

    /**
     * Puts the views into a loading state (list hidden, progress shown, empty text hidden) and
     * then queries photo paths; showPhotoGrid later undoes this state.
     */
    private final void loadPhotos() {
        ToolbarListBaseBinding b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b = null;
        }
        AppRecyclerViewNormal appRecyclerViewNormal = b.rvMedia;
        Intrinsics.checkNotNullExpressionValue(appRecyclerViewNormal, "b.rvMedia");
        CommonExtensionsKt.setGone(appRecyclerViewNormal);
        ToolbarListBaseBinding b1 = binding;
        if (b1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b1 = null;
        }
        AppProgressBar appProgressBar = b1.progress;
        Intrinsics.checkNotNullExpressionValue(appProgressBar, "b.progress");
        CommonExtensionsKt.setVisible(appProgressBar);
        ToolbarListBaseBinding b2 = binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b2 = null;
        }
        DefaultColorTextView1 defaultColorTextView1 = b2.tvEmpty;
        Intrinsics.checkNotNullExpressionValue(defaultColorTextView1, "b.tvEmpty");
        CommonExtensionsKt.setGone(defaultColorTextView1);
        // Discards any query still running, so only the latest load can update the views.
        compositeDisposable.clear();
        // The query runs inside the callable, so it only starts when the Single is subscribed
        // below.
        Single<List> photoSource = Single.fromCallable(() -> queryPhotoPaths(this));
        Intrinsics.checkNotNullExpressionValue(photoSource, "fromCallable {\n         \u2026.path }\n                }");
        // Success goes to onPhotosLoaded. On error only the stack trace is printed, so the views
        // stay in the loading state set above.
        compositeDisposable.add(CommonExtensionsKt.applySchedulersSingle(photoSource).subscribe(list -> onPhotosLoaded(this, list), e -> onPhotosError(e)));
    }

    /**
     * Maps each Photo of the memory to its path string, keeping the query's order.
     */
    private static final List queryPhotoPaths(MediaViewerDialog mediaViewerDialog) {
        Intrinsics.checkNotNullParameter(mediaViewerDialog, "this$0");
        Iterable<Photo> photos = (Iterable) ContextKt.getAppComponent(mediaViewerDialog.context).getPhotosByMemoryId(mediaViewerDialog.memory.getMemoryId());
        // Pre-sizes the list to the collection's size, or to 10 if the iterable is not a
        // Collection.
        ArrayList paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
        for (Photo photo : photos) {
            paths.add(photo.getPath());
        }
        return paths;
    }

    private static final void onPhotosLoaded(MediaViewerDialog mediaViewerDialog, List it) {
        Intrinsics.checkNotNullParameter(mediaViewerDialog, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Copies the list, then checks that every entry is non-null. One null path throws here,
        // and showPhotoGrid is not reached.
        ArrayList arrayList = new ArrayList(it);
        for (Object obj : it) {
            Intrinsics.checkNotNull((String) obj);
        }
        mediaViewerDialog.showPhotoGrid(arrayList);
    }

    private static final void onPhotosError(Throwable it) {
        it.printStackTrace();
    }


    /**
     * Same loading-state and query sequence as loadPhotos, but it fetches Audio entities and
     * passes them through unchanged.
     */
    private final void loadAudios() {
        ToolbarListBaseBinding b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b = null;
        }
        AppRecyclerViewNormal appRecyclerViewNormal = b.rvMedia;
        Intrinsics.checkNotNullExpressionValue(appRecyclerViewNormal, "b.rvMedia");
        CommonExtensionsKt.setGone(appRecyclerViewNormal);
        ToolbarListBaseBinding b1 = binding;
        if (b1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b1 = null;
        }
        AppProgressBar appProgressBar = b1.progress;
        Intrinsics.checkNotNullExpressionValue(appProgressBar, "b.progress");
        CommonExtensionsKt.setVisible(appProgressBar);
        ToolbarListBaseBinding b2 = binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b2 = null;
        }
        DefaultColorTextView1 defaultColorTextView1 = b2.tvEmpty;
        Intrinsics.checkNotNullExpressionValue(defaultColorTextView1, "b.tvEmpty");
        CommonExtensionsKt.setGone(defaultColorTextView1);
        // Cancels a pending photo or audio query before this one starts.
        compositeDisposable.clear();
        Single<List> audioSource = Single.fromCallable(() -> queryAudios(this));
        Intrinsics.checkNotNullExpressionValue(audioSource, "fromCallable {\n         \u2026moryId)\n                }");
        compositeDisposable.add(CommonExtensionsKt.applySchedulersSingle(audioSource).subscribe(list -> onAudiosLoaded(this, list), e -> onAudiosError(e)));
    }

    private static final List queryAudios(MediaViewerDialog mediaViewerDialog) {
        Intrinsics.checkNotNullParameter(mediaViewerDialog, "this$0");
        return ContextKt.getAppComponent(mediaViewerDialog.context).getAudiosByMemoryId(mediaViewerDialog.memory.getMemoryId());
    }

    /**
     * Passes the audio list to showAudioList without copying or checking its entries.
     */
    private static final void onAudiosLoaded(MediaViewerDialog mediaViewerDialog, List it) {
        Intrinsics.checkNotNullParameter(mediaViewerDialog, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        mediaViewerDialog.showAudioList(it);
    }

    private static final void onAudiosError(Throwable it) {
        it.printStackTrace();
    }


    /**
     * Loads the ad, wires the navigation and menu clicks, and then triggers exactly one initial
     * load.
     */
    private final void setupToolbar() {
        ToolbarListBaseBinding b = binding;
        ToolbarListBaseBinding toolbarListBaseBinding = null;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b = null;
        }
        AdViewKt.loadAd(b.adView);
        ToolbarListBaseBinding b2 = binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b2 = null;
        }
        // Routed through onBackPressed, which the dialog created in show() overrides to dismiss,
        // so the arrow and the back key behave the same.
        b2.toolbar.setNavigationOnClickListener(v -> {
            Dialog dialog = this.dialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                dialog = null;
            }
            dialog.onBackPressed();
        });
        ToolbarListBaseBinding b3 = binding;
        if (b3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b3 = null;
        }
        // Every menu item click goes to toggleMedia, which reads the item's title and does not
        // check its id.
        b3.toolbar.setOnMenuItemClickListener(it -> {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            toggleMedia(it);
            // Returning false reports the click as not consumed; the switch has already happened
            // in toggleMedia.
            return false;
        });
        // Starting on audio reuses toggleMedia, which loads audio only if the menu item's current
        // title equals the voice-note string. With any other initial title it loads photos.
        if (startOnAudio) {
            ToolbarListBaseBinding toolbarListBaseBinding2 = binding;
            if (toolbarListBaseBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
            } else {
                toolbarListBaseBinding = toolbarListBaseBinding2;
            }
            MenuItem findItem = toolbarListBaseBinding.toolbar.getMenu().findItem(R.id.menu_media);
            Intrinsics.checkNotNullExpressionValue(findItem, "b.toolbar.menu.findItem(R.id.menu_media)");
            toggleMedia(findItem);
            return;
        }
        loadPhotos();
    }

    /**
     * Replaces the loading state with the photo grid, or with the "no photos" text when the list
     * is empty, and puts the count in the title.
     */
    private final void showPhotoGrid(List<String> photos) {
        ToolbarListBaseBinding b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b = null;
        }
        AppProgressBar appProgressBar = b.progress;
        Intrinsics.checkNotNullExpressionValue(appProgressBar, "b.progress");
        CommonExtensionsKt.setGone(appProgressBar);
        ToolbarListBaseBinding b2 = binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b2 = null;
        }
        // Uses one more column than the span count the audio list uses. For example, a span count
        // of 2 gives 3 photo columns.
        b2.rvMedia.setLayoutManager(new GridLayoutManager(context, ContextKt.getGridSpanCount(context) + 1));
        ToolbarListBaseBinding b3 = binding;
        if (b3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b3 = null;
        }
        // A new adapter is set on every load; the list holds no adapter between loads.
        b3.rvMedia.setAdapter(new PhotoAdapter(context, photos));
        if (photos.isEmpty()) {
            ToolbarListBaseBinding b4 = binding;
            if (b4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                b4 = null;
            }
            AppRecyclerViewNormal appRecyclerViewNormal = b4.rvMedia;
            Intrinsics.checkNotNullExpressionValue(appRecyclerViewNormal, "b.rvMedia");
            CommonExtensionsKt.setGone(appRecyclerViewNormal);
            ToolbarListBaseBinding b5 = binding;
            if (b5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                b5 = null;
            }
            DefaultColorTextView1 defaultColorTextView1 = b5.tvEmpty;
            Intrinsics.checkNotNullExpressionValue(defaultColorTextView1, "b.tvEmpty");
            CommonExtensionsKt.setVisible(defaultColorTextView1);
            ToolbarListBaseBinding b6 = binding;
            if (b6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                b6 = null;
            }
            b6.tvEmpty.setText(context.getString(R.string.no_photos));
        } else {
            ToolbarListBaseBinding b7 = binding;
            if (b7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                b7 = null;
            }
            AppRecyclerViewNormal appRecyclerViewNormal2 = b7.rvMedia;
            Intrinsics.checkNotNullExpressionValue(appRecyclerViewNormal2, "b.rvMedia");
            CommonExtensionsKt.setVisible(appRecyclerViewNormal2);
            ToolbarListBaseBinding b8 = binding;
            if (b8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                b8 = null;
            }
            DefaultColorTextView1 defaultColorTextView12 = b8.tvEmpty;
            Intrinsics.checkNotNullExpressionValue(defaultColorTextView12, "b.tvEmpty");
            CommonExtensionsKt.setGone(defaultColorTextView12);
        }
        ToolbarListBaseBinding b9 = binding;
        if (b9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b9 = null;
        }
        // The bare title is set first, and is replaced below only when there is something to
        // count.
        b9.toolbar.setTitle(context.getString(R.string.photos));
        if (!photos.isEmpty()) {
            ToolbarListBaseBinding toolbarListBaseBinding = binding;
            if (toolbarListBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                toolbarListBaseBinding = null;
            }
            // The count is appended in parentheses with no space; three photos give the photos
            // title followed by "(3)".
            toolbarListBaseBinding.toolbar.setTitle(context.getString(R.string.photos) + "(" + photos.size() + ")");
        }
    }

    /**
     * Mirrors showPhotoGrid for voice notes: same visibility rules, the "no voice notes" text when
     * empty, and a counted title.
     */
    private final void showAudioList(final List<Audio> audios) {
        ToolbarListBaseBinding b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b = null;
        }
        AppProgressBar appProgressBar = b.progress;
        Intrinsics.checkNotNullExpressionValue(appProgressBar, "b.progress");
        CommonExtensionsKt.setGone(appProgressBar);
        ToolbarListBaseBinding b2 = binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b2 = null;
        }
        // The audio list uses the plain grid span count, one less than the photo grid.
        b2.rvMedia.setLayoutManager(new GridLayoutManager(context, ContextKt.getGridSpanCount(context)));
        ToolbarListBaseBinding b3 = binding;
        if (b3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b3 = null;
        }
        // The listener only reacts to play and audio clicks; onItemClick does nothing beyond its
        // null checks.
        b3.rvMedia.setAdapter(new AudioAdapter(context, audios, new AudioListener() {
            @Override
            public void onItemClick(View view, int position, Audio audio) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(audio, "audio");
            }

            @Override
            public void onPlay(Audio audio) {
                Intrinsics.checkNotNullParameter(audio, "audio");
                File f = new File(audio.getPath());
                // A missing file is skipped silently, so a voice note whose file is gone does
                // nothing when tapped.
                if (f.exists()) {
                    new AudioPlayerDialog(context, f, audio.getLabel()).show();
                }
            }

            @Override
            public void onAudioClick(Audio audio) {
                Intrinsics.checkNotNullParameter(audio, "audio");
                // An audio click behaves exactly like pressing play.
                onPlay(audio);
            }
        }, true));
        if (audios.isEmpty()) {
            ToolbarListBaseBinding b4 = binding;
            if (b4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                b4 = null;
            }
            AppRecyclerViewNormal appRecyclerViewNormal = b4.rvMedia;
            Intrinsics.checkNotNullExpressionValue(appRecyclerViewNormal, "b.rvMedia");
            CommonExtensionsKt.setGone(appRecyclerViewNormal);
            ToolbarListBaseBinding b5 = binding;
            if (b5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                b5 = null;
            }
            DefaultColorTextView1 defaultColorTextView1 = b5.tvEmpty;
            Intrinsics.checkNotNullExpressionValue(defaultColorTextView1, "b.tvEmpty");
            CommonExtensionsKt.setVisible(defaultColorTextView1);
            ToolbarListBaseBinding b6 = binding;
            if (b6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                b6 = null;
            }
            b6.tvEmpty.setText(context.getString(R.string.no_voice_notes));
        } else {
            ToolbarListBaseBinding b7 = binding;
            if (b7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                b7 = null;
            }
            AppRecyclerViewNormal appRecyclerViewNormal2 = b7.rvMedia;
            Intrinsics.checkNotNullExpressionValue(appRecyclerViewNormal2, "b.rvMedia");
            CommonExtensionsKt.setVisible(appRecyclerViewNormal2);
            ToolbarListBaseBinding b8 = binding;
            if (b8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                b8 = null;
            }
            DefaultColorTextView1 defaultColorTextView12 = b8.tvEmpty;
            Intrinsics.checkNotNullExpressionValue(defaultColorTextView12, "b.tvEmpty");
            CommonExtensionsKt.setGone(defaultColorTextView12);
        }
        ToolbarListBaseBinding b9 = binding;
        if (b9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            b9 = null;
        }
        b9.toolbar.setTitle(context.getString(R.string.voice_note));
        if (!audios.isEmpty()) {
            ToolbarListBaseBinding toolbarListBaseBinding = binding;
            if (toolbarListBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                toolbarListBaseBinding = null;
            }
            toolbarListBaseBinding.toolbar.setTitle(context.getString(R.string.voice_note) + "(" + audios.size() + ")");
        }
    }

    /**
     * The menu item acts as a switch that shows the mode it would switch to. If its title is the
     * voice-note label, audio is loaded and the item is relabelled to photos; any other title
     * loads photos and relabels it to voice note.
     */
    private final void toggleMedia(MenuItem item) {
        // Compares against the localized string, so the switch depends on the item title being set
        // only through this method or the menu resource.
        if (Intrinsics.areEqual(item.getTitle(), context.getString(R.string.voice_note))) {
            item.setTitle(context.getString(R.string.photos));
            item.setIcon(R.drawable.ic_photo_white);
            loadAudios();
            return;
        }
        item.setTitle(context.getString(R.string.voice_note));
        item.setIcon(R.drawable.ic_music_note_white);
        loadPhotos();
    }

    /**
     * Each call builds a new dialog and binding and replaces the fields, then wires the toolbar
     * and shows the dialog.
     */
    public final void show() {
        // The back key dismisses the dialog directly; the navigation click routes through here
        // too.
        this.dialog = new ThemedDialog(context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                Dialog dialog = MediaViewerDialog.this.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    dialog = null;
                }
                dialog.dismiss();
            }
        };
        // The dialog_media_viewer layout is cast to ToolbarListBaseBinding, so the layout must
        // produce that binding class or the cast fails.
        ViewDataBinding inflatedBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_media_viewer, null, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(LayoutInflater.f…edia_viewer, null, false)");
        this.binding = (ToolbarListBaseBinding) inflatedBinding;
        Dialog dialog = this.dialog;
        ToolbarListBaseBinding toolbarListBaseBinding = null;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog = null;
        }
        ToolbarListBaseBinding toolbarListBaseBinding2 = this.binding;
        if (toolbarListBaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
        } else {
            toolbarListBaseBinding = toolbarListBaseBinding2;
        }
        // On dismiss, pending queries are dropped, so their callbacks cannot touch views of a
        // closed dialog.
        dialog.setOnDismissListener(d -> compositeDisposable.clear());
        dialog.setContentView(toolbarListBaseBinding.getRoot());
        // Must come after binding is assigned, since setupToolbar and the load it starts read
        // binding immediately.
        setupToolbar();
        Dialog dialog2 = this.dialog;
        if (dialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog2 = null;
        }
        dialog2.show();
    }
}
