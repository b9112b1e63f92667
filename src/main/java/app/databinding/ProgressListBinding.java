/*
 * Holds a progress bar and a recycler view as final fields, set once by the protected constructor,
 * plus a protected MoodViewModel slot for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final com.ixnetro.memorize.views.theme.AppProgressBar progressBar;
    public final com.ixnetro.memorize.views.theme.AppRecyclerViewNormal recyclerView;

    /**
     * The constructor leaves this null; only a subclass or code in this package can set it.
     */
    protected app.mood.MoodViewModel viewModel;

    protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixnetro.memorize.views.theme.AppProgressBar progressBar
            , com.ixnetro.memorize.views.theme.AppRecyclerViewNormal recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    ;
}
