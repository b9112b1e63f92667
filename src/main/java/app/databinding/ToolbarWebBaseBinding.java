/*
 * Holds an ad banner, a toolbar and a MemorizeWebView for content as final fields, each stored
 * unchanged from the constructor. The ViewDataBinding base receives the binding component, the
 * root and the observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.MemorizeWebView;
import com.google.android.gms.ads.AdView;

public abstract class ToolbarWebBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AdView adView;
    @NonNull
    public final AppToolbar toolbar;
    @NonNull
    public final MemorizeWebView contentWebView;

    protected ToolbarWebBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AdView adView
            , AppToolbar toolbar
            , MemorizeWebView contentWebView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.toolbar = toolbar;
        this.contentWebView = contentWebView;
    }

}
