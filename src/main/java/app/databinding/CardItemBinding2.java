/*
 * Holds the four views of a card list item (a card container with an icon, a title and a subtitle)
 * in final fields, which the protected constructor fills once when a concrete binding subclass
 * passes in the views it has found.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding2 extends ViewDataBinding {

    public final CardView cardView;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    protected CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, AppCompatImageView iconImage, AppCompatTextView subtitleText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
