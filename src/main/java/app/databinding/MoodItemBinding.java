/*
 * Binds one mood item card: a MoodItem set through setVariable or setMood supplies the card
 * background colour, the title and the subtitle. setMood marks bit 0x1 and requests a rebind, and
 * invalidateAll marks 0x2. executeBindings then reads the mood once, pushes its values into the
 * three views and clears the flags. The image view is mapped but never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MoodItem;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MoodItemBinding extends MoodBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Only the image is found by id. Slots 0 to 2 are the card, title and subtitle, which
        // mapBindings finds by their binding tags.
        viewIds.put(R.id.ivMood, 3);
    }

    private long dirtyFlags = -1L;

    public MoodItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIds));
    }

    private MoodItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (MaterialCardView) bindings[0],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]);
        this.moodCard.setTag(null);
        this.moodTitle.setTag(null);
        this.moodSubtitle.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            this.setMood((MoodItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMood(@Nullable MoodItem mood) {
        this.mood = mood;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String memoryCountText = null;
        int moodColor = 0;

        MoodItem mood = this.mood;
        // Rebind when the mood changed (0x1) or everything was invalidated (0x2).
        long memoryCount = dirtyFlags & 0x3L;
        String moodName = null;
        if (memoryCount != 0L) {
            // A null mood leaves moodName and memoryCountText null and moodColor 0, so the views
            // are cleared rather than keeping the previous item's values.
            if (mood != null) {
                moodName = mood.getName();
                memoryCountText = mood.getMemoryCountText();
                Integer color = mood.getColor();
                // safeUnbox returns 0 for a null Integer, so a mood with no colour paints the card
                // with 0, which is fully transparent.
                moodColor = safeUnbox(color);
            }
        }
        // Example: a freshly built binding has flags 0x2 from invalidateAll, and 0x2 & 0x3 is
        // nonzero, so the first pass fills all three views.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.moodCard.setCardBackgroundColor(moodColor);
            TextViewBindingAdapter.setText(this.moodTitle, moodName);
            TextViewBindingAdapter.setText(this.moodSubtitle, memoryCountText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
