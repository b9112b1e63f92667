/*
 * Holds the view references of the reminders screen, which are an ad view, an add button, the
 * list, an item row's checkbox and texts, and an empty-state text. It also holds a presenter slot
 * that a subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppCheckbox;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.google.android.gms.ads.AdView;
import reminders.RemindersPresenter;

/** Views of the reminders screen (activity_reminders). */
public abstract class ListBinding extends ViewDataBinding {
    public final AdView adView;
    public final AppFloatingActionButton fabAdd;
    public final AppRecyclerView rvReminders;
    public final AppCheckbox checkboxItems;
    public final DefaultColorTextView2 tvItemTitle;
    public final DefaultColorTextView1 tvEmpty;
    public final DefaultColorTextView2 tvItemDetail;
    /**
     * The constructor does not set this field, so it stays null until a subclass assigns it.
     */
    protected RemindersPresenter listViewModel;

    protected ListBinding(Object bindingComponent, View root, int localFieldCount, AdView adView,
            AppFloatingActionButton fabAdd, AppRecyclerView rvReminders, AppCheckbox checkboxItems,
            DefaultColorTextView2 tvItemTitle, DefaultColorTextView1 tvEmpty, DefaultColorTextView2 tvItemDetail) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.fabAdd = fabAdd;
        this.rvReminders = rvReminders;
        this.checkboxItems = checkboxItems;
        this.tvItemTitle = tvItemTitle;
        this.tvEmpty = tvEmpty;
        this.tvItemDetail = tvItemDetail;
    }

    /**
     * Left abstract so that the generated subclass decides how the presenter is stored and bound.
     */
    public abstract void setViewModel(RemindersPresenter viewModel);
}
