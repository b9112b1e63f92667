// Stand-in for Google Mobile Ads' AdView (play-services-ads is not served here). It is an empty
// frame that loads no ad: its listener is never told of a load, so the code that shows the banner
// only on load keeps it hidden.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener adListener) {
    }
}
