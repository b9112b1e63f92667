// Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served here). The
// stand-in AdView loads no ad, so it never calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
