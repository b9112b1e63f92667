/*
 * Abstract holder for a memory list row: a root view, an icon, a card and four text views, plus a
 * memoryItem field that subclasses bind from.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.ListItemMainTextView2;

public abstract class MemoryListItemBinding extends ViewDataBinding {

    public final View root;
    public final AppCompatImageView ivIcon;
    public final CardView cardView;
    public final ListItemMainTextView2 tvTitle;
    public final AppCompatTextView tvDate;
    public final BlackGrayColorTextView tvCount;
    public final AppCompatTextView tvSubtitle;

    protected MemoryListItemBinding(
            Object bindingComponent, View root, int localFieldCount,
            View root2, AppCompatImageView ivIcon, CardView cardView,
            ListItemMainTextView2 tvTitle, AppCompatTextView tvDate,
            BlackGrayColorTextView tvCount, AppCompatTextView tvSubtitle) {
        super(bindingComponent, root, localFieldCount);

        // root2 is stored as the public root field, while the root argument goes only to the
        // superclass.
        this.root = root2;
        this.ivIcon = ivIcon;
        this.cardView = cardView;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        this.tvCount = tvCount;
        this.tvSubtitle = tvSubtitle;
    }

    /**
     * No setter is declared here, so subclasses assign and read memoryItem directly.
     */
    protected MemoryItem memoryItem;

    }
