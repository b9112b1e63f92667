/*
 * Abstract holder for a recycler view and a title text. A subclass passes both in once, they are
 * exposed as public final fields, and no data is bound here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;

public abstract class RecyclerTextBaseBinding extends ViewDataBinding {

    public final AppRecyclerViewNormal recyclerView;
    public final DefaultColorTextView2 title;

    protected RecyclerTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppRecyclerViewNormal recyclerView
        , DefaultColorTextView2 title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
