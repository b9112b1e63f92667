/*
 * Concrete binding for one memory row that maps the inflated views, copies display values from a
 * MemoryItem into them, and forwards the same item to an included multiselect layout. setItem
 * marks the item bit dirty and requests a rebind. The library later calls executeBindings, which
 * snapshots and clears the flags under the lock, reads every value from the item, and then applies
 * them. The pressed-state background on the outer layout is set only on a full rebind, which the
 * constructor triggers through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUiHelper;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.MemoryItemKt;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.ListItemMainTextView2;

public class MemoryItemBinding4 extends MemoryListItemBinding {

    /**
     * Reserves nine binding slots. Slot 0, the outer layout, contains the layout_multiselect
     * include, whose binding lands in slot 8.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(9);
    /**
     * There is no id-based lookup table, so slots are filled only from views that carry binding
     * tags.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS = null;

    static {
        INCLUDES.setIncludes(0,
                new String[]{"layout_multiselect"},
                new int[]{8},
                new int[]{R.layout.layout_multiselect});
    }
    
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final app.databinding.LayoutMultiselectBinding multiselectBinding;

    // 0x1: item changed, 0x2: full rebind
    private long dirtyFlags = -1L;

    public MemoryItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, SPARSE_VIEW_IDS));
    }

    private MemoryItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the binding tags in the layout. Slots 0 and 8 are taken
        // separately below.
        super(bindingComponent, root, 0, (View) bindings[5], (AppCompatImageView) bindings[3], (CardView) bindings[2], (ListItemMainTextView2) bindings[6], (AppCompatTextView) bindings[7], (BlackGrayColorTextView) bindings[1], (AppCompatTextView) bindings[4]
        );

        // Each mapped view's binding tag is cleared once the view has been captured, which frees
        // the tag for other use.
        this.root.setTag(null);
        this.ivIcon.setTag(null);
        this.cardView.setTag(null);
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.multiselectBinding = (LayoutMultiselectBinding) bindings[8];
        // Links the included multiselect binding to this one as its parent.
        setContainedBinding(multiselectBinding);
        this.tvTitle.setTag(null);
        this.tvDate.setTag(null);
        this.tvCount.setTag(null);
        this.tvSubtitle.setTag(null);

        // setRootTag stores this binding on the root view so it can be found again from that view.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the item, is accepted. Any other id returns false so the caller
        // knows it was not handled.
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((MemoryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(MemoryItem item) {
        this.memoryItem = item;
        // The flag is changed under the same lock that executeBindings uses to read and clear it.
        // A change made while a bind is running is therefore not lost and stays set for the next
        // pass.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings rather than running it now, so several setItem
        // calls before the next pass collapse into one bind.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing happen in one locked step, so any flag set after this point
            // stays pending for the next pass.
            this.dirtyFlags = 0;
        }

        int color = 0;
        int photoVisibility = 0;
        int countVisibility = 0;
        int subtitleVisibility = 0;
        int itemColor = 0;
        CharSequence previewText = null;
        String imagePath = null;
        MemoryItem item = this.memoryItem;
        java.lang.String countText = null;
        int rootVisibility = 0;
        java.lang.String dateTimeline = null;
        java.lang.String timeText = null;

        // Both the item bit and the full-rebind bit trigger the item views. For example, after the
        // constructor the flags are 0x2, and setItem makes them 0x3, so every view is bound and
        // the pressed background is applied as well. A later setItem alone leaves 0x1, so the
        // views update but the outer layout background is not reset.
        long dirtyFlagsForBinding = dirtyFlags & 0x3L;

        if (dirtyFlagsForBinding != 0) {


            // With a null item every value keeps its default: visibilities of 0 (View.VISIBLE),
            // colors of 0, and null texts and image path. These defaults are still applied to the
            // views below.
            if (item != null) {
                // read item.imagePath
                imagePath = item.getImagePath();
                // The preview text needs a Context, which is taken from the root view on every
                // bind.
                previewText = item.getConvertedPreviewText(this.getRoot().getContext());
                rootVisibility = item.getCategoryColorVisibility();
                photoVisibility = item.getPhotoVisibility();
                countVisibility = item.getDateVisibility();
                itemColor = item.getCategoryColorMetadata();
                dateTimeline = item.getDateTimeline();
                subtitleVisibility = item.getPhotoCountVisibility();
                timeText = item.getDayTime();
                color = item.getDateBackground();
                countText = item.getPhotoCountText();
            }
        }

        if ((dirtyFlagsForBinding != 0)) {

            // itemColor drives both the root view's background and the date text color.
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(itemColor));
            this.root.setVisibility(rootVisibility);
            MemoryItemKt.setImageResource(this.ivIcon, imagePath);
            this.cardView.setVisibility(photoVisibility);
            // The included multiselect layout receives the same item, even when that item is null.
            this.multiselectBinding.setItem(item);
            TextViewBindingAdapter.setText(this.tvTitle, previewText);
            TextViewBindingAdapter.setText(this.tvDate, timeText);
            this.tvDate.setTextColor(itemColor);
            ViewBindingAdapter.setBackground(this.tvCount, Converters.convertColorToDrawable(color));
            TextViewBindingAdapter.setText(this.tvCount, dateTimeline);
            this.tvCount.setVisibility(countVisibility);
            TextViewBindingAdapter.setText(this.tvSubtitle, countText);
            this.tvSubtitle.setVisibility(subtitleVisibility);
        }
        // Only a full rebind, such as one from invalidateAll, reapplies the pressed-state
        // drawable, because it does not depend on the item.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, AppUiHelper.getPressedDrawable(this.getRoot().getContext()));
        }
        // Runs the included binding's pending work now, so it stays in step with this row within
        // the same pass.
        executeBindingsOn(multiselectBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or if the included multiselect
        // binding still has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (multiselectBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flag. A pending item bit lost here does no harm, because 0x2
        // alone still passes the 0x3 mask and rebinds every item view.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its views are rebound in the same pass.
        multiselectBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }
}
