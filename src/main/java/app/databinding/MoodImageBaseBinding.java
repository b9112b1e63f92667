/*
 * Holds the two views of a titled mood image section, a recycler list and its title text, in final
 * fields that the protected constructor fills once from a subclass that has found them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;

public abstract class MoodImageBaseBinding extends ViewDataBinding {

    public final AppRecyclerViewNormal recyclerView;

    public final DefaultColorTextView2 titleText;

    protected MoodImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppRecyclerViewNormal recyclerView, DefaultColorTextView2 titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
