/*
 * Shows a memory's audio attachments as cards in a RecyclerView and handles playing and deleting
 * them. Each bind sets the card's label, icon and colour, and wires a tap to an AudioPlayerDialog
 * and the delete icon to a confirmation dialog. A confirmed delete runs the database removal
 * through an Observable, then removes the item from the list the adapter was built with and
 * redraws. When that list becomes empty, the optional DeleteListener is told so its owner can
 * update its own views.
 */
package ui.editor.attachment;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;
import app.databinding.CardItemBinding;
import app.dialog.ThemedAlertBuilder;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;

import audio.player.AudioPlayerDialog;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Audio;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public final class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied, so deletions also shrink the caller's list, which must
     * therefore support remove().
     */
    private List<Audio> attachments;
    /**
     * May be null; it is checked before onAttachmentsEmpty is called.
     */
    private final DeleteListener listener;

    public AttachmentAdapter(Context context, List<Audio> attachments, DeleteListener listener) {
        this.context = context;
        this.attachments = attachments;
        this.listener = listener;
    }

    public final DeleteListener getListener() {
        return listener;
    }

    public final List<Audio> getAttachments() {
        return attachments;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        holder.bind(attachments.get(position));
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; attachToParent is false because
        // RecyclerView adds the row itself.
        CardItemBinding b = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_attachment_editor, parent, false);
        return new AttachmentViewHolder(b);
    }

    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {

        private final CardItemBinding binding;

        public AttachmentViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Holders are recycled, so every listener and visibility is set again on each bind to drop
         * state left by the previous item.
         */
        public final void bind(Audio audio) {
            itemView.setOnClickListener(view -> openAudioFile(audio));
            // A null or empty label hides the text view. For example, "" gives GONE and "Lecture"
            // gives VISIBLE with that text.
            if (audio.getLabel() != null && audio.getLabel().length() > 0) {
                binding.textView.setVisibility(View.VISIBLE);
                binding.textView.setText(audio.getLabel());
            } else {
                binding.textView.setVisibility(View.GONE);
            }
            binding.imageView2.setOnClickListener(view -> showDeleteConfirmation(audio));
            binding.card.setCardBackgroundColor(ContextKt.isDarkTheme(getContext()) ? Color.BLACK : ContextKt.getThemeColor(getContext()));
            // The literal comes first, so a null type never throws and gets the music-note icon,
            // as does any value other than exactly "voice".
            binding.imageView1.setImageResource(
                    "voice".equals(audio.getAudioType())
                            ? R.drawable.ic_keyboard_voice_white
                            : R.drawable.ic_music_note_white
            );
            // Applies the binding now so a recycled row shows the new item in this frame.
            binding.executePendingBindings();
        }

        /**
         * Nothing is deleted unless Yes is pressed; No only closes the dialog.
         */
        private void showDeleteConfirmation(Audio audio) {
            ThemedAlertBuilder builder = new ThemedAlertBuilder(getContext());
            builder.setMessage(R.string.delete_confirmation);
            builder.setPositiveButton(R.string.yes, (dialog, which) -> {
                dialog.dismiss();
                deleteAttachment(audio);
            });
            builder.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
            builder.show();
        }

        private void deleteAttachment(Audio audio) {
            // The delete and the refresh of the owning memory happen inside the callable, so they
            // run only when the chain is subscribed; the callable returns the delete count.
            new CompositeDisposable().add(CommonExtensionsKt.applySchedulers(Observable.fromCallable(() -> {
                        SettingsProvider dataManager = ContextKt.getAppComponent(getContext());
                        int count = dataManager.deleteAudio(audio.getId());
                        dataManager.refreshMemory(audio.getMemoryId());
                        Log.e("Attachment", audio.getId() + " " + count);
                        return count;
                    }))
                    .subscribe(removed -> {
                        // Runs only after the callable succeeds. remove(Object) matches by
                        // equality, and notifyDataSetChanged redraws every row. On error the stack
                        // trace is printed and the list is left as it was.
                        getAttachments().remove(audio);
                        notifyDataSetChanged();
                        // Checked after the removal, so deleting the last of one attachment leaves
                        // size 0 and fires the listener.
                        if (getAttachments().isEmpty()) {
                            DeleteListener deleteListener = getListener();
                            if (deleteListener != null) {
                                deleteListener.onAttachmentsEmpty();
                            }
                        }
                    }, throwable -> throwable.printStackTrace()));
        }

        /**
         * A path whose file no longer exists makes the tap do nothing, with no message.
         */
        private void openAudioFile(Audio audio) {
            File file = new File(audio.getPath());
            if (file.exists()) {
                AudioPlayerDialog dialog = new AudioPlayerDialog(getContext(), file, audio.getLabel());
                dialog.show();
            }
        }
    }
}
