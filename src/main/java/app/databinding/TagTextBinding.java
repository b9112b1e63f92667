/*
 * Abstract view holder for a layout with two tag text views, which a concrete subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.TagTextView;

public abstract class TagTextBinding extends ViewDataBinding {

    public final TagTextView tagTitle;

    public final TagTextView tagCount;

    /**
     * Both parameters share one type, so their order alone decides which view becomes tagTitle and
     * which becomes tagCount.
     */
    protected TagTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TagTextView tagTitle,  TagTextView tagCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagTitle = tagTitle;
        this.tagCount = tagCount;
    }

}
