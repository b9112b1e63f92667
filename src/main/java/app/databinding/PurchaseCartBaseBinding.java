/*
 * Holds the purchase cart dialog's close icon, cart list and toolbar, and offers static inflate
 * methods that build a binding straight from the dialog_purchase_cart layout. The one-argument
 * inflate passes the library's default component to the two-argument form. That form hands the
 * work to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;

public abstract class PurchaseCartBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppRecyclerViewNormal cartList;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppToolbar toolbar;

    protected PurchaseCartBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatImageView closeButton, AppRecyclerViewNormal cartList, AppToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.cartList = cartList;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PurchaseCartBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PurchaseCartBaseBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself. The root's layout parameters are also not resolved against a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_purchase_cart,
                null, false, component);
    }
}
