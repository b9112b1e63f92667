/*
 * Holds typed references to seven views of one layout for a data-binding class that extends it. A
 * subclass constructor passes the views in, and this base stores them in public final fields. It
 * has no variables, listeners or dirty flags, so all binding logic belongs to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.google.android.gms.ads.AdView;

public abstract class AdEditBinding extends ViewDataBinding {

    public final AdView adView;
    public final AppCompatEditText editText;
    public final AppProgressBar progressBar;
    public final AppRecyclerView recyclerView;
    public final DefaultColorTextView2 button;
    public final AppToolbar toolbar;
    public final DefaultColorTextView2 textView;

    /**
     * Forwards the binding component, root view and observed-field count to ViewDataBinding, then
     * stores each view argument as given. The fields are final, so each keeps whatever view the
     * subclass passed, null included, for the life of the binding.
     */
    protected AdEditBinding(Object bindingComponent, View root, int localFieldCount
            , AdView adView, AppCompatEditText editText, AppProgressBar progressBar
            , AppRecyclerView recyclerView, DefaultColorTextView2 button, AppToolbar toolbar
            , DefaultColorTextView2 textView) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.editText = editText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.button = button;
        this.toolbar = toolbar;
        this.textView = textView;
    }

}
