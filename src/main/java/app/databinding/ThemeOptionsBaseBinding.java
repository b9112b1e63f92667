/*
 * Abstract holder for a checkbox and ten option texts, plus a slot for a MemoryEditorPresenter
 * view model. A subclass constructor passes the views in once. How the view model is stored, and
 * what that triggers, is left to the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.di.main.MemoryEditorPresenter;
import com.ixnetro.memorize.views.theme.AppCheckbox;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;

public abstract class ThemeOptionsBaseBinding extends ViewDataBinding {

    public final AppCheckbox checkbox;
    public final DefaultColorTextView2 option1;
    public final DefaultColorTextView2 option2;
    public final DefaultColorTextView2 option3;
    public final DefaultColorTextView2 option4;
    public final DefaultColorTextView2 option5;
    public final DefaultColorTextView2 option6;
    public final DefaultColorTextView2 option7;
    public final DefaultColorTextView2 option8;
    public final DefaultColorTextView2 option9;
    public final DefaultColorTextView2 option10;

    /**
     * All ten options share one type, so the argument order alone decides which view lands in
     * which option field.
     */
    protected ThemeOptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCheckbox checkbox
        , DefaultColorTextView2 option1
        , DefaultColorTextView2 option2
        , DefaultColorTextView2 option3
        , DefaultColorTextView2 option4
        , DefaultColorTextView2 option5
        , DefaultColorTextView2 option6
        , DefaultColorTextView2 option7
        , DefaultColorTextView2 option8
        , DefaultColorTextView2 option9
        , DefaultColorTextView2 option10
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option7 = option7;
        this.option8 = option8;
        this.option9 = option9;
        this.option10 = option10;
    }
    // variables
    protected MemoryEditorPresenter viewModel;

    /**
     * Each subclass decides whether setting the view model also marks the binding dirty and
     * requests a rebind.
     */
    public abstract void setViewModel(MemoryEditorPresenter ViewModel);

}
