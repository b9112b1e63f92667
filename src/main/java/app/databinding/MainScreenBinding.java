/*
 * Exposes the views of a main screen as final public fields: an ad banner, a text input, a
 * progress bar, two recycler views, a themed view, a title, a toolbar, two gray labels and a
 * status text. A subclass locates each view and passes it to the protected constructor in declared
 * order. A protected SearchViewModel field lets a subclass keep the screen's view model alongside
 * the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBinding extends ViewDataBinding {
    public final com.google.android.gms.ads.AdView adView;
    public final androidx.appcompat.widget.AppCompatEditText editText;
    public final com.ixnetro.memorize.views.theme.AppProgressBar progressBar;
    /**
     * recyclerView and listView share a type, so their constructor arguments can be swapped
     * without a compile error. Callers must keep recyclerView first.
     */
    public final com.ixnetro.memorize.views.theme.AppRecyclerViewNormal recyclerView;
    public final com.ixnetro.memorize.views.theme.AppRecyclerViewNormal listView;

    public final com.ixnetro.memorize.views.theme.AppView appView;
    public final com.ixnetro.memorize.views.theme.DefaultColorTextView1 titleText;
    public final com.ixnetro.memorize.views.theme.AppToolbar toolbar;
    public final com.ixnetro.memorize.views.theme.BlackGrayColorTextView labelFirst;
    public final com.ixnetro.memorize.views.theme.BlackGrayColorTextView labelSecond;
    public final com.ixnetro.memorize.views.theme.ThemeColorTextView statusText;

    /**
     * The constructor does not set this field, so it stays null until a subclass assigns it.
     */
    protected memory.search.SearchViewModel viewModel;

    protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.gms.ads.AdView adView
            , androidx.appcompat.widget.AppCompatEditText editText
            , com.ixnetro.memorize.views.theme.AppProgressBar progressBar
            , com.ixnetro.memorize.views.theme.AppRecyclerViewNormal recyclerView
            , com.ixnetro.memorize.views.theme.AppRecyclerViewNormal listView
            , com.ixnetro.memorize.views.theme.AppView appView
            , com.ixnetro.memorize.views.theme.DefaultColorTextView1 titleText
            , com.ixnetro.memorize.views.theme.AppToolbar toolbar
            , com.ixnetro.memorize.views.theme.BlackGrayColorTextView labelFirst
            , com.ixnetro.memorize.views.theme.BlackGrayColorTextView labelSecond
            , com.ixnetro.memorize.views.theme.ThemeColorTextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.editText = editText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.listView = listView;
        this.appView = appView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.statusText = statusText;
    }

    ;
}
