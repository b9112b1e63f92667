/*
 * Abstract view holder for a memory row layout, with typed references to a plain View, a photo
 * card, an image and several text views, plus a MemoryItem slot for subclasses to fill.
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

public abstract class MemoryItemLayoutBinding extends ViewDataBinding {

    public final View colorView;

    public final AppCompatImageView photoImage;

    public final CardView cardView;

    public final ListItemMainTextView2 mainText;

    public final DefaultColorTextView2 categoryText;

    public final DefaultColorTextView2 dateText;

    public final BlackGrayColorTextView dayTimeText;

    public final AppCompatTextView photoCountText;

    /**
     * categoryText and dateText share a type, so the argument order alone decides which view each
     * of those fields names.
     */
    protected MemoryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
          View colorView,  AppCompatImageView photoImage,  CardView cardView,  ListItemMainTextView2 mainText,  DefaultColorTextView2 categoryText,  DefaultColorTextView2 dateText,  BlackGrayColorTextView dayTimeText,  AppCompatTextView photoCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorView = colorView;
        this.photoImage = photoImage;
        this.cardView = cardView;
        this.mainText = mainText;
        this.categoryText = categoryText;
        this.dateText = dateText;
        this.dayTimeText = dayTimeText;
        this.photoCountText = photoCountText;
    }

    /**
     * Nothing in this class assigns the item, so it is null until a subclass stores one.
     */
    protected MemoryItem item;
}
