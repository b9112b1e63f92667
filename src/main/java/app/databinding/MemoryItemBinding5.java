/*
 * Binds one MemoryItem to a list-row layout. setItem, or setVariable with id 2, stores the item
 * and marks bit 0x1. The next executeBindings reads every display value from the item once and
 * pushes text, colors, visibility, backgrounds and the photo into the row's views. The row also
 * holds an included multiselect binding, which receives the same item and is executed, checked for
 * pending work and invalidated together with this one. A second flag bit, set by invalidateAll,
 * also applies the root's pressed-state background.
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

public class MemoryItemBinding5 extends MemoryItemLayoutBinding {

    private final ConstraintLayout mRootLayout;
    /**
     * Binding of the included multiselect layout, taken from slot 9 of the mapped array.
     */
    private final LayoutMultiselectBinding mMultiselectBinding;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind. The starting value of -1
     * keeps hasPendingBindings true until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public MemoryItemBinding5(DataBindingComponent bindingComponent, View root) {
        // Ten slots are used: 0 is the root, 1 to 8 are the row views, and 9 is the included
        // binding described by INCLUDES.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private MemoryItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[5], (AppCompatImageView) bindings[3], (CardView) bindings[2], (ListItemMainTextView2) bindings[6], (DefaultColorTextView2) bindings[7], (DefaultColorTextView2) bindings[8], (BlackGrayColorTextView) bindings[1], (AppCompatTextView) bindings[4]);
        this.colorView.setTag(null);
        this.photoImage.setTag(null);
        this.cardView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mMultiselectBinding = (LayoutMultiselectBinding) bindings[9];
        // Registers the included binding as a child of this one before any pass runs.
        setContainedBinding(this.mMultiselectBinding);
        this.mainText.setTag(null);
        this.categoryText.setTag(null);
        this.dateText.setTag(null);
        this.dayTimeText.setTag(null);
        this.photoCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 2 is the item; other ids return false.
        if (2 == variableId) {
            setItem((MemoryItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(MemoryItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Announces the change for id 2 and schedules a pass that refreshes every view derived
        // from the item.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Executes pending bindings and variables
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps flags raised during the pass for the next
            // one.
            mDirtyFlags = 0;
        }

        // Read once, so every view in this pass sees the same item even if setItem runs meanwhile.
        final MemoryItem item = this.item;
        // These defaults remain when the item is null. All texts become null, every visibility is
        // 0, which is View.VISIBLE, and colors are 0, so the color strip and the date background
        // get a fully transparent ColorDrawable.
        String imagePath = null;
        int categoryColorVisibility = 0;
        String photoCountText = null;
        CharSequence previewText = null;
        String metadata2 = null;
        String dateTimeLine = null;
        String metadata = null;
        int photoCountVisibility = 0;
        int metadataVisibility = 0;
        int categoryColorMetadata = 0;
        int photoVisibility = 0;
        int dateVisibility = 0;
        int metadata2Visibility = 0;
        int dateBackground = 0;

        // The mask 3 matches either bit, for example 0x1 after setItem or 0x2 after invalidateAll,
        // so values are read on both kinds of pass.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // read item.imagePath
                imagePath = item.getImagePath();
                // read item.getConvertedPreviewText(getRoot().getContext())
                previewText = item.getConvertedPreviewText(getRoot().getContext());
                // read item.categoryColorVisibility
                categoryColorVisibility = item.getCategoryColorVisibility();
                // read item.photoVisibility
                photoVisibility = item.getPhotoVisibility();
                // read item.dateVisibility
                dateVisibility = item.getDateVisibility();
                // read item.metadata2
                metadata2 = item.getMetadata2();
                // read item.dateTimeline
                dateTimeLine = item.getDateTimeline();
                // read item.metadata2Visibility
                metadata2Visibility = item.getMetadata2Visibility();
                // read item.metadata
                metadata = item.getMetadata();
                // read item.metadataVisibility
                metadataVisibility = item.getMetadataVisibility();
                // read item.categoryColorMetadata
                categoryColorMetadata = item.getCategoryColorMetadata();
                // read item.dateBackground
                dateBackground = item.getDateBackground();
                // read item.photoCountText
                photoCountText = item.getPhotoCountText();
                // read item.photoCountVisibility
                photoCountVisibility = item.getPhotoCountVisibility();
            }
        }

        // Uses the same mask as the reads, so views are written only when the values above were
        // refreshed.
        if ((dirtyFlags & 3) != 0) {

            // categoryColorMetadata colors three places: this strip's background and the text of
            // both categoryText and dateText.
            ViewBindingAdapter.setBackground(this.colorView,
                    Converters.convertColorToDrawable(categoryColorMetadata));
            this.colorView.setVisibility(categoryColorVisibility);

            // A helper sets the image from the item's path, while the card holding the image gets
            // its own visibility value.
            MemoryItemKt.setImageResource(this.photoImage, imagePath);
            this.cardView.setVisibility(photoVisibility);

            // layout_multiselect

            mMultiselectBinding.setItem(item);

            // previewText is built by the item using the root view's Context and is a
            // CharSequence; the other texts are plain strings.
            TextViewBindingAdapter.setText(this.mainText, previewText);
            TextViewBindingAdapter.setText(this.categoryText, metadata);
            this.categoryText.setTextColor(categoryColorMetadata);
            this.categoryText.setVisibility(metadataVisibility);

            // dateText shows metadata2 in the category color and has its own visibility value.
            TextViewBindingAdapter.setText(this.dateText, metadata2);
            this.dateText.setTextColor(categoryColorMetadata);
            this.dateText.setVisibility(metadata2Visibility);

            // dayTimeText gets its background from dateBackground, independent of the category
            // color.
            ViewBindingAdapter.setBackground(this.dayTimeText,
                    Converters.convertColorToDrawable(dateBackground));
            TextViewBindingAdapter.setText(this.dayTimeText, dateTimeLine);
            this.dayTimeText.setVisibility(dateVisibility);

            TextViewBindingAdapter.setText(this.photoCountText, photoCountText);
            this.photoCountText.setVisibility(photoCountVisibility);
        }

        // Only a full rebind sets the root's pressed background, since it depends on the Context
        // and not on the item.
        if ((dirtyFlags & 2) != 0) {
            ViewBindingAdapter.setBackground(this.mRootLayout,
                    AppUiHelper.getPressedDrawable(getRoot().getContext()));
        }

        // Runs the included binding's pending work now, including the item passed to it above, so
        // the multiselect part updates in the same pass.
        ViewDataBinding.executeBindingsOn(mMultiselectBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mMultiselectBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its full rebind runs when executeBindingsOn
        // reaches it.
        mMultiselectBinding.invalidateAll();
        requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The include sits under slot 0, the root. Its binding lands in slot 9 and is inflated
        // from R.layout.layout_multiselect; the size of 10 matches the mapped array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[]{"layout_multiselect"}, new int[]{9}, new int[]{R.layout.layout_multiselect});
        // No id table is given, so mapBindings fills the slots without looking up any view by id.
        VIEWS_WITH_IDS = null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
}
