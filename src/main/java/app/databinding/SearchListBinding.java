/*
 * Holds final references to the views of a searchable list layout, plus a protected
 * LocationsViewModel field for subclasses. The constructor forwards the ViewDataBinding arguments
 * and stores each view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchListBinding extends ViewDataBinding {
    public final com.ixnetro.memorize.views.theme.MemorizeEditText editSearch;
    public final com.ixnetro.memorize.views.theme.AppProgressBar progressBar;
    public final com.ixnetro.memorize.views.theme.DefaultColorTextView1 textEmpty;
    public final com.ixnetro.memorize.views.theme.AppRecyclerViewNormal recyclerList;
    public final com.ixnetro.memorize.views.theme.AppView viewHeader;

    /**
     * Protected and non-final; it stays null until a subclass assigns it.
     */
    protected app.location.dialog.LocationsViewModel viewModel;

    /**
     * recyclerList comes before textEmpty among the parameters, the reverse of the field order, so
     * callers must follow the parameters.
     */
    protected SearchListBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixnetro.memorize.views.theme.MemorizeEditText editSearch
        , com.ixnetro.memorize.views.theme.AppProgressBar progressBar
        , com.ixnetro.memorize.views.theme.AppRecyclerViewNormal recyclerList
        , com.ixnetro.memorize.views.theme.DefaultColorTextView1 textEmpty
        , com.ixnetro.memorize.views.theme.AppView viewHeader
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editSearch = editSearch;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
        this.textEmpty = textEmpty;
        this.viewHeader = viewHeader;
    }
}
