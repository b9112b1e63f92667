/*
 * Declares a menu layout's container, twelve icon views and a title, plus an EditPresenter slot. A
 * subclass passes every view in once and implements setViewModel. EditMenuOrderDialogBinding holds
 * one of these as its menuLayout field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import editor.EditPresenter;

public abstract class MenuItemsBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final AppCompatImageView icon1;
    public final AppCompatImageView icon2;
    public final AppCompatImageView icon3;
    public final AppCompatImageView icon4;
    public final AppCompatImageView icon5;
    public final AppCompatImageView icon6;
    public final AppCompatImageView icon7;
    public final AppCompatImageView icon8;
    public final AppCompatImageView icon9;
    public final AppCompatImageView icon10;
    public final AppCompatImageView icon11;
    public final AppCompatImageView icon12;
    public final AppCompatTextView titleView;

    /**
     * Abstract so a subclass decides whether storing the presenter also schedules a redraw.
     */
    public abstract void setViewModel(EditPresenter viewModel);

    /**
     * Null until setViewModel is called.
     */
    protected EditPresenter viewModel;

    /**
     * All twelve icons share one type, so they must be passed in number order; a swap would
     * compile and silently put the wrong view in a field.
     */
    protected MenuItemsBinding(Object bindingComponent, View
            root, int localFieldCount, LinearLayout container, AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3, AppCompatImageView icon4, AppCompatImageView icon5, AppCompatImageView icon6, AppCompatImageView icon7, AppCompatImageView icon8, AppCompatImageView icon9, AppCompatImageView icon10, AppCompatImageView icon11, AppCompatImageView icon12, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.icon11 = icon11;
        this.icon12 = icon12;
        this.titleView = titleView;
    }
}
