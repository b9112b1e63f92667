/*
 * Abstract holder for a theme list screen's views: a recycler list, title and subtitle texts, a
 * theme-colored label, three captions and a divider. A subclass constructor passes each view in
 * once, and each is kept in a public final field. No data is bound here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;

public abstract class ThemeListBaseBinding extends ViewDataBinding {

    public final AppRecyclerViewNormal list;
    public final DefaultColorTextView2 title;
    public final DefaultColorTextView2 subtitle;
    public final ThemeColorTextView label;
    public final DefaultColorTextView2 caption1;
    public final DefaultColorTextView2 caption2;
    public final DefaultColorTextView2 caption3;
    public final AppView divider;

    /**
     * The title, subtitle and captions share one text view type, so a subclass that swaps their
     * arguments still compiles. The parameter order alone decides which view each field gets.
     */
    protected ThemeListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppRecyclerViewNormal list
        , DefaultColorTextView2 title
        , DefaultColorTextView2 subtitle
        , ThemeColorTextView label
        , DefaultColorTextView2 caption1
        , DefaultColorTextView2 caption2
        , DefaultColorTextView2 caption3
        , AppView divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.caption1 = caption1;
        this.caption2 = caption2;
        this.caption3 = caption3;
        this.divider = divider;
    }
}
