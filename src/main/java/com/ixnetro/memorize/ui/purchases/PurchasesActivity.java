/*
 * Runs the upgrade screen on top of the billing client. It loads product details for the lifetime
 * item, the single premium features and the two subscriptions, then lists upgrade cards once the
 * three core products are known. A tap on a card opens the cart dialog or starts a purchase
 * through launchPurchase, which first checks what the user already owns. Results come back through
 * onPurchasesUpdated, which updates the presenter's premium state and redraws the cards.
 * productDetailsById is the shared cache that the cards, the cart and launchPurchase all read, and
 * the menu adds restore, info and, in legacy mode only, a cancel action that consumes owned
 * purchases.
 */
package com.ixnetro.memorize.ui.purchases;

import kotlin.Unit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.base.BaseBindingActivity;
import app.base.StorageAuthActivity;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import kotlin.collections.CollectionsKt;
import app.databinding.SettingsBinding6;
import app.ext.CommonExtensionsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.purchases.DiscountCartAdapter;
import app.purchases.PremiumFeaturesDialog;
import app.purchases.PurchaseCartDialog;
import app.purchases.PurchasesPresenter;
import app.util.NetworkUtils;
import app.util.PremiumCatalog;
import app.util.ProgressHuds;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.PurchaseAction;
import com.ixnetro.memorize.data.model.PurchaseCartItem;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.SettingsCardView;
import com.ixnetro.memorize.views.theme.ThemeBackgroundButton;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasesActivity extends BaseBindingActivity<SettingsBinding6, PurchasesPresenter> implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Read through getViewModel, which throws while this field is still unset; every method below
     * goes through that getter.
     */
    public PurchasesPresenter mViewModel;

    /**
     * Created only in setupBillingClient, and only when a network is available. Most readers throw
     * when it is null; launchPurchase and restorePurchases test it first and show a toast instead.
     */
    private BillingClient billingClient;
    /**
     * Product details keyed by product id and filled by every queryProductDetails callback. A
     * later result for the same id replaces the earlier one, and insertion order is kept.
     */
    private final Map<String, ProductDetails> productDetailsById = new LinkedHashMap<>();
    /**
     * Product from the most recent launchPurchase call; onPurchasesUpdated checks the returned
     * purchases against it to choose which message to show.
     */
    private ProductDetails lastProduct;
    /**
     * Set when the lifetime product's details arrive; init launches a purchase of it when called
     * with checkPurchases true.
     */
    private ProductDetails lifetimeProduct;
    /**
     * Last cart dialog opened, kept so onPurchasesUpdated can refresh it; null until the cart is
     * first shown.
     */
    private PurchaseCartDialog cartDialog;
    /**
     * Cache for _$_findCachedViewById, keyed by view id.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();
    /**
     * Keeps the unsupported-action dialog from appearing more than once across the three product
     * queries.
     */
    private boolean errorShown;
    /**
     * Set when billing setup fails, so loadSubscriptionCards draws the cards without waiting for
     * product details.
     */
    private boolean billingUnavailable;

    /**
     * Hands each purchase, together with the billing client, to the presenter; a null list does
     * nothing.
     */
    private final void handlePurchases(List<? extends Purchase> purchases) {
        if (purchases != null) {
            Iterator<? extends Purchase> it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = it.next();
                PurchasesPresenter presenter = getViewModel();
                BillingClient client = this.billingClient;
                if (client == null) {
                    // This call always throws, so the null assignment after it is never reached;
                    // the same pattern recurs wherever the client is read below.
                    Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                    client = null;
                }
                presenter.handlePurchase(client, purchase);
            }
        }
    }

    /**
     * Runs only in legacy mode. It clears stored purchases, asks the presenter for owned purchases
     * and consumes each one whose package name matches this app. After each consume it re-queries,
     * drops the consumed product locally, refreshes the banner, launches the lifetime purchase if
     * checkPurchases is true, and redraws the cards a second later.
     */
    private final void init(final boolean checkPurchases) {
        if (!CommonExtensionsKt.isLegacyMode()) {
            return;
        }
        getViewModel().resetPurchases();
        updatePremiumStatus();
        PurchasesPresenter presenter = getViewModel();
        BillingClient client = this.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
            client = null;
        }
        presenter.queryPurchases(client, new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((List<? extends Purchase>) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List<? extends Purchase> purchases) {
                Intrinsics.checkNotNullParameter(purchases, "purchases");
                for (final Purchase purchase : purchases) {
                    // Purchases that belong to another package are skipped and never consumed.
                    if (Intrinsics.areEqual(purchase.getPackageName(), getPackageName())) {
                        ConsumeParams consumeParams =
                                ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                        Intrinsics.checkNotNullExpressionValue(consumeParams, "newBuilder().setPurchase…(p.purchaseToken).build()");
                        BillingClient consumeClient = PurchasesActivity.this.billingClient;
                        if (consumeClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                            consumeClient = null;
                        }
                        consumeClient.consumeAsync(consumeParams, (billingResult, str) -> {
                            Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
                            Intrinsics.checkNotNullParameter(str, "<anonymous parameter 1>");
                            PurchasesPresenter viewModel = PurchasesActivity.this.getViewModel();
                            BillingClient queryClient = PurchasesActivity.this.billingClient;
                            if (queryClient == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                                queryClient = null;
                            }
                            // The re-query's returned list is ignored here.
                            viewModel.queryPurchases(queryClient, NoOpPurchasesCallback.INSTANCE);
                            // Consuming the lifetime product clears all premium state; any other
                            // product removes only its own id, so consuming one feature leaves the
                            // others unlocked.
                            if (Intrinsics.areEqual(CommonExtensionsKt.getFirstProduct(purchase), "com.ixnetro.memorize.premium.lifetime")) {
                                PurchasesActivity.this.getViewModel().resetPurchases();
                            } else {
                                PurchasesActivity.this.getViewModel().getDataManager().removeProduct(CommonExtensionsKt.getFirstProduct(purchase));
                            }
                            PurchasesActivity.this.updatePremiumStatus();
                            if (checkPurchases) {
                                // Reached only with checkPurchases true, and the menu's cancel
                                // action passes false. If lifetimeProduct is still null,
                                // launchPurchase shows the not-supported toast.
                                PurchasesActivity.this.launchPurchase(lifetimeProduct);
                            }
                            // The card redraw runs one second later on the UI thread, posted
                            // through the window's decor view.
                            PurchasesActivity.this.getWindow().getDecorView().postDelayed(() -> {
                                PurchasesActivity.this.loadSubscriptionCards();
                            }, 1000L);
                        });
                    }
                }
            }
        });
    }

    /**
     * Sends three independent product-detail queries: the lifetime product alone, the feature SKUs
     * plus lifetime as in-app products, and the monthly and yearly plans as subscriptions. Their
     * callbacks may arrive in any order. Each callback checks allProductsLoaded, so the cards
     * appear once lifetime and both subscription details are cached.
     */
    private final void loadPremiumFeaturesAndSubscriptions() {
        queryProductDetails(CollectionsKt.listOf("com.ixnetro.memorize.premium.lifetime"), "inapp");
        List<String> premFeatures = PremiumCatalog.INSTANCE.lifetimeSkus();
        // Lifetime is added to the catalog's list, so its details are requested by both in-app
        // queries; the second answer only overwrites the same map entry.
        premFeatures.add("com.ixnetro.memorize.premium.lifetime");
        queryProductDetails(premFeatures, "inapp");
        queryProductDetails(subscriptionSkus(), "subs");
    }

    /**
     * Builds one query entry per id, all of the given type, and merges the answer into
     * productDetailsById. Response code 0 (OK) fills the cache. Code 6 (ERROR) shows a dialog that
     * closes the screen, at most once. Other codes go straight on to the loaded check.
     */
    private final void queryProductDetails(List<String> productIds, String productType) {
        // The progress view may be missing from the layout, so it is shown only when found.
        if (_$_findCachedViewById(R.id.progress) != null) {
            AppProgressBar progress_bar = (AppProgressBar) _$_findCachedViewById(R.id.progress);
            CommonExtensionsKt.setVisible(progress_bar);
        }
        ArrayList arrayList = new ArrayList();
        for (String pId : productIds) {
            arrayList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(pId).setProductType(productType).build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(arrayList)
                .build();
        Intrinsics.checkNotNullExpressionValue(params, "newBuilder().setProductList(productList).build()");
        BillingClient serviceConnectedClient = this.billingClient;
        if (serviceConnectedClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
            serviceConnectedClient = null;
        }
        serviceConnectedClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            Intrinsics.checkNotNullParameter(billingResult, "result");
            Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");

            if (billingResult.getResponseCode() == 0) {
                ProductDetails productDetails;
                for (Iterator it = productDetailsList.iterator(); it.hasNext(); ) {
                    productDetails = (ProductDetails) it.next();
                    Map<String, ProductDetails> map = PurchasesActivity.this.productDetailsById;
                    String pId2 = productDetails.getProductId();
                    Intrinsics.checkNotNullExpressionValue(pId2, "productDetails.productId");
                    Intrinsics.checkNotNullExpressionValue(productDetails, "productDetails");
                    map.put(pId2, productDetails);
                    // The lifetime product is also kept in its own field for init.
                    if (Intrinsics.areEqual(productDetails.getProductId(), "com.ixnetro.memorize.premium.lifetime")) {
                        PurchasesActivity.this.lifetimeProduct = productDetails;
                    }
                }
            } else if (billingResult.getResponseCode() == 6 && !errorShown) {
                // Dismissing this dialog finishes the activity.
                showInfoWithCallback(null, getString(R.string.action_not_supported) + "\n" + getString(R.string.try_again), new Function0() {
                    @Override
                    public Object invoke() {
                        finishActivity();
                        return Unit.INSTANCE;
                    }

                    private final void finishActivity() {
                        PurchasesActivity.this.finish();
                    }
                }, false);
                errorShown = true;
            }
            // Checked after every callback, including failed ones. When all three core products
            // are cached, each later callback also schedules a redraw and hides the progress a
            // second later, so the cards can be drawn more than once.
            if (allProductsLoaded()) {
                getWindow().getDecorView().postDelayed(() -> {
                    PurchasesActivity.this.loadSubscriptionCards();
                    if (_$_findCachedViewById(R.id.progress) != null) {
                        AppProgressBar progress_bar = (AppProgressBar) _$_findCachedViewById(R.id.progress);
                        CommonExtensionsKt.setGone(progress_bar);
                    }
                }, 1000L);
            }
        });
    }

    /**
     * The two subscription ids; launchPurchase and onPurchasesUpdated use this list to tell
     * subscriptions apart from single features.
     */
    private final List<String> subscriptionSkus() {
        return CollectionsKt.listOf("com.ixnetro.memorize.subscription.monthly",
                "com.ixnetro.memorize.subscription.yearly");
    }

    /**
     * Without a network it shows a message and closes the screen on dismiss, which leaves
     * billingClient unset and the features button without a listener. With a network it builds a
     * client whose purchase results go to onPurchasesUpdated. It then connects, and the connection
     * reports back through onBillingSetupFinished.
     */
    private final void setupBillingClient() {
        if (NetworkUtils.INSTANCE.isNetworkAvailable(this)) {
            this.billingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();
            BillingClient serviceConnectedClient = this.billingClient;
            if (serviceConnectedClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                serviceConnectedClient = null;
            }
            serviceConnectedClient.startConnection(this);

            ((ThemeBackgroundButton) _$_findCachedViewById(R.id.btnFeatures)).setOnClickListener(view -> {
                new PremiumFeaturesDialog(PurchasesActivity.this).show();
            });
        } else {
            final String message = getString(R.string.msg_requires_internet);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_requires_internet)");
            showInfoWithCallback(null, message, new Function0() {
                @Override
                public Object invoke() {
                    finishActivity();
                    return Unit.INSTANCE;
                }

                private final void finishActivity() {
                    PurchasesActivity.this.finish();
                }
            }, false);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() != 0) {
            showToast(getString(R.string.action_not_supported), true);
            showOptionsWithoutBilling();
            return;
        }
        loadPremiumFeaturesAndSubscriptions();
    }

    /**
     * Billing answered unpaid (no store to buy from): the screen stops waiting, says so, and lists
     * the upgrade options without prices; a tap on one finds no product and says the action is not
     * supported.
     */
    private void showOptionsWithoutBilling() {
        // Must be set before loadSubscriptionCards runs, because its guard otherwise keeps waiting
        // for products that are never queried.
        billingUnavailable = true;
        CommonExtensionsKt.setGone(_$_findCachedViewById(R.id.progress));
        CommonExtensionsKt.setVisible(_$_findCachedViewById(R.id.textBillingUnavailable));
        loadSubscriptionCards();
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.e("Purchases", "onBillingServiceDisconnected");
    }

    /**
     * Starts a purchase after three checks: network, known product details and a created client,
     * each failing with a toast. It then fetches owned SKUs and blocks overlaps. Lifetime or a
     * subscription is refused when lifetime is owned or any subscription is active. A single
     * feature is refused when lifetime, a subscription or that feature is owned. For example,
     * tapping yearly while monthly is owned shows the subscription-exists message and no billing
     * flow opens.
     */
    private final void launchPurchase(final ProductDetails productDetails) {
        Log.e("Purchases", "Purchase requested - " + (productDetails != null ? productDetails.getProductId() : null));
        if (!NetworkUtils.INSTANCE.isNetworkAvailable(this)) {
            showToast(getString(R.string.msg_requires_internet), true);
            return;
        }

        // A null product means its details never reached the cache, as when billing is unavailable
        // or a card's SKU was not returned.
        if (productDetails == null || billingClient == null) {
            showToast(getString(R.string.action_not_supported), true);
            return;
        }
        // Stored before the asynchronous owned-SKU query, so both the checks below and
        // onPurchasesUpdated see this product.
        lastProduct = productDetails;

        getViewModel()
                .queryPurchasedSkus(billingClient, new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        invoke((Set<String>) obj);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Set<String> purchasedSkuList) {
                        Intrinsics.checkNotNullParameter(purchasedSkuList, "purchasedSkuList");
                        if (Intrinsics.areEqual(lastProduct.getProductId(), "com.ixnetro.memorize.premium.lifetime")) {
                            if (purchasedSkuList.contains(lastProduct.getProductId())) {
                                showAlreadyPurchased();
                                return;
                            }
                            if (purchasedSkuList.contains("com.ixnetro.memorize.subscription.monthly") || purchasedSkuList.contains("com.ixnetro.memorize.subscription.yearly")) {
                                PurchasesActivity purchasesActivity = PurchasesActivity.this;
                                purchasesActivity.showMessage(purchasesActivity.getString(R.string.subscription_exists_description));
                                return;
                            }
                        } else if (subscriptionSkus().contains(lastProduct.getProductId())) {
                            if (purchasedSkuList.contains("com.ixnetro.memorize.premium.lifetime")) {
                                showAlreadyPurchased();
                                return;
                            } else if (purchasedSkuList.contains("com.ixnetro.memorize.subscription.monthly") || purchasedSkuList.contains("com.ixnetro.memorize.subscription.yearly")) {
                                PurchasesActivity purchasesActivity2 = PurchasesActivity.this;
                                purchasesActivity2.showMessage(purchasesActivity2.getString(R.string.subscription_exists_description));
                                return;
                            }
                        } else if (purchasedSkuList.contains("com.ixnetro.memorize.premium.lifetime")) {
                            showAlreadyPurchased();
                            return;
                        } else if (purchasedSkuList.contains("com.ixnetro.memorize.subscription.monthly") || purchasedSkuList.contains("com.ixnetro.memorize.subscription.yearly")) {
                            PurchasesActivity purchasesActivity3 = PurchasesActivity.this;
                            purchasesActivity3.showMessage(purchasesActivity3.getString(R.string.subscription_exists_description));
                            return;
                        } else if (purchasedSkuList.contains(lastProduct.getProductId())) {
                            SpannableString message = CommonExtensionsKt.coloredBoldText(
                                    PremiumCatalog.INSTANCE.titleForSku(PurchasesActivity.this,
                                            lastProduct.getProductId()), -65536);

                            SpannableStringBuilder premiumMessage = new SpannableStringBuilder(message).append(" - ").
                                    append(getString(R.string.feature_already_unocked));
                            showMessage(premiumMessage);
                            return;

                        }
                        // Reached only when nothing owned conflicts; the flow is built for this
                        // one product.
                        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
                                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);

                        // Subscriptions carry offers, and the first offer's token is used. In-app
                        // products have no offer list, so the token falls back to an empty string.
                        List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();

                        String offerToken = null;
                        if (offerDetails != null) {
                            ProductDetails.SubscriptionOfferDetails firstOffer = CollectionsKt.firstOrNull(offerDetails);
                            if (firstOffer != null) {
                                offerToken = firstOffer.getOfferToken();
                            }
                        }
                        productDetailsParamsBuilder.setOfferToken(offerToken != null ?
                                offerToken : "");

                        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                                CollectionsKt.listOf(productDetailsParamsBuilder.build());

                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();
                        Intrinsics.checkNotNullExpressionValue(billingFlowParams, "newBuilder().setProductD\u2026                 .build()");
                        BillingClient billingClient2 = billingClient;
                        if (billingClient2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                            billingClient2 = null;
                        }
                        // The outcome arrives later in onPurchasesUpdated, not as a return value
                        // here.
                        billingClient2.launchBillingFlow(PurchasesActivity.this, billingFlowParams);
                    }
                });
    }

    /**
     * True only when lifetime, monthly and yearly are all cached. Single-feature details are not
     * required, so cards can appear before those arrive.
     */
    private final boolean allProductsLoaded() {
        return productDetailsById.keySet().contains("com.ixnetro.memorize.premium.lifetime") &&
                productDetailsById.keySet().contains("com.ixnetro.memorize.subscription.monthly") &&
                productDetailsById.keySet().contains("com.ixnetro.memorize.subscription.yearly");
    }

    /**
     * Queries owned in-app purchases only, with subscriptions left out, behind a spinner. A
     * purchased lifetime record decides premium by refund status. Otherwise purchased non-lifetime
     * SKUs are saved and the catalog feature titles among them are listed. An empty result, or one
     * with nothing restorable, shows the no-purchases message.
     */
    private final void restorePurchases() {
        if (!NetworkUtils.INSTANCE.isNetworkAvailable(this)) {
            showToast(getString(R.string.msg_requires_internet), true);
            return;
        }

        if (billingClient == null) {
            showToast(getString(R.string.action_not_supported), true);
            return;
        }

        final KProgressHUD progress = ProgressHuds.Companion.createSpinner(PurchasesActivity.this, true);
        BillingClient serviceConnectedClient = billingClient;
        if (serviceConnectedClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
            serviceConnectedClient = null;
        }
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build();


        serviceConnectedClient.queryPurchasesAsync(queryPurchasesParams, (billingResult1, records) -> {
            Intrinsics.checkNotNullParameter(billingResult1, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(records, "records");

            boolean hasPurchases = !records.isEmpty();
            // The spinner is dismissed before any message appears, on every path.
            progress.dismiss();
            String message;
            if (hasPurchases) {

                // Only lifetime records in the PURCHASED state count; pending ones fall through to
                // the feature branch.
                final List<Purchase> lifetimeSkus = records.stream()
                        .filter(it -> it.getPurchaseState() == Purchase.PurchaseState.PURCHASED && Intrinsics.areEqual(CommonExtensionsKt.getFirstProduct(it), "com.ixnetro.memorize.premium.lifetime")).collect(Collectors.toList());
                if (!lifetimeSkus.isEmpty()) {
                    // Refunded purchase tokens come from the presenter's latest version info. One
                    // lifetime record whose token is not in that list is enough for premium: two
                    // lifetime records with one refunded set premium true, and both refunded set
                    // it false.
                    final List<String> refundedTokens = getViewModel().getLatestAppVersion().component9();
                    Log.d("Purchases", "Refunded tokens - " + refundedTokens);
                    final boolean hasUnrefundedPurchase = !lifetimeSkus.isEmpty() && lifetimeSkus.stream().anyMatch(it -> !refundedTokens.contains(it.getPurchaseToken()));
                    if (hasUnrefundedPurchase) {
                        Log.d("Purchases", "More than one purchase found not in refunded list");
                        Log.d("Purchases", "Premium set to true");
                        getViewModel().setPremiumFlag(true);
                        showAlreadyPurchased();
                    } else {
                        Log.d("Purchases", "No purchase found after filtering from refunded tokens");
                        Log.d("Purchases", "Premium set to false");
                        getViewModel().setPremiumFlag(false);
                        message = getString(R.string.no_purchases_to_restore);
                        showMessage(message);
                    }
                } else {
                    // Saves the set of purchased product ids, leaving lifetime out.
                    getViewModel().savePurchasedSkus(records.stream().filter(
                            it -> it.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    ).map(CommonExtensionsKt::getFirstProduct).filter(
                            sku -> !Intrinsics.areEqual(sku, "com.ixnetro.memorize.premium.lifetime")
                    ).collect(Collectors.toSet()));
                    // Only products in the catalog's lifetime SKU list get a title in the message,
                    // and null titles are dropped before joining.
                    List<String> premiumSkus = PremiumCatalog.INSTANCE.lifetimeSkus();
                    List<String> premFeatures = new ArrayList<>();
                    for (Purchase record : records) {
                        Intrinsics.checkNotNullExpressionValue(record, "record");
                        if (record.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                                && premiumSkus.contains(CommonExtensionsKt.getFirstProduct(record)))
                            premFeatures.add(PremiumCatalog.INSTANCE.titleForSku(PurchasesActivity.this,
                                    CommonExtensionsKt.getFirstProduct(record)));
                    }

                    if (!CollectionsKt.filterNotNull(premFeatures).isEmpty()) {
                        // Titles are joined with a comma and a space, with no prefix, suffix or
                        // limit. Two unlocked features with titles A and B give the heading, a
                        // blank line, then "A, B".
                        message = getString(R.string.following_features_unlocked) + "\n\n" +
                                CollectionsKt.joinToString(CollectionsKt.filterNotNull(premFeatures),
                                        ", ", "", "", -1, "...", null);
                    } else {
                        message = getString(R.string.no_purchases_to_restore);
                    }
                    showMessage(message);
                }
            } else {
                message = getString(R.string.no_purchases_to_restore);
                showMessage(message);
            }
        });
    }

    /**
     * Banner visibility and text come from the presenter. The divider copies the banner's
     * visibility, so both appear or hide together.
     */
    private final void updatePremiumStatus() {
        ((ThemeColorTextView)_$_findCachedViewById(R.id.textPremiumUser)).setVisibility(getViewModel().getPremiumVisibility());
        ((ThemeColorTextView)_$_findCachedViewById(R.id.textPremiumUser)).setText(getViewModel().getPremiumFeaturesText(this));
        ((AppView)_$_findCachedViewById(R.id.premiumDivider)).setVisibility(((ThemeColorTextView)_$_findCachedViewById(R.id.textPremiumUser)).getVisibility());
    }

    /**
     * Also refreshes the banner, because callers reach it right after the premium state may have
     * changed.
     */
    private final void showAlreadyPurchased() {
        showMessage(getString(R.string.premium_already_purchased) + "\n\n" +
                getString(R.string.you_are_premium_user));
        updatePremiumStatus();
    }

    private final void showThankYou() {
        showMessage(getString(R.string.premium_thank_you) + "\n\n" +
                getString(R.string.you_are_premium_user) + "\n\n" +
                getString(R.string.premium_save_receipt));
    }

    /**
     * Looks a view up once and caches it. A missing view returns null and is not cached, so the
     * next call searches for it again.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = (View) map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public PurchasesPresenter createViewModel() {
        return getViewModel();
    }

    @Override
    public int getBindingVariable() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchases;
    }

    @Override
    public void setUp() {
        // The toolbar becomes the action bar first, so checkNotNull throws only if that step left
        // no action bar.
        setSupportActionBar(((AppToolbar) _$_findCachedViewById(R.id.toolbar)));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets the activity before setupBillingClient can start callbacks that reach
        // the presenter.
        getViewModel().setPayload(this);
        setupBillingClient();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (CommonExtensionsKt.isLegacyMode() && menu != null) {
            MenuItem addMenu = menu.add(R.string.cancel);
            if (addMenu != null) {
                addMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
        if (menu != null) {
            MenuItem addMenu2 = menu.add(R.string.restore_purchase);
            if (addMenu2 != null) {
                MenuItem icon = addMenu2.setIcon(R.drawable.ic_history_white);
                if (icon != null) {
                    icon.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                }
            }
        }
        if (menu != null) {
            MenuItem addMenu3 = menu.add(R.string.info);
            if (addMenu3 != null) {
                MenuItem icon2 = addMenu3.setIcon(R.drawable.ic_info_outline_white);
                if (icon2 != null) {
                    icon2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        CharSequence title = item.getTitle();
        if (Intrinsics.areEqual(title, getString(R.string.info))) {
            showMessage(getString(R.string.premium_purchase_info));
        } else if (!Intrinsics.areEqual(title, getString(R.string.cancel))) {
            if (Intrinsics.areEqual(title, getString(R.string.restore_purchase))) {
                try {
                    restorePurchases();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } else {
            init(false);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Refreshes the banner whenever the screen comes back to the foreground.
        super.onResume();
        updatePremiumStatus();
    }

    public final PurchasesPresenter getViewModel() {
        PurchasesPresenter viewModel = this.mViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        String message;
        switch (billingResult.getResponseCode()) {
            case 0:
                try {
                    // Exceptions in this block are printed, and handlePurchases still runs
                    // afterwards.
                    if (!hasCompletedPurchase(list, lastProduct.getProductId())) {
                        Log.e("Purchase", "Purchase not completed");
                    } else if (Objects.requireNonNull(lastProduct.getProductId()).equals("com.ixnetro.memorize.premium.lifetime") || subscriptionSkus().contains(lastProduct.getProductId())) {
                        showThankYou();
                        getViewModel().setPremiumFlag(true);
                    } else {
                        message = PremiumCatalog.INSTANCE.titleForSku(this, (lastProduct.getProductId()));
                        CharSequence text = CommonExtensionsKt.coloredBoldText(message, Color.RED);

                        showMessage(new SpannableStringBuilder(text).append(" - ")
                                .append(getString(R.string.feature_unlocked)));
                        getViewModel().addPurchasedSku(lastProduct.getProductId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Every returned purchase goes to the presenter, even when the message step failed
                // or the purchase is not the one just requested.
                handlePurchases(list);
                break;
            case 1:
                Log.e("Purchase", "User Cancelled");
                break;
            case 7:
                Log.e("Purchase", "Item already owned");
                try {
                    if (Objects.requireNonNull(lastProduct.getProductId()).equals("com.ixnetro.memorize.premium.lifetime") ||
                            subscriptionSkus().contains(lastProduct.getProductId())) {

                        getViewModel().setPremiumFlag(true);
                        showAlreadyPurchased();
                    } else {
                        message = PremiumCatalog.INSTANCE.titleForSku(this, (lastProduct.getProductId()));
                        CharSequence text = CommonExtensionsKt.coloredBoldText(message, Color.RED);

                        showMessage(new SpannableStringBuilder(text).append(" - ")
                                .append(getString(R.string.feature_already_unocked)));
                        getViewModel().addPurchasedSku(lastProduct.getProductId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                handlePurchases(list);
                break;
            default:
                Log.e("onPurchasesUpdated", list + "\n" + billingResult.getResponseCode());
                break;
        }

        try {
            getWindow().getDecorView().postDelayed(() -> {
                loadSubscriptionCards();
            }, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cartDialog != null)
            cartDialog.refreshPurchases();
    }

    /**
     * True when a non-null entry is in the PURCHASED state and lists the id among its products. A
     * pending purchase, a null list or a null id gives false.
     */
    private boolean hasCompletedPurchase(List<Purchase> purchases, String productId) {
        if (purchases == null || productId == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens a cart over the cached product details; choosing an item launches its purchase. A SKU
     * missing from the cache reaches launchPurchase as null and shows the not-supported toast.
     */
    private final void showPurchaseCart() {
        cartDialog = new PurchaseCartDialog(this, productDetailsById,
                new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        invoke((PurchaseCartItem) obj);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(PurchaseCartItem it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        launchPurchase(productDetailsById.get(it.getSku()));
                    }
                });
        cartDialog.show();
    }

    /**
     * Draws the cards only when the core products are cached or billing is known to be
     * unavailable; otherwise it keeps the progress visible. The savings percent is computed from
     * the cache first. Owned SKUs are then fetched, and the adapter and card view are set through
     * post calls on their views.
     */
    private final void loadSubscriptionCards() {
        if (allProductsLoaded() || billingUnavailable) {
            final int discountPercentage = getViewModel().calculateSavingsPercent(productDetailsById);
            PurchasesPresenter presenter = getViewModel();
            BillingClient client = billingClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                client = null;
            }
            presenter
                    .queryPurchasedSkus(client, new Function1() {
                        @Override
                        public Object invoke(Object obj) {
                            invoke((Set<String>) obj);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Set<String> purchasedSkuList) {
                            Intrinsics.checkNotNullParameter(purchasedSkuList, "purchasedSkuList");
                            final List<PurchaseCartItem> subscriptionsList =
                                    PremiumCatalog.INSTANCE.subscriptionCartItems(PurchasesActivity.this);
                            // Each card tap opens the cart for OPEN_CART items; any other item
                            // launches its product straight from the cache.
                            _$_findCachedViewById(R.id.rvUpgradeOptions).post(() -> {
                                ((AppRecyclerView) PurchasesActivity.this._$_findCachedViewById(R.id.rvUpgradeOptions)).setAdapter(
                                        new DiscountCartAdapter(PurchasesActivity.this, subscriptionsList, productDetailsById,
                                                purchasedSkuList, discountPercentage, new Function1() {
                                            @Override
                                            public Object invoke(Object obj) {
                                                invoke((PurchaseCartItem) obj);
                                                return Unit.INSTANCE;
                                            }

                                            public final void invoke(PurchaseCartItem it) {
                                                Intrinsics.checkNotNullParameter(it, "it");
                                                if (it.getPurchaseAction() == PurchaseAction.OPEN_CART) {
                                                    showPurchaseCart();
                                                } else {
                                                    launchPurchase(PurchasesActivity.this.productDetailsById.get(it.getSku()));
                                                }
                                            }
                                        }));
                            });
                            _$_findCachedViewById(R.id.cardView).post(() -> {
                                SettingsCardView cardView = (SettingsCardView) _$_findCachedViewById(R.id.cardView);
                                Intrinsics.checkNotNullExpressionValue(cardView, "cardView");
                                CommonExtensionsKt.setVisible(cardView);
                            });
                        }
                    });
        } else {
            AppProgressBar progress_bar = (AppProgressBar) _$_findCachedViewById(R.id.progress);
            if (progress_bar != null) {
                CommonExtensionsKt.setVisible(progress_bar);
            }
        }
    }
}
