/*
 * Declares the views of the dialog_edit_menu_order layout, including nested bindings for its
 * included menu and header layouts, and inflates that layout. Both inflate methods end in
 * ViewDataBinding.inflateInternal, which builds the binding for that layout id, and the result is
 * cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.google.android.gms.ads.AdView;

public abstract class EditMenuOrderDialogBinding extends ViewDataBinding {

    public static EditMenuOrderDialogBinding inflate(LayoutInflater inflater) {
        // Uses whatever DataBindingComponent was set as the app-wide default through
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditMenuOrderDialogBinding inflate(LayoutInflater inflater, Object component) {
        // The parent is null and attach is false, so the caller must add the returned root view to
        // a container itself.
        return (EditMenuOrderDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_menu_order, null, false, component);
    }

    // == fields
    public final AdView adView;
    /**
     * These two fields hold bindings of included layouts rather than plain views; the included
     * views are reached through their own fields.
     */
    public final MenuItemsBinding menuLayout;
    public final IconToolbarBinding headerLayout;
    public final AppCompatImageView iconView;
    public final AppRecyclerView recyclerView;
    public final AppToolbar toolbar;
    public final AppCompatTextView titleView;

    protected EditMenuOrderDialogBinding(Object bindingComponent
            , View root, int localFieldCount, AdView adView, MenuItemsBinding menuLayout, IconToolbarBinding headerLayout, AppCompatImageView iconView, AppRecyclerView recyclerView, AppToolbar toolbar, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.menuLayout = menuLayout;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
