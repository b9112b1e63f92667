/*
 * Declares the view references of a memory list screen: an ad banner, a recycler list, a checkbox,
 * an AppView, and text views for a date, counts and an empty message. The protected constructor
 * stores them once in public final fields. The concrete subclass finds the views and also assigns
 * viewModel through its setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.ThrowbackViewModel;
import com.ixnetro.memorize.views.theme.AppCheckbox;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.google.android.gms.ads.AdView;

public abstract class MemoryListBinding2 extends ViewDataBinding {

    /**
     * Assigned by the subclass's setViewModel and null until then.
     */
    protected ThrowbackViewModel viewModel;

    public final AdView adView;

    public final AppCheckbox checkBox;

    public final BlackGrayColorTextView dateText;

    public final DefaultColorTextView1 emptyText;

    public final DefaultColorTextView2 countText;

    /**
     * In the concrete binding this field receives the view whose id is R.id.divider.
     */
    public final AppView mainView;

    public final AppRecyclerViewNormal recyclerView;

    public final BlackGrayColorTextView memoryCountText;

    protected MemoryListBinding2(Object _bindingComponent, View _root, int _localFieldCount, AdView adView, AppView mainView, AppRecyclerViewNormal recyclerView, AppCheckbox checkBox, BlackGrayColorTextView dateText, DefaultColorTextView1 emptyText, DefaultColorTextView2 countText, BlackGrayColorTextView memoryCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.mainView = mainView;
        this.recyclerView = recyclerView;
        this.checkBox = checkBox;
        this.dateText = dateText;
        this.emptyText = emptyText;
        this.countText = countText;
        this.memoryCountText = memoryCountText;
    }
}
