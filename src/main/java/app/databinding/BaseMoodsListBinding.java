/*
 * Holds the mood list screen's seven views as public final fields, each assigned once in the
 * constructor from views a subclass has mapped and cast. It declares no bound variable. Unlike the
 * mood screen holder, it has no date, count or empty-state texts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.google.android.gms.ads.AdView;

public abstract class BaseMoodsListBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final AppFloatingActionButton fab;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppToolbar toolbar;
    @NonNull
    public final AppProgressBar progress;
    @NonNull
    public final AppRecyclerViewNormal moodsList;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * If a subclass casts from the wrong slot, it fails at run time with ClassCastException
     * whenever the mapped view has a different class.
     */
    protected BaseMoodsListBinding(Object bindingComponent, View root, int localFieldCount,
                                   AdView adView,
                                   AppFloatingActionButton fab,
                                   AppCompatImageView closeIcon,
                                   AppToolbar toolbar,
                                   AppProgressBar progress,
                                   AppRecyclerViewNormal moodsList,
                                   AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.fab = fab;
        this.closeIcon = closeIcon;
        this.toolbar = toolbar;
        this.progress = progress;
        this.moodsList = moodsList;
        this.titleText = titleText;
    }
}
