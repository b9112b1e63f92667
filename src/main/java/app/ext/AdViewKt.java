package app.ext;

import a7.c_2;
import a7.f_2;

import ae.t_2;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdView;

import me.l_2;

import ne.k_2;

public final class AdViewKt {
    /**
     * Hides the view whenever the user is ad-free, even if hideUntilLoaded is false. A request is
     * still made in test mode, so test ads load for ad-free users too.
     */
    public static final void loadAd(AdView adView, boolean hideUntilLoaded, l_2<? super View, t_2> callback) {
        if (adView != null) {
            Context context = adView.getContext();
            k_2.f(context, "context");
            boolean adFree = ContextKt.getAppComponent(context).isAdFree();
            if (hideUntilLoaded || adFree) {
                CommonExtensionsKt.setGone(adView);
            }
            if (CommonExtensionsKt.isTestMode() || !adFree) {
                adView.b(new f_2.a_2().c());
                adView.setAdListener(new c_2() {
                    @Override
                    public void o() {
                        // Ad-free status is read again here because it may have changed since the
                        // request was made. In test mode the view is always shown.
                        if (!CommonExtensionsKt.isTestMode()) {
                            Context context = adView.getContext();
                            k_2.f(context, "context");
                            if (!ContextKt.getAppComponent(context).isAdFree()) {
                                CommonExtensionsKt.setVisible(adView);
                            }
                        } else {
                            CommonExtensionsKt.setVisible(adView);
                        }
                        // Posted so the callback runs after the visibility change, on the view's
                        // thread. The callback may be null.
                        adView.post(() -> AdViewKt.notifyLoaded(callback, adView));
                    }
                });
            }
        }
    }

    // Applies the default arguments selected by the bit mask.
    public static void loadAd$default(AdView adView, boolean hideUntilLoaded, l_2 callback, int i, Object obj) {
        // By default the view stays hidden until an ad arrives.
        if ((i & 1) != 0) {
            hideUntilLoaded = true;
        }
        if ((i & 2) != 0) {
            callback = null;
        }
        loadAd(adView, hideUntilLoaded, callback);
    }

    private static final void notifyLoaded(l_2 callback, AdView adView) {
        if (callback == null) {
            return;
        }
        callback.h(adView);
    }
}
