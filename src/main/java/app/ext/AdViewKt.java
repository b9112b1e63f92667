/*
 * Loads a banner ad into an AdView unless the app component reports an ad-free subscription, and
 * test mode overrides that check. loadAd sets visibility before the request. When an ad arrives,
 * it checks the subscription again before showing the view, then posts the optional callback to
 * the view's queue. loadAd$default fills in omitted arguments from a bit mask.
 */
package app.ext;

import kotlin.Unit;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdViewKt {
    public static final void loadAd(AdView adView, boolean hideUntilLoaded, Function1<? super View, Unit> callback) {
        if (adView != null) {
            Context context = adView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            boolean adFree = ContextKt.getAppComponent(context).isAdFreeSubscription();
            // An ad-free view is hidden even when hideUntilLoaded is false, so outside test mode
            // it stays gone.
            if (hideUntilLoaded || adFree) {
                CommonExtensionsKt.setGone(adView);
            }
            if (CommonExtensionsKt.isTestMode() || !adFree) {
                adView.loadAd(new AdRequest.Builder().build());
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The subscription is read again when the ad arrives, so a subscription
                        // that starts while the request is in flight keeps the view hidden; in
                        // test mode the view is always shown.
                        if (!CommonExtensionsKt.isTestMode()) {
                            Context context = adView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            if (!ContextKt.getAppComponent(context).isAdFreeSubscription()) {
                                CommonExtensionsKt.setVisible(adView);
                            }
                        } else {
                            CommonExtensionsKt.setVisible(adView);
                        }
                        // Posting defers the callback to the view's message queue, so it runs
                        // after onAdLoaded has returned.
                        adView.post(() -> AdViewKt.notifyLoaded(callback, adView));
                    }
                });
            }
        }
    }

    /** Loads with the defaults: hidden until an ad arrives, no callback. */
    public static void loadAd(AdView adView) {
        loadAd$default(adView, false, null, 3, null);
    }

    // Applies the default arguments selected by the bit mask.
    public static void loadAd$default(AdView adView, boolean hideUntilLoaded, Function1 callback, int i, Object obj) {
        // Mask 3, used by the one-argument overload, sets both defaults: hideUntilLoaded becomes
        // true and callback becomes null.
        if ((i & 1) != 0) {
            hideUntilLoaded = true;
        }
        if ((i & 2) != 0) {
            callback = null;
        }
        loadAd(adView, hideUntilLoaded, callback);
    }

    private static final void notifyLoaded(Function1 callback, AdView adView) {
        if (callback == null) {
            return;
        }
        callback.invoke(adView);
    }
}
