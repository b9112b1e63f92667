/*
 * Abstract holder for a grid item's views: a FrameLayout, two DefaultColorImageView icons and a
 * DefaultColorTextView2 label, all fixed at construction for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.DefaultColorImageView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;

public abstract class GridItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout root;
    
    public final DefaultColorImageView ivFirst;
    public final DefaultColorImageView ivSecond;
    public final DefaultColorTextView2 tvLabel;

    protected GridItemBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              FrameLayout root2,
                              DefaultColorImageView ivFirst,
                              DefaultColorImageView ivSecond,
                              DefaultColorTextView2 tvLabel) {

        super(bindingComponent, root, localFieldCount);

        // root2 goes into the public root field, while the view passed as root goes only to the
        // ViewDataBinding constructor.
        this.root = root2;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.tvLabel = tvLabel;
    }

}
