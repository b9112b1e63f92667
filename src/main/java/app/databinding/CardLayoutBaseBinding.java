/*
 * Holds typed references to the views of a card layout: a card, two icons, a content container and
 * two text views. The fields are final and are filled once by the protected constructor, which a
 * concrete subclass calls with views it has already looked up. No binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CardView cardView;


    /**
     * The first three arguments go to ViewDataBinding unchanged. The views are then assigned by
     * name, so a subclass must pass them in this parameter order, not in field order.
     */
    protected CardLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, AppCompatImageView leftIcon, AppCompatImageView rightIcon, LinearLayout contentLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
