/*
 * Binds the photos of one section into grid cells and handles taps on them. Outside selection mode
 * a tap opens an ImageViewerDialog over every photo of the section's group, not just this chunk. A
 * long-press starts selection mode. Selection state is not owned here: the set is shared by
 * reference with the other sections, and the mode flag lives on the MemoryPhotoAdapter passed in.
 * Subclasses hook onSelectionStarted and onSelectionChanged so the surrounding screen can react.
 * Each toggle redraws only the tapped cell and then hands control to onSelectionChanged.
 */
package app.presenter;

import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PhotoItemBinding;
import app.ext.CommonExtensionsKt;
import app.viewer.ImageViewerDialog;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;
import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.PhotoItem;
import com.ixnetro.memorize.data.model.memory.PhotoSubItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Base adapter for the photos of one section; subclasses react to selection changes.
 */
public abstract class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> {
    private final Context context;
    /**
     * getPhotos holds the chunk this grid shows. getTotalItems holds the whole group and drives
     * the viewer.
     */
    private PhotoSubItem photoSubItem;
    private MemoryPhotoAdapter selectionController;
    /**
     * A shared reference that is never owned here. Changes made through it are seen by every
     * section's grid and by the toolbar actions.
     */
    private final Set<PhotoItem> selectedIds;
    private final PhotoActionListener listener;

    public PhotoGridAdapter(Context context, PhotoSubItem photoSubItem, MemoryPhotoAdapter selectionController,
            Set<PhotoItem> selectedIds, PhotoActionListener listener) {
        super();
        this.context = context;
        this.photoSubItem = photoSubItem;
        this.selectionController = selectionController;
        this.selectedIds = selectedIds;
        this.listener = listener;
    }

    public final Context getContext() {
        return context;
    }

    public final PhotoActionListener getListener() {
        return listener;
    }

    public final PhotoSubItem getPhotoSubItem() {
        return photoSubItem;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoItemBinding b = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.list_item_photo, parent, false);
        return new PhotoViewHolder(b);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // position indexes the chunk, not the whole group.
        PhotoItem photo = photoSubItem.getPhotos().get(position);
        holder.bind(photo);
        // The handlers are reattached on every bind because a recycled holder may now show a
        // different photo and position.
        holder.getBinding().photoView.setOnClickListener(view -> onPhotoClick(photo, position, view));
        holder.getBinding().photoView.setOnLongClickListener(view -> onPhotoLongClick(photo, position, view));
        AppCompatImageView selectView = holder.getBinding().selectView;
        // The check mark's visibility follows membership in the shared set, so rebinding always
        // redraws it correctly.
        CommonExtensionsKt.setVisibleOrHidden(selectView, selectedIds.contains(photo));
    }

    @Override
    public int getItemCount() {
        return photoSubItem.getPhotos().size();
    }

    private void onPhotoClick(PhotoItem photo, int position, View view) {
        // In selection mode a tap only toggles the photo and never opens the viewer.
        if (selectionController.isSelectionMode()) {
            toggleSelection(photo, position);
            return;
        }
        Context viewerContext = context;
        // The viewer gets the paths of the whole group, so swiping crosses chunk boundaries. For
        // example, in a group of 20 split into chunks of 8, 8 and 4, the second photo of the third
        // chunk opens at index 17.
        Iterable<PhotoItem> totalItems = photoSubItem.getTotalItems();
        Collection<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(totalItems, 10));
        for (PhotoItem item : totalItems) {
            String path = item.getPath();
            // A photo with a null path throws here, and the viewer does not open.
            Objects.requireNonNull(path);
            paths.add(path);
        }
        List<String> pathList = CollectionsKt.toMutableList(paths);
        // indexOf gives -1 if the photo is not in getTotalItems.
        int index = photoSubItem.getTotalItems().indexOf(photo);

        // Opens the memory of the photo currently shown in the viewer
        final class OpenMemoryCallback extends Lambda implements Function1 {
            OpenMemoryCallback() {
                super(1);
            }

            public final void openMemoryAt(int itemIndex) {
                PhotoActionListener photoListener = PhotoGridAdapter.this.getListener();
                Long memoryId = PhotoGridAdapter.this.getPhotoSubItem().getTotalItems().get(itemIndex).getMemoryId();
                // Throws if the photo on screen belongs to no memory.
                Objects.requireNonNull(memoryId);
                photoListener.openMemory(memoryId);
            }

            @Override
            public Object invoke(Object o) {
                // The viewer passes the index boxed, so it is unboxed through Number.
                openMemoryAt(((Number) o).intValue());
                return Unit.INSTANCE;
            }
        }
        OpenMemoryCallback callback = new OpenMemoryCallback();
        new ImageViewerDialog(viewerContext, pathList, index, photo, callback).show();
    }

    /**
     * The long-press is consumed only when it starts a selection. In selection mode it returns
     * false and leaves the event unconsumed.
     */
    private boolean onPhotoLongClick(PhotoItem photo, int position, View view) {
        if (!selectionController.isSelectionMode()) {
            // onSelectionStarted runs first so the dialog and its count view exist before the
            // toggle's onSelectionChanged writes the count into them. The mode is set before
            // toggling, and toggleSelection then recomputes it from the set.
            onSelectionStarted();
            selectionController.setSelectionMode(true);
            this.toggleSelection(photo, position);
            return true;
        }
        return false;
    }

    private void toggleSelection(PhotoItem photo, int position) {
        if (!selectedIds.contains(photo)) {
            selectedIds.add(photo);
        } else {
            selectedIds.remove(photo);
        }
        // Only this cell is redrawn. Other sections pick up selection changes only on a full
        // rebind.
        notifyItemChanged(position);
        // The mode follows whether the set is empty, so deselecting the last photo ends selection
        // mode. onSelectionChanged then clears the selection and dismisses the dialog.
        selectionController.setSelectionMode(!selectedIds.isEmpty());
        onSelectionChanged();
    }

    public abstract void onSelectionStarted();

    public abstract void onSelectionChanged();

    /**
     * VH for photos items
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final PhotoItemBinding binding;

        public PhotoViewHolder(PhotoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The scale setting is read on each bind, so a changed setting applies to rows as they
         * rebind.
         */
        public final void bind(PhotoItem photo) {
            // "Crop photos to fit" fills each square; otherwise the whole photo shows.
            binding.photoView.setScaleType(App.Companion.getDataManager(PhotoGridAdapter.this.getContext()).isImageCenterCrop()
                    ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            // Glide first shows a preview at 0.2 of full size, then the full image in the same
            // view.
            Glide.with(PhotoGridAdapter.this.getContext()).load(photo.getPath()).thumbnail(0.2F).into(binding.photoView);
            // Applies the data binding now instead of on the next frame, so a recycled cell does
            // not briefly show stale bound values.
            binding.executePendingBindings();
        }

        public final PhotoItemBinding getBinding() {
            return binding;
        }
    }
}
