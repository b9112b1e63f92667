/*
 * Smooth scroller moving at 150 ms per inch: at 420 dpi each pixel takes about 0.36 ms, so 1000 px
 * take about 357 ms.
 */
package com.ixnetro.memorize.views;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SpeedySmoothScroller extends LinearSmoothScroller {
    SpeedySmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 150F / displayMetrics.densityDpi;
    }
}
