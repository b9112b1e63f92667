/*
 * Binds one memory list row to a MemoryItem. Text, colors, visibility and title line count all
 * come from the item's getters, and a nested LayoutMultiselectBinding, included at slot 9,
 * receives the same item. setItem raises bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * copies every item value when either bit is set, and sets the root's pressed background only on
 * bit 0x2. The nested binding is invalidated, checked for pending work and executed together with
 * this one, so the row and its multiselect part stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUiHelper;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.MemoryItemKt;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.ixnetro.memorize.views.theme.ListItemMainTextView2;

public class MemoryItemBinding2 extends MemoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Ten slots; the root in slot 0 includes layout_multiselect, and that layout's binding
        // lands in slot 9.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0,
                new String[]{"layout_multiselect"},
                new int[]{9},
                new int[]{R.layout.layout_multiselect});
        // No views are found by id; every slot comes from a layout tag or from the include.
        viewIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final LayoutMultiselectBinding multiselectLayout;
    /**
     * Replaced with 0x2 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public MemoryItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, (ViewDataBinding.IncludedLayouts) includes, (android.util.SparseIntArray) viewIds));
    }

    private MemoryItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (View) bindings[5]
                , (AppCompatImageView) bindings[3]
                , (CardView) bindings[2]
                , (ListItemMainTextView2) bindings[6]
                , (DefaultColorTextView2) bindings[7]
                , (DefaultColorTextView2) bindings[8]
                , (BlackGrayColorTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
        );
        this.viewDivider.setTag(null);
        this.ivMemoryIcon.setTag(null);
        this.cardMemory.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.multiselectLayout = (LayoutMultiselectBinding) bindings[9];
        // Marks the included binding as contained in this one, so it is treated as a child of this
        // binding.
        setContainedBinding(multiselectLayout);
        this.tvMemoryTitle.setTag(null);
        this.tvMemoryDetail.setTag(null);
        this.tvMemoryDate.setTag(null);
        this.tvMemoryTag.setTag(null);
        this.tvMemoryCount.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation also invalidates the nested layout, so both are rebound in the
            // same pass.
            dirtyFlags = 0x2L;
        }
        multiselectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested layout also counts as pending here.
        if (multiselectLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the item; any other id returns false.
        if (2 == variableId) {
            setItem((MemoryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(MemoryItem Item) {
        this.memoryItem = Item;
        synchronized (this) {
            // Bit 0x1 is enough: the item block below runs on either bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // item
        MemoryItem item = memoryItem;
        // item.imagePath
        String ItemImagePath = null;
        // item.metadata
        String ItemMetadata = null;
        // item.convertedPreviewText
        CharSequence ItemPreviewText = null;
        // item.dateBackground
        int ItemDateBackground = 0;
        // item.categoryColorMetadata
        int ItemCategoryColorMetadata = 0;
        // item.metadata2Visibility
        int ItemMetadata2Visibility = 0;
        // item.metadata2
        String ItemMetadata2 = null;
        // item.dateTimeline
        String ItemDateTimeline = null;
        // item.categoryColorVisibility
        int ItemCategoryColorVisibility = 0;
        // item.metadataVisibility
        int ItemMetadataVisibility = 0;
        // item.dateVisibility
        int ItemDateVisibility = 0;
        // item.photoCountText
        String ItemPhotoCountText = null;
        // item.lineCount
        int ItemLineCount = 0;
        // item.photoVisibility
        int ItemPhotoVisibility = 0;
        // item.photoCountVisibility
        int ItemPhotoCountVisibility = 0;


        // Either bit rereads the item. With a null item every local keeps its default: texts null,
        // colors 0 and visibilities 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.imagePath
                ItemImagePath = item.getImagePath();
                // read item.metadata
                ItemMetadata = item.getMetadata();
                // read item.convertedPreviewText
                ItemPreviewText = item.getConvertedPreviewText(getRoot().getContext());
                // read item.dateBackground
                ItemDateBackground = item.getDateBackground();
                // read item.categoryColorMetadata
                ItemCategoryColorMetadata = item.getCategoryColorMetadata();
                // read item.metadata2Visibility
                ItemMetadata2Visibility = item.getMetadata2Visibility();
                // read item.metadata2
                ItemMetadata2 = item.getMetadata2();
                // read item.dateTimeline
                ItemDateTimeline = item.getDateTimeline();
                // read item.categoryColorVisibility
                ItemCategoryColorVisibility = item.getCategoryColorVisibility();
                // read item.metadataVisibility
                ItemMetadataVisibility = item.getMetadataVisibility();
                // read item.dateVisibility
                ItemDateVisibility = item.getDateVisibility();
                // read item.photoCountText
                ItemPhotoCountText = item.getPhotoCountText();
                // read item.lineCount
                ItemLineCount = item.getLineCount();
                // read item.photoVisibility
                ItemPhotoVisibility = item.getPhotoVisibility();
                // read item.photoCountVisibility
                ItemPhotoCountVisibility = item.getPhotoCountVisibility();
            }
        }

        // Same condition as the read above, so a null item still writes its defaults into the
        // views instead of skipping them.
        if ((dirtyFlags & 0x3L) != 0) {
            // The category color drives the divider background and the text color of both the
            // detail and date lines.
            ViewBindingAdapter.setBackground(this.viewDivider, Converters.convertColorToDrawable(ItemCategoryColorMetadata));
            this.viewDivider.setVisibility(ItemCategoryColorVisibility);
            MemoryItemKt.setImageResource(this.ivMemoryIcon, ItemImagePath);
            this.cardMemory.setVisibility(ItemPhotoVisibility);
            // Pushes the item into the nested layout before executeBindingsOn below, so that pass
            // sees the new item.
            multiselectLayout.setItem(item);
            // A null item leaves the line count at 0, which is the value passed here.
            this.tvMemoryTitle.setMaxLines(ItemLineCount);
            TextViewBindingAdapter.setText(this.tvMemoryTitle, ItemPreviewText);
            TextViewBindingAdapter.setText(this.tvMemoryDetail, ItemMetadata);
            this.tvMemoryDetail.setTextColor(ItemCategoryColorMetadata);
            this.tvMemoryDetail.setVisibility(ItemMetadataVisibility);
            TextViewBindingAdapter.setText(this.tvMemoryDate, ItemMetadata2);
            this.tvMemoryDate.setTextColor(ItemCategoryColorMetadata);
            this.tvMemoryDate.setVisibility(ItemMetadata2Visibility);
            // The date tag gets its background from getDateBackground, turned into a color
            // drawable.
            ViewBindingAdapter.setBackground(this.tvMemoryTag, Converters.convertColorToDrawable(ItemDateBackground));
            TextViewBindingAdapter.setText(this.tvMemoryTag, ItemDateTimeline);
            this.tvMemoryTag.setVisibility(ItemDateVisibility);
            TextViewBindingAdapter.setText(this.tvMemoryCount, ItemPhotoCountText);
            this.tvMemoryCount.setVisibility(ItemPhotoCountVisibility);
        }
        // The pressed background depends only on the context, so it is set on full invalidation
        // and not on every item change.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapter.setBackground(rootLayout, AppUiHelper.getPressedDrawable(getRoot().getContext()));
        }
        // Runs the nested layout's pending bindings on every pass, after setItem has marked it.
        executeBindingsOn(multiselectLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
