/*
 * Holds four typed view references for a card layout. A subclass passes a CardView, two image
 * views and a text view to the constructor, which stores them in public final fields; no binding
 * logic lives here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    public final CardView card;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatTextView textView;

    /**
     * Forwards the first three arguments to ViewDataBinding and stores the views. Both image views
     * share one type, so only argument order decides which becomes imageView1.
     */
    protected CardItemBinding(Object bindingComponent, View root, int localFieldCount, CardView card
            , AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView = textView;
    }

}
