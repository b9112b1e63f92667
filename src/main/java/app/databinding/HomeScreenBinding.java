/*
 * Abstract view holder for the home screen layout, keeping typed references to its toolbar,
 * header, list, progress indicator, add button, ad banner and status texts. It declares no bound
 * variables, so it only spares callers the view lookups. Any data shown is pushed into these views
 * directly by the code that holds the binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.google.android.gms.ads.AdView;

public abstract class HomeScreenBinding extends ViewDataBinding {

    public final AdView adView;

    public final AppFloatingActionButton addButton;

    public final AppCompatImageView headerImage;

    public final AppCompatTextView titleText;

    public final AppProgressBar progressBar;

    public final AppRecyclerViewNormal recyclerView;

    public final AppToolbar toolbar;

    public final BlackGrayColorTextView countText;

    public final BlackGrayColorTextView emptyText;

    public final DefaultColorTextView1 dateText;

    /**
     * The parameter order differs from the field order: toolbar comes before progressBar and
     * recyclerView. countText and emptyText share a type, so swapping them compiles but points
     * each field at the other view.
     */
    protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
          AdView adView,  AppFloatingActionButton addButton,  AppCompatImageView headerImage,  AppCompatTextView titleText,  AppToolbar toolbar,  AppProgressBar progressBar,  AppRecyclerViewNormal recyclerView,  BlackGrayColorTextView countText,  BlackGrayColorTextView emptyText,  DefaultColorTextView1 dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.addButton = addButton;
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.emptyText = emptyText;
        this.dateText = dateText;
    }

}
