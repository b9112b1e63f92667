/*
 * Holds one toolbar view, which the protected constructor stores once, and a protected
 * EditPresenter field. Concrete subclasses must implement the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import editor.EditPresenter;
import com.ixnetro.memorize.views.theme.AppToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {

    protected EditPresenter viewModel;

    public final AppToolbar toolbar;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(EditPresenter viewModel);
}
