/*
 * Holds a header icon and a MemorizeWebView as final fields, assigned once in the constructor from
 * views a subclass supplies. The root and binding component are passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.MemorizeWebView;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatImageView headerIcon;
    @NonNull
    public final MemorizeWebView webView;

    protected WebViewBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView headerIcon
            , MemorizeWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerIcon = headerIcon;
        this.webView = webView;
    }

}
