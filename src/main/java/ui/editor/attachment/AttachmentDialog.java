/*
 * Shows a bottom sheet of attachment actions for one memory, above a horizontal list of that
 * memory's existing audio attachments. show() must be called first: it inflates the layout,
 * creates the sheet and then runs setupViews. setupViews wires the action views and starts an
 * asynchronous load. When the load finishes, showAttachments fills the list and only then shows
 * the sheet. A tap on any action dismisses the sheet and passes the tapped view's id to the
 * AttachmentListener; caption3 first goes through the voice-note limit check.
 */
package ui.editor.attachment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.SettingsProvider;
import app.databinding.ThemeListBaseBinding;
import app.dialog.ContentBottomSheetDialog;
import app.export.FeatureType;
import app.export.PremiumFeatureDialog;
import app.export.SettingKey;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Audio;

import io.reactivex.Observable;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public final class AttachmentDialog {

    private ThemeListBaseBinding b;
    private ContentBottomSheetDialog bottomSheet;
    private final Context context;
    /**
     * Selects which memory's audio rows are loaded for the list.
     */
    private final long memoryId;
    private final AttachmentListener listener;
    private final SettingsProvider dataManager;

    public AttachmentDialog(Context context, long memoryId, AttachmentListener listener) {
        this.context = context;
        this.memoryId = memoryId;
        this.listener = listener;
        this.dataManager = ContextKt.getAppComponent(context);
    }

    @SuppressLint("SetTextI18n")
    private void setupViews() {
        // Appends the size hint to the layout's title text; a fresh binding from each show() keeps
        // it from stacking.
        b.title.setText(b.title.getText() + " - (<15 MB)");
        // One handler serves every action. It dismisses first, then picks the path by view
        // identity and reports view.getId() so the listener can tell the actions apart.
        View.OnClickListener clickListener = view -> {
            bottomSheet.dismiss();
            if (view == b.caption3) {
                addAttachment(view.getId());
            } else {
                listener.onAttachmentSelected(view.getId());
            }
        };
        b.subtitle.setOnClickListener(clickListener);
        b.caption1.setOnClickListener(clickListener);
        b.caption3.setOnClickListener(clickListener);
        b.caption2.setOnClickListener(clickListener);
        b.label.setOnClickListener(clickListener);
        b.title.setOnClickListener(clickListener);
        loadAttachments();
    }

    /**
     * The limit is the list adapter's item count. For example, if getScore() returned 3 and three
     * attachments are listed without the premium feature, the premium dialog opens and nothing is
     * selected.
     */
    private void addAttachment(int id) {
        try {
            // Without the purchase, no new voice note once the free limit is reached
            if (!dataManager.hasPremiumFeature(SettingKey.VOICE_NOTE)
                    && b.list.getAdapter().getItemCount() >= FeatureType.VOICE_NOTE.getScore()) {
                PremiumFeatureDialog dialog = new PremiumFeatureDialog(context, SettingKey.VOICE_NOTE);
                dialog.show();
                return;
            }
            listener.onAttachmentSelected(id);
        } catch (Exception e) {
            listener.onAttachmentSelected(id);
        }
    }

    /**
     * The adapter gets the loaded list itself; its empty callback hides the list when the last
     * item is deleted. The sheet is shown only from here, so it appears once a load succeeds.
     */
    private void showAttachments(List<Audio> list) {
        updateEmptyView(list.size());
        b.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        b.list.setAdapter(new AttachmentAdapter(context, list, new DeleteListener() {
            @Override
            public void onAttachmentsEmpty() {
                updateEmptyView(0);
            }
        }));
        bottomSheet.show();
    }

    private void loadAttachments() {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // A failed load only prints the stack trace, so showAttachments and its bottomSheet.show()
        // are never reached.
        compositeDisposable.add(CommonExtensionsKt.applySchedulers(Observable.fromCallable(() -> dataManager.getAudiosByMemoryId(memoryId)))
                .subscribe(l -> showAttachments(l), obj -> obj.printStackTrace()));
    }

    private void updateEmptyView(int count) {
        // The list and divider share one visibility: a count of 0 hides both, and 1 or more shows
        // them.
        int visibility = count < 1 ? View.GONE : View.VISIBLE;
        b.list.setVisibility(visibility);
        b.divider.setVisibility(visibility);
    }

    public final void show() {
        LayoutInflater inflater = LayoutInflater.from(context);
        b = DataBindingUtil.inflate(inflater, R.layout.dialog_editor_attachment, null, false);
        bottomSheet = new ContentBottomSheetDialog(context);
        bottomSheet.showContent(b.getRoot(), false, true);
        setupViews();
    }
}
