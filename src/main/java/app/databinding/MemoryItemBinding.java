/*
 * Holds the view references of a memory row in the main list, which are a divider, an icon, a
 * card, and title, detail, date, tag and count texts. It also holds the MemoryItem that a subclass
 * binds through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.ixnetro.memorize.views.theme.ListItemMainTextView2;

/** Views of a memory row of the main list (list_item_main). */
public abstract class MemoryItemBinding extends ViewDataBinding {
    public final View viewDivider;
    public final AppCompatImageView ivMemoryIcon;
    public final CardView cardMemory;
    public final ListItemMainTextView2 tvMemoryTitle;
    public final DefaultColorTextView2 tvMemoryDetail;
    public final DefaultColorTextView2 tvMemoryDate;
    public final BlackGrayColorTextView tvMemoryTag;
    public final AppCompatTextView tvMemoryCount;
    /**
     * The constructor does not set this field, so it stays null until setItem's implementation
     * assigns it.
     */
    protected MemoryItem memoryItem;

    protected MemoryItemBinding(Object bindingComponent, View root, int localFieldCount, View viewDivider,
            AppCompatImageView ivMemoryIcon, CardView cardMemory, ListItemMainTextView2 tvMemoryTitle,
            DefaultColorTextView2 tvMemoryDetail, DefaultColorTextView2 tvMemoryDate,
            BlackGrayColorTextView tvMemoryTag, AppCompatTextView tvMemoryCount) {
        super(bindingComponent, root, localFieldCount);
        this.viewDivider = viewDivider;
        this.ivMemoryIcon = ivMemoryIcon;
        this.cardMemory = cardMemory;
        this.tvMemoryTitle = tvMemoryTitle;
        this.tvMemoryDetail = tvMemoryDetail;
        this.tvMemoryDate = tvMemoryDate;
        this.tvMemoryTag = tvMemoryTag;
        this.tvMemoryCount = tvMemoryCount;
    }

    /**
     * Left abstract so that the generated subclass decides how the item's values reach the row's
     * views.
     */
    public abstract void setItem(MemoryItem item);
}
