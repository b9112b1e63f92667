/*
 * Abstract view holder for a list screen with a recycler view, two floating action buttons, an
 * empty-state text and an ad banner, plus a FontPresenter slot for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.font.FontPresenter;

import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.google.android.gms.ads.AdView;

public abstract class MemoryGridBinding extends ViewDataBinding {

    public final AdView adView;

    public final DefaultColorTextView2 emptyText;

    public final AppFloatingActionButton primaryFab;

    public final AppFloatingActionButton secondaryFab;

    public final ConstraintLayout rootLayout;

    public final AppRecyclerView recyclerView;

    /**
     * primaryFab and secondaryFab share a type, so their argument order alone decides which button
     * each field refers to.
     */
    protected MemoryGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
          AdView adView,  ConstraintLayout rootLayout,  AppFloatingActionButton primaryFab,  AppFloatingActionButton secondaryFab,  AppRecyclerView recyclerView,  DefaultColorTextView2 emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.rootLayout = rootLayout;
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    /**
     * Nothing in this class writes this presenter, so it remains null until a subclass assigns it.
     */
    protected FontPresenter viewModel;
}
