package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppLinearLayout;

import editor.EditPresenter;

/**
 * Base for a toolbar with sixteen icon slots and its container. Subclasses pass in the views and
 * implement setViewModel.
 */
public abstract class IconToolbarBinding extends ViewDataBinding {

    public final AppCompatImageView backIcon;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView deleteIcon;
    public final AppCompatImageView editIcon;
    public final AppCompatImageView icon5;
    public final AppCompatImageView icon6;
    public final AppCompatImageView icon7;
    public final AppCompatImageView icon8;
    public final AppCompatImageView icon9;
    public final AppCompatImageView icon10;
    public final AppCompatImageView icon11;
    public final AppCompatImageView icon12;
    public final AppCompatImageView icon13;
    public final AppCompatImageView icon14;
    public final AppCompatImageView icon15;
    public final AppCompatImageView icon16;
    public final AppLinearLayout toolbarLayout;
    /**
     * Holds the presenter for subclasses. This class never reads or writes it.
     */
    protected EditPresenter mViewModel;

    /**
     * Arguments are stored in the order they are declared. Every icon has the same type, so a
     * subclass that passes two icons in swapped order still compiles, and each field then points
     * at the wrong view.
     */
    protected IconToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backIcon, AppCompatImageView shareIcon, AppCompatImageView deleteIcon, AppCompatImageView editIcon, AppCompatImageView icon5, AppCompatImageView icon6, AppCompatImageView icon7, AppCompatImageView icon8, AppCompatImageView icon9, AppCompatImageView icon10, AppCompatImageView icon11, AppCompatImageView icon12, AppCompatImageView icon13, AppCompatImageView icon14, AppCompatImageView icon15, AppCompatImageView icon16, AppLinearLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.icon11 = icon11;
        this.icon12 = icon12;
        this.icon13 = icon13;
        this.icon14 = icon14;
        this.icon15 = icon15;
        this.icon16 = icon16;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(EditPresenter viewModel);
}
