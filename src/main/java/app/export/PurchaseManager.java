/*
 * Keeps the locally stored premium flag and purchased products in line with Google Play Billing.
 * connect starts the billing connection. Once setup reports OK, the current in-app and
 * subscription purchases are queried one after the other. Each purchased item is acknowledged if
 * needed, products are added to or removed from the settings store, and premium is set from the
 * purchased subscriptions plus an active lifetime purchase. The in-app purchase history is then
 * checked for lifetime purchases whose tokens are not in the stored refunded list, which can
 * switch premium back on, and a local broadcast announces the result.
 */
package app.export;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;

public final class PurchaseManager implements PurchasesUpdatedListener {

    /**
     * Shared acknowledger used by both purchase loops; it holds no state.
     */
    public static final PurchaseAcknowledger companion = new PurchaseAcknowledger();
    /**
     * Built in the constructor with this object as the purchase-update listener and pending
     * purchases enabled. Queries run only after connect has completed setup.
     */
    private BillingClient billingClient;
    /**
     * Used only to obtain the LocalBroadcastManager for the premium-state broadcast.
     */
    private final Context appContext;
    /**
     * Receives the premium flag, the saved lifetime purchase and per-product entries, and also
     * supplies the list of refunded tokens.
     */
    private final SettingsProvider premiumStore;

    public PurchaseManager(Context context) {
        this.appContext = context;
        BillingClient alsBuild = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient = alsBuild;
        premiumStore = ContextKt.getAppComponent(context);
    }

    public final void connect() {
        // The listener is called asynchronously, so queries start only after setup has finished.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Response code 0 is BillingResponseCode.OK; any other result leaves the stored
                // state untouched.
                if (billingResult.getResponseCode() == 0) {
                    try {
                        // Exceptions thrown while starting the query are swallowed, so a failure
                        // here keeps the previously stored premium state.
                        queryInAppPurchases();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Purchases completed while the app runs are only logged here; the store is updated by the
        // queries started from connect.
        if (list != null) {
            Log.e("onPurchasesUpdated", String.valueOf(list));
        }
    }

    private final void queryInAppPurchases() {
        // The subscription query is nested in the in-app callback, so both result lists are
        // available together before premium is decided.
        this.billingClient.queryPurchasesAsync(QueryPurchasesParams
                .newBuilder()
                .setProductType("inapp")
                .build(), (inAppResult, purchases) -> {
            this.billingClient.queryPurchasesAsync(QueryPurchasesParams
                    .newBuilder()
                    .setProductType("subs")
                    .build(), (subsResult, subscriptions) -> {
                Log.e("Purchases", purchases + "\n" + subscriptions);

                for (Purchase purchase : (List<Purchase>) purchases) {

                    if (purchase == null) {
                        continue;
                    }

                    // The lifetime purchase is counted together with the subscriptions
                    if ("com.ixnetro.memorize.premium.lifetime".equals(CommonExtensionsKt.getFirstProduct(purchase))
                            && purchase.getPurchaseState() == 1) {
                        premiumStore.setPremiumUser(true);
                        premiumStore.savePurchase(purchase);
                        // Without this, the premium flag set just above would be overwritten with
                        // false further down when no subscription is active.
                        subscriptions.add(purchase);
                    } else {
                        // Every other purchased in-app product is stored as a feature; one not
                        // purchased (and a lifetime purchase not purchased) is removed from the store.
                        if (purchase.getPurchaseState() == 1) {
                            premiumStore.addPurchasedSku(CommonExtensionsKt.getFirstProduct(purchase));
                        } else {
                            premiumStore.removeProduct(CommonExtensionsKt.getFirstProduct(purchase));
                        }
                    }

                    // This is called in both branches. acknowledge only acts when the purchase is
                    // purchased and not yet acknowledged.
                    PurchaseAcknowledger.acknowledgeIfNeeded(companion, billingClient, purchase);
                }

                // Collects entries in state 1 (PURCHASED), including an active lifetime purchase;
                // this list decides premium and is passed to the history check.
                List<Purchase> purchasedSubscriptions = new ArrayList<>();

                for (Purchase subscription : (List<Purchase>) subscriptions) {
                    PurchaseAcknowledger.acknowledgeIfNeeded(companion, billingClient, subscription);
                    // Only purchased entries count toward premium.
                    if (subscription != null && subscription.getPurchaseState() == 1) {
                        purchasedSubscriptions.add(subscription);
                    }
                }

                // Example: one active subscription gives a list of size 1 and premium true, while
                // a pending subscription alone gives an empty list and premium false.
                premiumStore.setPremiumUser(!purchasedSubscriptions.isEmpty());

                // The product list feeds only the log message below and does not change stored
                // state.
                ArrayList products = new ArrayList(purchases.size());

                for (Purchase it : (Iterable<Purchase>) purchases) {
                    products.add(CommonExtensionsKt.getFirstProduct(it));
                }

                Log.e("Purchases", !products.contains("com.ixnetro.memorize.premium.lifetime")
                        ? "Premium SKU is not found in cached purchases"
                        : "Premium SKU is found in cached purchases");
                // Runs after the flag is set, so the history check can override it: on for an
                // unrefunded lifetime record, off when none exists and this list is empty.
                queryPurchaseHistory(purchasedSubscriptions);
            });
        });
    }

    private final void queryPurchaseHistory(List<Purchase> subscriptions) {
        billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams
                .newBuilder()
                .setProductType("inapp")
                .build(), (billingResult, list) -> {
            if (billingResult.getResponseCode() == 0) {

                Log.d("Purchases", "Queried purchases -> " + list);

                // Tokens of refunded purchases kept in the settings store; a lifetime record whose
                // token appears here no longer grants premium.
                List refundedTokens = premiumStore.getLatestAppVersion().component9();

                Log.d("Purchases", "Refunded tokens - " + refundedTokens);


                List<PurchaseHistoryRecord> lifetimeRecords = null;

                // Only history entries whose first SKU is the lifetime product are kept, and a
                // null list is treated as empty.
                if (list != null) {
                    Collection<PurchaseHistoryRecord> matching = new ArrayList<>();

                    for (PurchaseHistoryRecord record : list) {
                        if ("com.ixnetro.memorize.premium.lifetime".equals(CommonExtensionsKt.getFirstSku(record))) {
                            matching.add(record);
                        }
                    }

                    lifetimeRecords = (List<PurchaseHistoryRecord>) matching;
                }

                if (lifetimeRecords == null) {
                    lifetimeRecords = Collections.emptyList();
                }

                if (lifetimeRecords.isEmpty()) {
                    Log.d("Purchases", "Queried purchases are empty");
                    Log.d("Purchases", "Premium set to false");
                    // A purchased subscription keeps premium on even without lifetime history, so
                    // the flag is cleared only when the list is empty.
                    if (subscriptions.isEmpty()) {
                        premiumStore.setPremiumUser(false);
                    }
                } else {
                    // Premium stays active if any lifetime record's token is not in the refunded list
                    boolean hasUnrefunded = false;
                    for (PurchaseHistoryRecord record : lifetimeRecords) {
                        // A record counts unless its purchase token appears among the refunded tokens.
                        if (!refundedTokens.contains(record.getPurchaseToken())) {
                            hasUnrefunded = true;
                            break;
                        }
                    }

                    // Example: records with tokens A and B and refunded tokens [A] give
                    // hasUnrefunded true because B is not refunded; with refunded [A, B] it stays
                    // false.
                    if (hasUnrefunded) {
                        Log.d("Purchases", "More than one purchase found not in refunded list");
                        premiumStore.setPremiumUser(true);
                    } else {
                        Log.d("Purchases", "No purchase found after filtering from refunded tokens");
                        Log.d("Purchases", "Premium set to false");
                        if (subscriptions.isEmpty()) {
                            premiumStore.setPremiumUser(false);
                        }
                    }

                    // Sent only when lifetime records exist; the empty-history branch sends no
                    // broadcast.
                    LocalBroadcastManager.getInstance(this.appContext).sendBroadcast(new Intent("ACTION_PREMIUM_STATE_UPDATED"));

                }
            }
        });
    }

    public static final class PurchaseAcknowledger {

        private PurchaseAcknowledger() {
        }

        /**
         * Static entry point that forwards to the private acknowledge of the given instance.
         */
        public static final void acknowledgeIfNeeded(PurchaseAcknowledger acknowledger, BillingClient client, Purchase purchase) {
            acknowledger.acknowledge(client, purchase);
        }

        private void acknowledge(final BillingClient billingClient, Purchase purchase) {
            // Only purchases in state 1 (PURCHASED) that are not yet acknowledged get a request;
            // all others are left alone.
            if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                AcknowledgePurchaseParams akParams = AcknowledgePurchaseParams
                        .newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                // The result is only logged, and a failed acknowledgement is not retried here.
                billingClient.acknowledgePurchase(akParams, billingResult -> {
                    Log.e("acknowledgePurchases", CommonExtensionsKt.toJson(billingResult));
                });
            }

        }
    }
}
