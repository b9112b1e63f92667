/*
 * Holds the single image view of an icon item layout, which subclasses supply, and passes the rest
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    protected IconItemBinding(Object bindingComponent, View view, int localFieldCount
            , AppCompatImageView iconView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
    }
}
