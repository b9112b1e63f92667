/*
 * Holds typed references to eight views of one layout for a data-binding class that extends it.
 * The subclass constructor supplies them, and this base keeps them in public final fields. It
 * declares no variables, listeners or dirty flags, so everything beyond storing the views happens
 * in the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;

public abstract class ToolbarListBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final AppCompatTextView titleText;
    public final AppToolbar toolbar;
    public final AppProgressBar progressBar;
    public final AppRecyclerViewNormal recyclerView;
    /**
     * textView1 and textView2 share the type BlackGrayColorTextView, so only argument order tells
     * them apart.
     */
    public final BlackGrayColorTextView textView1;
    public final BlackGrayColorTextView textView2;
    public final DefaultColorTextView1 textView3;

    /**
     * Forwards the binding component, root view and observed-field count to ViewDataBinding, then
     * assigns each view argument to the field of the same name. Because the fields are final, the
     * views cannot be replaced after construction.
     */
    protected ToolbarListBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView imageView, AppCompatTextView titleText, AppToolbar toolbar
            , AppProgressBar progressBar, AppRecyclerViewNormal recyclerView, BlackGrayColorTextView textView1
            , BlackGrayColorTextView textView2, DefaultColorTextView1 textView3) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

}
