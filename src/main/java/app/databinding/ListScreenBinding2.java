/*
 * Abstract holder for a list screen's views: an ad banner, a floating action button, three image
 * views, two toolbars, a recycler view, a divider and an empty-state label. A subclass passes each
 * view once to the constructor, which stores it in a public final field. Callers then reach views
 * directly, without lookups, and no binding logic runs here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorImageView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.ThemeImageView;
import com.google.android.gms.ads.AdView;

public abstract class ListScreenBinding2 extends ViewDataBinding {

    public final AdView adView;
    public final AppFloatingActionButton fab;
    public final AppCompatImageView ivIcon;
    public final DefaultColorImageView ivAction;
    public final ThemeImageView ivBadge;
    /**
     * toolbarBase has the plain Toolbar type and toolbar has the themed AppToolbar type; both are
     * stored independently.
     */
    public final Toolbar toolbarBase;
    public final AppRecyclerView recyclerView;
    public final AppView divider;
    public final AppToolbar toolbar;
    public final DefaultColorTextView1 tvEmpty;

    protected ListScreenBinding2(Object bindingComponent, View root, int localFieldCount,
                                 AdView adView,
                                 AppFloatingActionButton fab,
                                 AppCompatImageView ivIcon,
                                 DefaultColorImageView ivAction,
                                 ThemeImageView ivBadge,
                                 Toolbar toolbarBase, AppRecyclerView recyclerView,
                                 AppView divider,
                                 AppToolbar toolbar,
                                 DefaultColorTextView1 tvEmpty) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it. None of the view arguments is checked for null here.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.fab = fab;
        this.ivIcon = ivIcon;
        this.ivAction = ivAction;
        this.ivBadge = ivBadge;
        this.toolbarBase = toolbarBase;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
    }
}
