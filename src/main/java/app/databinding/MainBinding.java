/*
 * Declares the view references of a main screen layout: an ad banner, a root constraint layout,
 * five floating action buttons, a constraint Group and a ViewPager. A concrete subclass finds the
 * views and supplies them, and the protected constructor stores each one once in a public final
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.memory.read.ReadPresenter;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.google.android.gms.ads.AdView;

public abstract class MainBinding extends ViewDataBinding {

    /**
     * Presenter variable slot. Nothing in this class assigns it, so it is null until a subclass
     * setter stores one.
     */
    protected ReadPresenter viewModel;

    public final AdView adView;

    public final AppFloatingActionButton fabAdd;

    public final AppFloatingActionButton fabDelete;

    public final AppFloatingActionButton fabEdit;

    public final AppFloatingActionButton fabMore;

    public final AppFloatingActionButton fabShare;

    /**
     * A ConstraintLayout Group applies a visibility change to every view it references at once.
     */
    public final Group memberGroup;

    public final ConstraintLayout rootLayout;

    public final ViewPager viewPager;

    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView, ConstraintLayout rootLayout, AppFloatingActionButton fabAdd, AppFloatingActionButton fabShare, AppFloatingActionButton fabEdit, AppFloatingActionButton fabDelete, AppFloatingActionButton fabMore, Group memberGroup, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.rootLayout = rootLayout;
        this.fabAdd = fabAdd;
        this.fabShare = fabShare;
        this.fabEdit = fabEdit;
        this.fabDelete = fabDelete;
        this.fabMore = fabMore;
        this.memberGroup = memberGroup;
        this.viewPager = viewPager;
    }
}
