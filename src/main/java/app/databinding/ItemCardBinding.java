/*
 * Holds final references to the views of a card item layout: a root ConstraintLayout, two icons
 * and a count text. The constructor forwards the ViewDataBinding arguments and stores each view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {
    public final com.ixnetro.memorize.views.theme.ThemeImageView iconMemory;
    public final com.ixnetro.memorize.views.theme.DefaultColorImageView iconAction;
    public final com.ixnetro.memorize.views.theme.DefaultColorTextView2 textCount;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    /**
     * layoutRoot comes first among the view parameters although it is declared last, so callers
     * must follow the parameter order, not the field order.
     */
    protected ItemCardBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , com.ixnetro.memorize.views.theme.ThemeImageView iconMemory
        , com.ixnetro.memorize.views.theme.DefaultColorImageView iconAction
        , com.ixnetro.memorize.views.theme.DefaultColorTextView2 textCount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconMemory = iconMemory;
        this.iconAction = iconAction;
        this.textCount = textCount;
        this.layoutRoot = layoutRoot;
    }
}
