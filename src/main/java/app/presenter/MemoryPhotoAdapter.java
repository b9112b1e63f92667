/*
 * Shows photo sections as rows, and each row holds its own grid of photos in a NestedPhotoAdapter.
 * Every grid gets a reference to the same selectedSet, and all of them read this adapter's
 * selection-mode flag, so one selection can cover several sections. A long-press in any grid
 * reaches showToolbar through the static accessors. That builds a MultiSelectDialog, and its menu
 * actions work on selectedSet. clearSelection ends selection mode, empties the set, dismisses the
 * dialog and rebinds every row. Changing columns, group mode or sections also rebinds every row,
 * because bind builds each grid from these fields.
 */
package app.presenter;

import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerTextBaseBinding;
import app.dialog.MultiSelectDialog;
import app.export.FileSaver;
import app.export.ShareHelper;
import app.ext.DateUtilsKt;
import app.util.DateHelper;

import kotlin.collections.CollectionsKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.PhotoItem;
import com.ixnetro.memorize.data.model.memory.PhotoSubItem;
import com.ixnetro.memorize.views.theme.AppToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Outer adapter: one row per photo section, each holding its own grid of photos.
 */
public final class MemoryPhotoAdapter extends RecyclerView.Adapter<MemoryPhotoAdapter.SectionViewHolder> {
    /**
     * Stays null until the first selection starts. Each showToolbar replaces it with a new dialog,
     * and clearSelection only dismisses it, so the last dialog stays referenced here.
     */
    private MultiSelectDialog toolbar;
    /**
     * Holds the new dialog's select-count view. NestedPhotoAdapter writes the current selection
     * size into it.
     */
    private TextView titleView;
    /**
     * The grid adapters set this flag and read it. While it is true, a tap toggles a photo instead
     * of opening the viewer.
     */
    private boolean isSelectionMode;
    private final Context context;
    /**
     * Each row's grid uses twice this many spans.
     */
    private int columns;
    /**
     * Selects the title format in SectionViewHolder.bind. Values 1 to 4 each have a format, and
     * any other value gives an empty title.
     */
    private int groupMode;
    private List<PhotoSubItem> sections;
    private final PhotoActionListener listener;
    private final Function1<Set<PhotoItem>, Unit> deleteCallback;
    /**
     * The LinkedHashSet keeps insertion order, so elementAt(selectedSet, 0) is the first photo the
     * user picked. The same instance is shared with every grid adapter, so clearing it here clears
     * the selection in all sections.
     */
    private Set<PhotoItem> selectedSet;

    @SuppressWarnings("unchecked")
    public MemoryPhotoAdapter(Context context, int columns, int groupMode, List<PhotoSubItem> photoSubItems,
            PhotoActionListener listener, Function1<? super Set<PhotoItem>, Unit> deleteCallback) {
        super();
        this.context = context;
        this.columns = columns;
        this.groupMode = groupMode;
        this.sections = photoSubItems;
        this.listener = listener;
        // The double cast drops the wildcard so the field has the exact parameter type. Generics
        // are erased, so nothing is checked at runtime.
        this.deleteCallback = (Function1<Set<PhotoItem>, Unit>) (Function1) deleteCallback;
        this.selectedSet = new LinkedHashSet<>();
    }

    /**
     * These static accessors let NestedPhotoAdapter reach private state and showToolbar.
     */
    public static final TextView access$getTitleView(MemoryPhotoAdapter adapter) {
        return adapter.titleView;
    }

    public static final void access$showToolbar(MemoryPhotoAdapter adapter) {
        adapter.showToolbar();
    }

    public static final MultiSelectDialog access$getToolbar(MemoryPhotoAdapter adapter) {
        return adapter.toolbar;
    }

    public static final Set<PhotoItem> access$getSelectedSet(MemoryPhotoAdapter adapter) {
        return adapter.selectedSet;
    }

    public final Context getContext() {
        return context;
    }

    public final Function1<Set<PhotoItem>, Unit> getDeleteCallback() {
        return deleteCallback;
    }

    public final int getGroupMode() {
        return groupMode;
    }

    public final PhotoActionListener getListener() {
        return listener;
    }

    public final boolean isSelectionMode() {
        return isSelectionMode;
    }

    public final void setSelectionMode(boolean isSelectionMode) {
        this.isSelectionMode = isSelectionMode;
    }

    public final int getColumns() {
        return columns;
    }

    /**
     * A full rebind is needed here because every row formats its title from groupMode.
     */
    public final void setGroupMode(int groupMode) {
        this.groupMode = groupMode;
        notifyDataSetChanged();
    }

    /**
     * Replacing the list changes both getItemCount and which section each position binds.
     */
    public final void setComicSections(List<PhotoSubItem> photoSubItems) {
        this.sections = photoSubItems;
        notifyDataSetChanged();
    }

    /**
     * Each row rebuilds its GridLayoutManager on bind, so the new span count only shows after this
     * rebind.
     */
    public final void setColumns(int value) {
        this.columns = value;
        notifyDataSetChanged();
    }

    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerTextBaseBinding binding;

        public SectionViewHolder(RecyclerTextBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A fresh layout manager and a fresh grid adapter are made on every bind, so a recycled
         * row never keeps another section's photos or an old column count. With columns = 3 the
         * grid gets 6 spans.
         */
        public final void bind(PhotoSubItem photoSubItem, int position) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, columns * 2));
            binding.recyclerView.setAdapter(new NestedPhotoAdapter(photoSubItem,
                    MemoryPhotoAdapter.this, context, selectedSet, listener));
            // The title stays hidden for the first row and for any section whose title visibility
            // is GONE. A title shows only when the position is above 0 and the section flag is not
            // GONE.
            int visibility = position == 0 || photoSubItem.getTitleVisibility() == View.GONE ? View.GONE
                    : View.VISIBLE;
            binding.title.setVisibility(visibility);
            if (visibility != View.GONE) {
                String title;
                // For example, with groupMode 4 and a section titled "Trips", title becomes
                // "Trips". With groupMode 3 it becomes the month name and year, joined by a space.
                switch (groupMode) {
                    case 1:
                        title = DateUtilsKt.formatFullWeekdayDate(Long.valueOf(photoSubItem.getDate()));
                        break;
                    case 2:
                        title = DateUtilsKt.formatFullWeekdayDate(Long.valueOf(photoSubItem.getDate())) + " - "
                                + DateHelper.instance.formatDate(Long.valueOf(photoSubItem.getDate()));
                        break;
                    case 3:
                        title = DateUtilsKt.formatMonthNameYear(photoSubItem.getDate(), " ");
                        break;
                    case 4:
                        title = photoSubItem.getTitle();
                        break;
                    default:
                        title = "";
                        break;
                }
                // The count from getItemsSize goes first, followed by two spaces. For example, 12
                // and "Trips" give "(12)  Trips".
                binding.title.setText("(" + photoSubItem.getItemsSize() + ")  " + title);
            }
        }
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerTextBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.list_item_photo_main, parent, false);
        return new SectionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        // Each position maps one-to-one to an entry of sections.
        PhotoSubItem comicSection = sections.get(position);
        holder.bind(comicSection, position);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * This is called when a selection starts, and it builds a new dialog each time.
     */
    private void showToolbar() {
        // Show Toolbar
        toolbar = new MultiSelectDialog(context) {
            @Override
            public void onMenuItemSelected(int menuId, AppToolbar toolbar) {
                switch (menuId) {
                    case R.id.menu_date_time:
                        // Only the first selected photo is edited. elementAt throws if the set is
                        // empty.
                        MemoryPhotoAdapter.this.getListener().editDateTime(CollectionsKt.elementAt(selectedSet, 0));
                        break;
                    case R.id.menu_delete:
                        // The live set is handed to the callback. The selection is not cleared
                        // here.
                        MemoryPhotoAdapter.this.getDeleteCallback().invoke(selectedSet);
                        break;
                    case R.id.menu_memory: {
                        PhotoActionListener photoListener = MemoryPhotoAdapter.this.getListener();
                        // Uses the memory of the first selected photo. requireNonNull throws if
                        // that photo has no memory id, and then the selection stays as it is.
                        Long memoryId = CollectionsKt.elementAt(selectedSet, 0).getMemoryId();
                        Objects.requireNonNull(memoryId);
                        photoListener.openMemory(memoryId);
                        // Clears the selection only after the listener has been asked to open the
                        // memory.
                        MemoryPhotoAdapter.this.clearSelection();
                        break;
                    }
                    case R.id.menu_save_as: {
                        Context saveContext = MemoryPhotoAdapter.this.getContext();
                        // collectionSizeOrDefault gives the set's size, so the list is sized
                        // exactly. The 10 applies only to iterables without a size.
                        List<File> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedSet, 10));
                        for (PhotoItem item : selectedSet) {
                            files.add(new File(item.getPath()));
                        }
                        // The selection is cleared only when FileSaver invokes the
                        // ClearSelectionCallback.
                        FileSaver.saver.saveFiles(saveContext, files, 1,
                                new ClearSelectionCallback(MemoryPhotoAdapter.this));
                        break;
                    }
                    case R.id.menu_share: {
                        Context shareContext = MemoryPhotoAdapter.this.getContext();
                        List<File> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedSet, 10));
                        for (PhotoItem item : selectedSet) {
                            files.add(new File(item.getPath()));
                        }
                        // Unlike save-as, sharing leaves the selection and the dialog in place.
                        ShareHelper.Companion.shareFiles(shareContext, files);
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onBack() {
                MemoryPhotoAdapter.this.clearSelection();
            }
        };

        // Count updates from the grids go to this view, taken from the dialog that was just
        // created.
        titleView = toolbar.getSelectCountView();
        if (toolbar != null) {
            toolbar.showSafely();
        }
    }

    /**
     * The steps can run in any order, but notifyDataSetChanged must come after the set is emptied.
     * Otherwise rebound rows would still show check marks.
     */
    public final void clearSelection() {
        isSelectionMode = false;
        selectedSet.clear();
        if (toolbar != null) {
            toolbar.dismissSafely();
        }
        // Rebinding every row creates new grid adapters, so every check mark is redrawn from the
        // now-empty set.
        notifyDataSetChanged();
    }
}
