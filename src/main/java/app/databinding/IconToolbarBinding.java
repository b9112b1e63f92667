/*
 * Declares the view fields of an editing toolbar: sixteen icon views and a toolbar layout, plus an
 * EditPresenter kept for subclasses. A subclass finds the views, passes them to this constructor
 * in the order listed, and implements setViewModel to store and use the presenter. The fields are
 * public and final, so callers read the views directly without lookups.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppLinearLayout;

import editor.EditPresenter;

public abstract class IconToolbarBinding extends ViewDataBinding {

    public final AppCompatImageView backIcon;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView deleteIcon;
    public final AppCompatImageView editIcon;
    public final AppCompatImageView header2Icon;
    public final AppCompatImageView header3Icon;
    public final AppCompatImageView header4Icon;
    public final AppCompatImageView header5Icon;
    public final AppCompatImageView header6Icon;
    public final AppCompatImageView horizontalRulesIcon;
    public final AppCompatImageView inlineCodeIcon;
    public final AppCompatImageView italicIcon;
    public final AppCompatImageView orderListIcon;
    public final AppCompatImageView paragraphIcon;
    public final AppCompatImageView strikeThroughIcon;
    public final AppCompatImageView unorderListIcon;
    public final AppLinearLayout toolbarLayout;
    /**
     * Protected so that a subclass's setViewModel can assign it and that subclass's bindings can
     * read it. Nothing in this class sets it, so it stays null until a subclass does.
     */
    protected EditPresenter viewModel;

    /**
     * Seventeen positional parameters: every one except the last has the same type. Swapping two
     * icon arguments still compiles but binds the wrong view to a field.
     */
    protected IconToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backIcon, AppCompatImageView shareIcon, AppCompatImageView deleteIcon, AppCompatImageView editIcon, AppCompatImageView header2Icon, AppCompatImageView header3Icon, AppCompatImageView header4Icon, AppCompatImageView header5Icon, AppCompatImageView header6Icon, AppCompatImageView horizontalRulesIcon, AppCompatImageView inlineCodeIcon, AppCompatImageView italicIcon, AppCompatImageView orderListIcon, AppCompatImageView paragraphIcon, AppCompatImageView strikeThroughIcon, AppCompatImageView unorderListIcon, AppLinearLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.header2Icon = header2Icon;
        this.header3Icon = header3Icon;
        this.header4Icon = header4Icon;
        this.header5Icon = header5Icon;
        this.header6Icon = header6Icon;
        this.horizontalRulesIcon = horizontalRulesIcon;
        this.inlineCodeIcon = inlineCodeIcon;
        this.italicIcon = italicIcon;
        this.orderListIcon = orderListIcon;
        this.paragraphIcon = paragraphIcon;
        this.strikeThroughIcon = strikeThroughIcon;
        this.unorderListIcon = unorderListIcon;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Implementations may receive null, because this class does no check before the call.
     */
    public abstract void setViewModel(EditPresenter viewModel);
}
