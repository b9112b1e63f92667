/*
 * Groups the views of a list screen as final public fields: an ad banner, a text input, a floating
 * button, the root layout, a recycler view, a toolbar, a title and a themed view. A subclass
 * locates the views and passes them to the protected constructor. After construction the
 * references cannot change, and this class holds no variables or presenter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final com.google.android.gms.ads.AdView adView;
    public final com.ixnetro.memorize.views.theme.MemorizeEditText editText;
    public final com.ixnetro.memorize.views.theme.AppFloatingActionButton fab;
    public final android.widget.LinearLayout rootLayout;
    public final com.ixnetro.memorize.views.theme.AppRecyclerViewNormal recyclerView;
    public final com.ixnetro.memorize.views.theme.AppToolbar toolbar;
    public final com.ixnetro.memorize.views.theme.DefaultColorTextView1 titleText;
    public final com.ixnetro.memorize.views.theme.AppView appView;

    /**
     * Every view must be supplied here. Nothing checks for null, so a missing view shows up only
     * when its field is used.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.gms.ads.AdView adView
            , com.ixnetro.memorize.views.theme.MemorizeEditText editText
            , com.ixnetro.memorize.views.theme.AppFloatingActionButton fab
            , android.widget.LinearLayout rootLayout
            , com.ixnetro.memorize.views.theme.AppRecyclerViewNormal recyclerView
            , com.ixnetro.memorize.views.theme.AppToolbar toolbar
            , com.ixnetro.memorize.views.theme.DefaultColorTextView1 titleText
            , com.ixnetro.memorize.views.theme.AppView appView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.editText = editText;
        this.fab = fab;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.appView = appView;
    }
    ;
}
