/*
 * Holds the square photo view and the selection marker of a photo item layout, which a subclass
 * passes in once.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.SquareImageView;

public abstract class PhotoItemBinding extends ViewDataBinding {

    public final SquareImageView photoView;
    public final AppCompatImageView selectView;

    protected PhotoItemBinding(Object bindingComponent, View root,
                               int localFieldCount, SquareImageView photoView, AppCompatImageView selectView) {
        super(bindingComponent, root, localFieldCount);
        this.photoView = photoView;
        this.selectView = selectView;
    }

}
