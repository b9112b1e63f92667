/*
 * Shows a list of drawable resource ids, setting each row's image from its id. A click logs the
 * resource's names and passes the view, the resource entry name and the id to the listener. The
 * entry name is looked up from the id at click time through the view's Resources.
 */
package app.ui.mood;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageBaseBinding;

import com.ixnetro.memorize.R;

import java.util.List;

public final class MoodImageAdapter extends RecyclerView.Adapter<MoodImageAdapter.ImageViewHolder> {

    private final List<Integer> imageIds;
    private final ImageSelectListener listener;

    public MoodImageAdapter(List<Integer> list, ImageSelectListener listener) {
        this.imageIds = list;
        this.listener = listener;
    }

    private static final void onImageClick(MoodImageAdapter this$0, int position, View v) {
        // Logs at error level in the form "package:type/entry - entry", using getResourceName and
        // getResourceEntryName for the same id.
        Log.e("Resource", v.getContext()
                .getResources()
                .getResourceName(this$0.imageIds.get(position)) + " - " + v.getContext()
                .getResources()
                .getResourceEntryName(this$0.imageIds.get(position)));
        // Passes only the bare entry name, without package or type, together with the raw id; the
        // listener must be non-null.
        this$0.listener.onImageSelected(
                v,
                v.getContext()
                        .getResources().getResourceEntryName(this$0.imageIds.get(position)),
                this$0.imageIds.get(position));
    }

    @Override
    public MoodImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_mood_image,
                        parent, false);
        return new ImageViewHolder((ImageBaseBinding) binding);
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    @Override
    public void onBindViewHolder(MoodImageAdapter.ImageViewHolder holder, int position) {
        holder.getBinding().ivIcon.setImageResource(imageIds.get(position));
        // The lambda keeps the position from bind time; this adapter never changes imageIds, so
        // that index stays valid for the bound list.
        holder.itemView.setOnClickListener((v) -> {
                    onImageClick(MoodImageAdapter.this, position, v);
                }
        );
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageBaseBinding binding;

        public ImageViewHolder(ImageBaseBinding b) {
            super(b.getRoot());
            this.binding = b;
        }

        public final ImageBaseBinding getBinding() {
            return this.binding;
        }
    }
}
