/*
 * Declares the main activity layout's bars, coordinator, two action buttons, tabs, toolbar and
 * pager, plus a MemoryEditorPresenter slot. A subclass passes every view in once and implements
 * setViewModel to store the presenter and schedule a redraw.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.di.main.MemoryEditorPresenter;

import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.tabs.TabLayout;

public abstract class MainActivityBinding2 extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final BottomAppBar bottomBar;
    public final CoordinatorLayout coordinator;
    public final AppFloatingActionButton fab;
    public final AppFloatingActionButton fabSecondary;
    public final TabLayout tabs;
    public final AppToolbar toolbar;
    public final ViewPager viewPager;

    protected MainActivityBinding2(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar, BottomAppBar bottomBar, CoordinatorLayout coordinator, AppFloatingActionButton fab, AppFloatingActionButton fabSecondary, TabLayout tabs, AppToolbar toolbar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.bottomBar = bottomBar;
        this.coordinator = coordinator;
        this.fab = fab;
        this.fabSecondary = fabSecondary;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Abstract so each subclass can mark its own dirty bits and request a rebind when the
     * presenter changes.
     */
    public abstract void setViewModel(MemoryEditorPresenter viewModel);

    /**
     * Read at bind and click time by the subclass; stays null until setViewModel is called.
     */
    protected MemoryEditorPresenter viewModel;
}
