/*
 * Holds the frame and icon views of an image layout, which a subclass passes in once through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding extends ViewDataBinding {

    public final FrameLayout frame;
    public final AppCompatImageView icon;

    protected ImageFrameBinding(Object bindingComponent, View
            root, int localFieldCount, FrameLayout frame, AppCompatImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.icon = icon;
    }
}
