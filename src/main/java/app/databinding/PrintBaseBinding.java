/*
 * Holds the print screen's ad banner, print button, root ConstraintLayout and web view as final
 * fields. It also holds a protected PrintPresenter that stays null until PrintBinding stores one
 * through setHandler, and that onClick copies when the button is pressed.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.google.android.gms.ads.AdView;

import app.ui.print.PrintPresenter;

public abstract class PrintBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AdView adView;
    @NonNull
    public final AppFloatingActionButton printButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final WebView printWebView;
    // variables
    protected PrintPresenter handler;

    /**
     * The handler variable is not touched here, so a new binding starts with no presenter.
     */
    protected PrintBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AdView adView
            , AppFloatingActionButton printButton
            , ConstraintLayout rootLayout
            , WebView printWebView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.printButton = printButton;
        this.rootLayout = rootLayout;
        this.printWebView = printWebView;
    }
}
