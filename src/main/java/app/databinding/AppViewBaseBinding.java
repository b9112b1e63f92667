/*
 * Holds typed references to an icon, a title line, a subtitle line and an AppView container, so
 * callers reach these views through fields instead of looking them up. A subclass supplies the
 * views, and the ViewDataBinding base receives the binding component, the root and the
 * observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;

public abstract class AppViewBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final DefaultColorTextView1 titleText;
    @NonNull
    public final DefaultColorTextView2 subtitleText;
    @NonNull
    public final AppView containerView;

    /**
     * Each view argument is stored unchanged in its final field, so the subclass alone decides
     * which inflated view fills which slot.
     */
    protected AppViewBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView iconView
            , DefaultColorTextView1 titleText
            , DefaultColorTextView2 subtitleText
            , AppView containerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.containerView = containerView;
    }

}
