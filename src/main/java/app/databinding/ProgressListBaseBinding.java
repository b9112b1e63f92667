/*
 * Exposes a progress bar, a recycler view and an empty-state text view as final fields, together
 * with a protected CategoryPresenter slot for a subclass to fill and read during binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.category.CategoryPresenter;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;

public abstract class ProgressListBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppProgressBar progressBar;
    @NonNull
    public final AppRecyclerViewNormal itemsRecyclerView;
    @NonNull
    public final DefaultColorTextView1 emptyText;
    // variables
    protected CategoryPresenter viewModel;

    /**
     * The viewModel field is not assigned here and stays null until a subclass stores a presenter
     * in it.
     */
    protected ProgressListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppProgressBar progressBar
            , AppRecyclerViewNormal itemsRecyclerView
            , DefaultColorTextView1 emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.itemsRecyclerView = itemsRecyclerView;
        this.emptyText = emptyText;
    }
}
