/*
 * Feeds a RecyclerView with one square thumbnail per photo path; each cell loads its image with
 * Glide. Tapping a thumbnail opens ImageViewerDialog on the whole list, positioned at that photo.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PhotoItemBinding;
import app.viewer.ImageViewerDialog;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.SquareImageView;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    private final Context context;

    /**
     * Paths are kept as given and only read here; the item count is their size.
     */
    private final List<String> photos;

    public PhotoAdapter(Context mContext, List<String> mPhotos) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mPhotos, "mPhotos");
        context = mContext;
        photos = mPhotos;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.list_item_photo,
                parent,
                false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…tem_photo, parent, false)");
        PhotoItemBinding photoBinding = (PhotoItemBinding) binding;
        return new PhotoViewHolder(photoBinding);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String photo = photos.get(position);
        // The click listener is set again on each bind, so a recycled view always opens the viewer
        // at the position it was last bound to.
        holder.bindPhoto(photo);
        ((SquareImageView) holder.itemView.findViewById(R.id.image_view)).setOnClickListener(v -> {
            // Opens the viewer on a copy of the photo list, starting at the tapped photo
            new ImageViewerDialog(context, CollectionsKt.toMutableList((Collection<String>) photos), position, null, null, 24, null).show();
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final PhotoItemBinding binding;

        public PhotoViewHolder(PhotoItemBinding b) {
            super(b.getRoot());
            Intrinsics.checkNotNullParameter(b, "b");
            binding = b;
        }

        public final void bindPhoto(String path) {
            // A preview at 20% of the target size is shown while the full image loads.
            Glide.with(getContext()).load(path).thumbnail(0.2f).into(binding.photoView);
            // Applies pending binding changes now, rather than waiting for the next frame, so the
            // cell is complete before it is drawn.
            binding.executePendingBindings();
        }
    }

    /**
     * The view holder uses this to get the context for Glide.
     */
    public final Context getContext() {
        return context;
    }
}
