/*
 * Shows Audio rows as cards: each card is inflated from list_item_audio through data binding and
 * filled in onBindViewHolder. The adapter keeps its own copy of the list, which setItems replaces
 * whole, and it passes every click back to the AudioListener along with the row's Audio.
 */
package app.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Audio;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.databinding.AudioItemBinding;
import app.ext.ContextKt;

/**
 * Grid of recordings: a row shows the label, or the file name when there is none. The play
 * control, the options button and the row go to the AudioListener.
 */
public final class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {

    private final Context context;
    private final AudioListener listener;
    /**
     * When true, the options button on every row is GONE, so it takes no space.
     */
    private final boolean hideOptions;
    private List<Audio> items;

    public AudioAdapter(Context context, List<Audio> items, AudioListener listener) {
        this(context, items, listener, false);
    }

    public AudioAdapter(Context context, List<Audio> items, AudioListener listener, boolean hideOptions) {
        this.context = context;
        // Because the list is copied, later changes to the caller's list don't reach the adapter
        // until setItems is called.
        this.items = new ArrayList<>(items);
        this.listener = listener;
        this.hideOptions = hideOptions;
    }

    public final void setItems(List<Audio> audios) {
        items = new ArrayList<>(audios);
        // Redraws every row, because no per-item difference is worked out.
        notifyDataSetChanged();
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AudioItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_audio, parent, false);
        return new AudioViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        Audio audio = items.get(position);
        AudioItemBinding binding = holder.binding;
        binding.setPosition(position);
        String label = audio.getLabel();
        binding.cardView.setCardBackgroundColor(ContextKt.getCardColor(context));
        // A null or empty label falls back to the file name. For example, a path of /rec/note.m4a
        // with label "" shows note.m4a.
        binding.audioTitleText.setText(label == null || label.isEmpty() ? new File(audio.getPath()).getName() : label);
        binding.audioOptionsButton.setVisibility(hideOptions ? View.GONE : View.VISIBLE);
        // Reads the position when the click happens, not when the row was bound, because rows may
        // have moved since then. RecyclerView gives NO_POSITION (-1) if the row has been removed.
        binding.audioOptionsButton.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition(), audio));
        // All three listeners are set again on each bind, so a recycled card reports the Audio it
        // now shows.
        binding.audioPlayButton.setOnClickListener(v -> listener.onPlay(audio));
        holder.itemView.setOnClickListener(v -> listener.onAudioClick(audio));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class AudioViewHolder extends RecyclerView.ViewHolder {

        final AudioItemBinding binding;

        AudioViewHolder(AudioItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
