/*
 * Holds the mood screen's ten views as public final fields, each assigned once in the constructor
 * from views a subclass has already mapped and cast. Screen code reads these fields directly
 * instead of looking views up. No bound variable is declared, so the binding cycle pushes no data
 * into these views.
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
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.google.android.gms.ads.AdView;

public abstract class BaseMoodsBinding extends ViewDataBinding {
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
    public final AppRecyclerViewNormal memoriesList;
    @NonNull
    public final BlackGrayColorTextView dateText;
    @NonNull
    public final BlackGrayColorTextView memoryCountText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final DefaultColorTextView1 emptyText;

    /**
     * dateText and memoryCountText are the only two parameters with the same type, so swapping
     * them compiles and exchanges the two labels with no error.
     */
    protected BaseMoodsBinding(Object bindingComponent, View root, int localFieldCount,
                               AdView adView,
                               AppFloatingActionButton fab,
                               AppCompatImageView closeIcon,
                               AppToolbar toolbar,
                               AppProgressBar progress,
                               AppRecyclerViewNormal memoriesList,
                               BlackGrayColorTextView dateText,
                               BlackGrayColorTextView memoryCountText,
                               AppCompatTextView titleText,
                               DefaultColorTextView1 emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.fab = fab;
        this.closeIcon = closeIcon;
        this.toolbar = toolbar;
        this.progress = progress;
        this.memoriesList = memoriesList;
        this.dateText = dateText;
        this.memoryCountText = memoryCountText;
        this.titleText = titleText;
        // emptyText and memoriesList are separate views, and nothing in this class switches
        // between them, so choosing which one shows is left to the caller.
        this.emptyText = emptyText;
    }
}
