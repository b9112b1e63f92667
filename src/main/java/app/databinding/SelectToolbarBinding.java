/*
 * Holds the views of a selection toolbar: the toolbar itself, a back icon and a selected-count
 * text. The protected constructor fills these final fields once when a concrete subclass passes in
 * the views it has found.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppToolbar;

public abstract class SelectToolbarBinding extends ViewDataBinding {

    public final AppCompatImageView ivSelectBack;

    public final AppToolbar toolbar;

    public final AppCompatTextView tvSelectCount;

    protected SelectToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivSelectBack, AppToolbar toolbar, AppCompatTextView tvSelectCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelectBack = ivSelectBack;
        this.toolbar = toolbar;
        this.tvSelectCount = tvSelectCount;
    }
}
