/*
 * Holds final references to an ad view, a close icon and a web view for a privacy page layout; the
 * constructor forwards the ViewDataBinding arguments and then stores the three views in parameter
 * order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PrivacyPolicyFragmentBinding extends ViewDataBinding {
    public final com.google.android.gms.ads.AdView adView;
    public final androidx.appcompat.widget.AppCompatImageView iconClose;
    public final com.ixnetro.memorize.views.theme.MemorizeWebView webView;

    protected PrivacyPolicyFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.AdView adView
        , androidx.appcompat.widget.AppCompatImageView iconClose
        , com.ixnetro.memorize.views.theme.MemorizeWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.iconClose = iconClose;
        this.webView = webView;
    }
}
