/*
 * Abstract holder for a list screen layout's views: an ad banner, a toolbar, an icon, a progress
 * bar, a recycler view and four text views. Subclasses pass the views once to the constructor,
 * which stores each in a public final field so callers use them without lookups. No binding logic
 * runs here.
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
import com.google.android.gms.ads.AdView;

public abstract class ScreenBaseBinding extends ViewDataBinding {

    public final AdView adView;
    public final AppToolbar toolbar;
    public final AppCompatImageView ivIcon;
    public final AppProgressBar progress;
    public final AppRecyclerViewNormal recyclerView;
    public final AppCompatTextView tvTitle;
    /**
     * tvSubtitle and tvCount have the same BlackGrayColorTextView type, so a subclass must keep
     * their argument order straight; swapping them would still compile.
     */
    public final BlackGrayColorTextView tvSubtitle;
    public final BlackGrayColorTextView tvCount;
    public final DefaultColorTextView1 tvEmpty;

    protected ScreenBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                AdView adView,
                                AppToolbar toolbar,
                                AppCompatImageView ivIcon,
                                AppProgressBar progress,
                                AppRecyclerViewNormal recyclerView,
                                AppCompatTextView tvTitle,
                                BlackGrayColorTextView tvSubtitle,
                                BlackGrayColorTextView tvCount,
                                DefaultColorTextView1 tvEmpty) {
        // localFieldCount sizes the superclass's table of observed fields. No view argument is
        // checked for null.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.toolbar = toolbar;
        this.ivIcon = ivIcon;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvCount = tvCount;
        this.tvEmpty = tvEmpty;
    }
}
