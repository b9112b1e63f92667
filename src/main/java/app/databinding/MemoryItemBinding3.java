/*
 * Fills one memory list row from a MemoryItem. setItem stores the item, marks it dirty and asks
 * for a rebind; the next executeBindings then reads every display value from the item in one pass
 * and pushes them into the divider, icon, photo card, texts and tag. A contained multiselect
 * binding, inflated from an included layout, receives the same item and is rebound, invalidated
 * and checked for pending work together with this one. The dirty flags are read and cleared under
 * the object lock, so changes made from other threads merge into the next pass rather than being
 * lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.util.AppUiHelper;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

public class MemoryItemBinding3 extends app.databinding.MemoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 10 slots (0..9). The include sits in root slot 0 and is stored in slot 9, which the
        // constructor casts to LayoutMultiselectBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
                , new String[]{"layout_multiselect"}
                , new int[]{9}
                , new int[]{R.layout.layout_multiselect});
        sViewsWithIds = null;
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final app.databinding.LayoutMultiselectBinding layoutMultiselect;

    // 0x1: item changed, 0x2: full rebind requested
    private long dirtyFlags = -1;

    public MemoryItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MemoryItemBinding3(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slots 1 to 8 hold the views that have binding expressions, passed in base-constructor
        // order rather than slot order. For example, the first argument, a plain View, comes from
        // slot 5.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (com.ixnetro.memorize.views.theme.ListItemMainTextView2) bindings[6]
                , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[7]
                , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[8]
                , (com.ixnetro.memorize.views.theme.BlackGrayColorTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Each bound view's tag is cleared after mapping; from then on the views are reached only
        // through the fields.
        this.viewDivider.setTag(null);
        this.ivMemoryIcon.setTag(null);
        this.cardMemory.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutMultiselect = (app.databinding.LayoutMultiselectBinding) bindings[9];
        // Registers the included binding as a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutMultiselect);
        this.tvMemoryTitle.setTag(null);
        this.tvMemoryDetail.setTag(null);
        this.tvMemoryDate.setTag(null);
        this.tvMemoryTag.setTag(null);
        this.tvMemoryCount.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled first pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted; any other id returns false to tell the caller the
        // variable was not handled here.
        switch (variableId) {
            case 2:
                setItem((com.ixnetro.memorize.data.model.memory.MemoryItem) variable);
                return true;
        }
        return false;
    }

    /**
     * The item is stored before the flag is set, so the pass that sees bit 0x1 also sees the new
     * item. A null item is allowed and blanks the row in executeBindings.
     */
    public void setItem(MemoryItem memoryItem) {
        this.memoryItem = memoryItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners that variable 2 changed, then schedules the view update
        // instead of running it now. Several setItem calls before the next frame therefore cost
        // one pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags in one locked step. A setItem that arrives during the rest
        // of this pass sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value starts as null or 0, and the views receive exactly these defaults when the
        // item is null.
        java.lang.String memoryItemImagePath = null;
        com.ixnetro.memorize.data.model.memory.MemoryItem memoryItem = this.memoryItem;
        java.lang.CharSequence memoryItemConvertedPreviewText = null;
        String memoryItemMetadata2 = null;
        java.lang.String memoryItemDateTimeline = null;
        int memoryItemMetadataVisibility = 0;
        int memoryItemLineCount = 0;
        java.lang.String memoryItemMetadata = null;
        int memoryItemPhotoCountVisibility = 0;
        int memoryItemDateVisibility = 0;
        int memoryItemDateBackground = 0;
        java.lang.String memoryItemPhotoCountText = null;
        int memoryItemPhotoVisibility = 0;
        int memoryItemCategoryColorVisibility = 0;
        int memoryItemCategoryColorMetadata = 0;
        int memoryItemMetadata2Visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item nothing is read. Texts become null, colours become 0 (a transparent
            // ColorDrawable and transparent text), every visibility becomes 0, which equals
            // View.VISIBLE, and the title's max lines becomes 0.
            if (memoryItem != null) {
                // read memoryItem.imagePath
                memoryItemImagePath = memoryItem.getImagePath();
                // read memoryItem.convertedPreviewText
                memoryItemConvertedPreviewText = memoryItem.getConvertedPreviewText(getRoot().getContext());
                // read memoryItem.metadata2
                memoryItemMetadata2 = memoryItem.getMetadata2();
                // read memoryItem.dateTimeline
                memoryItemDateTimeline = memoryItem.getDateTimeline();
                // read memoryItem.metadata2Visibility
                memoryItemMetadata2Visibility = memoryItem.getMetadata2Visibility();
                // read memoryItem.metadata
                memoryItemMetadata = memoryItem.getMetadata();
                // read memoryItem.metadataVisibility
                memoryItemMetadataVisibility = memoryItem.getMetadataVisibility();
                // read memoryItem.categoryColorMetadata
                memoryItemCategoryColorMetadata = memoryItem.getCategoryColorMetadata();
                // read memoryItem.dateVisibility
                memoryItemDateVisibility = memoryItem.getDateVisibility();
                // read memoryItem.lineCount
                memoryItemLineCount = memoryItem.getLineCount();
                // read memoryItem.dateBackground
                memoryItemDateBackground = memoryItem.getDateBackground();
                // read memoryItem.photoCountText
                memoryItemPhotoCountText = memoryItem.getPhotoCountText();
                // read memoryItem.photoVisibility
                memoryItemPhotoVisibility = memoryItem.getPhotoVisibility();
                // read memoryItem.categoryColorVisibility
                memoryItemCategoryColorVisibility = memoryItem.getCategoryColorVisibility();
                // read memoryItem.photoCountVisibility
                memoryItemPhotoCountVisibility = memoryItem.getPhotoCountVisibility();
            }
        }
        // Either bit triggers this block: 0x1 after setItem and 0x2 after invalidateAll. Flags of
        // 0x2 alone therefore still reapply the current item to every view.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.viewDivider, Converters.convertColorToDrawable(memoryItemCategoryColorMetadata));

            this.viewDivider.setVisibility(memoryItemCategoryColorVisibility);

            // Loads the icon from the item's image path through the helper declared beside
            // MemoryItem.
            com.ixnetro.memorize.data.model.memory.MemoryItemKt.setImageResource(this.ivMemoryIcon, memoryItemImagePath);

            this.cardMemory.setVisibility(memoryItemPhotoVisibility);
            // Hands the same item to the included multiselect binding; its views are brought up to
            // date by executeBindingsOn at the end of this method.
            this.layoutMultiselect.setItem(memoryItem);

            this.tvMemoryTitle.setMaxLines(memoryItemLineCount);
            TextViewBindingAdapter.setText(this.tvMemoryTitle, memoryItemConvertedPreviewText);
            TextViewBindingAdapter.setText(this.tvMemoryDetail, memoryItemMetadata);
            // The category colour drives the divider background and the detail and date text
            // colours, so all three always match.
            this.tvMemoryDetail.setTextColor(memoryItemCategoryColorMetadata);
            this.tvMemoryDetail.setVisibility(memoryItemMetadataVisibility);
            TextViewBindingAdapter.setText(this.tvMemoryDate, memoryItemMetadata2);
            this.tvMemoryDate.setTextColor(memoryItemCategoryColorMetadata);
            this.tvMemoryDate.setVisibility(memoryItemMetadata2Visibility);

            ViewBindingAdapter.setBackground(this.tvMemoryTag, Converters.convertColorToDrawable(memoryItemDateBackground));
            TextViewBindingAdapter.setText(this.tvMemoryTag, memoryItemDateTimeline);
            this.tvMemoryTag.setVisibility(memoryItemDateVisibility);

            TextViewBindingAdapter.setText(this.tvMemoryCount, memoryItemPhotoCountText);
            this.tvMemoryCount.setVisibility(memoryItemPhotoCountVisibility);
        }
        // The pressed-state background depends only on the context, so it is set only on a full
        // rebind and never on an item change.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, AppUiHelper.getPressedDrawable(getRoot().getContext()));
        }
        // Runs after this binding's own updates, so the included layout shows the item handed to
        // it in the same pass.
        ViewDataBinding.executeBindingsOn(this.layoutMultiselect);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a caller waiting for idle also waits
        // for the multiselect views.
        if (layoutMultiselect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1. Nothing is lost, because the 0x3
            // mask makes 0x2 reapply the item anyway.
            dirtyFlags = 0x2L;
        }

        // Invalidates the child first, then schedules a single rebind that covers both bindings.
        this.layoutMultiselect.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
