// Stand-in for Google Mobile Ads' MobileAds (play-services-ads is not served here): there is no
// ad SDK to start, so initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
