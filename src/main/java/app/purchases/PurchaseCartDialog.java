/*
 * Full-screen dialog that lists the lifetime cart items using PurchaseCartAdapter. The constructor
 * reads the owned-feature set from settings once. show() creates the dialog and binding, sets the
 * content, wires the close button and builds the list. refreshPurchases reads the set again and
 * installs a new adapter so the done icons change. The close button and the back key both dismiss
 * the dialog. Item taps go straight to the caller's listener.
 */
package app.purchases;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.data.SettingsProvider;
import app.databinding.PurchaseCartBaseBinding;
import app.dialog.ThemedDialog;
import app.ext.ContextKt;
import app.util.PremiumCatalog;

import com.android.billingclient.api.ProductDetails;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.PurchaseCartItem;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseCartDialog {
    private final Context context;
    private final Map<String, ProductDetails> skuMap;
    private final Function1<PurchaseCartItem, Unit> listener;
    private Dialog dialog;
    private PurchaseCartBaseBinding binding;
    /**
     * Settings source, taken from the context's app component; read for owned features at
     * construction and on refreshPurchases.
     */
    private final SettingsProvider dataManager;
    /**
     * Snapshot of owned SKUs that is passed to each new adapter; it changes only through
     * refreshPurchases.
     */
    private Set<String> purchasedFeatures;


    public PurchaseCartDialog(Context context,
                              Map<String, ProductDetails> skuMap,
                              Function1<? super PurchaseCartItem, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(skuMap, "skuMap");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.skuMap = skuMap;
        this.listener = (Function1<PurchaseCartItem, Unit>) listener;
        this.dataManager = ContextKt.getAppComponent(context);
        this.purchasedFeatures = this.dataManager.getPurchasedFeatures();
    }

    /**
     * Lets the anonymous dialog subclass in show() call the private dismissDialog.
     */
    public static final void access$handleBackPress(PurchaseCartDialog purchaseCartDialog) {
        purchaseCartDialog.dismissDialog();
    }

    /**
     * Throws if called before show() has created the dialog.
     */
    private final void dismissDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    private final void setupListeners() {
        PurchaseCartBaseBinding binding = this.binding;
        if (binding != null) {
            binding.closeButton.setOnClickListener(view -> { onCloseClick(PurchaseCartDialog.this, view); });
            // Builds the list only after the close button is wired; both need binding, which
            // show() sets beforehand.
            setupRecycler();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }

    private static final void onCloseClick(PurchaseCartDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissDialog();
    }

    private final void setupRecycler() {
        PurchaseCartBaseBinding binding = this.binding;
        if (binding != null) {
            // The item list is built anew from the catalog each call, and the adapter is replaced
            // whole rather than notified of changes.
            binding.cartList.setAdapter(new PurchaseCartAdapter(this.context, PremiumCatalog.INSTANCE.lifetimeCartItems(this.context), this.skuMap, this.purchasedFeatures, this.listener));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }

    /**
     * Needs show() to have run first, because setupRecycler throws while binding is unset.
     */
    public final void refreshPurchases() {
        this.purchasedFeatures = dataManager.getPurchasedFeatures();
        setupRecycler();
    }

    public final void show() {
        // Set before setupListeners so the back and close handlers find a dialog to dismiss.
        this.dialog = new ThemedDialog(this.context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                PurchaseCartDialog.access$handleBackPress(PurchaseCartDialog.this);
            }
        };
        PurchaseCartBaseBinding inflated = PurchaseCartBaseBinding.inflate(LayoutInflater.from(this.context));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
        this.binding = inflated;
        Dialog contentDialog = this.dialog;
        if (contentDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        PurchaseCartBaseBinding contentBinding = this.binding;
        if (contentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        contentDialog.setContentView(contentBinding.getRoot());
        // Runs after setContentView so the listener and adapter attach to the views now inside the
        // dialog.
        setupListeners();
        Dialog shownDialog = this.dialog;
        if (shownDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        shownDialog.show();
    }
}
