/*
 * Frame layout that picks its background on inflation: bg_bottomsheet_dark when ContextKt reports
 * a dark theme, and bg_bottomsheet_light otherwise.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ext.ContextKt;

/**
 * Simple BottomSheetBgFrameLayout class used to show different backgrounds based on the theme.
 */
public final class BottomSheetBgFrameLayout extends FrameLayout {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public BottomSheetBgFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground(context);
    }

    private void applyBackground(Context context) {
        // The dark check uses ContextKt on the passed context. The drawable is set after
        // super(...), so it overrides any android:background from the layout.
        Drawable background = ContextCompat.getDrawable(context,
                ContextKt.isDarkTheme(context) ? R.drawable.bg_bottomsheet_dark : R.drawable.bg_bottomsheet_light);
        setBackground(background);
    }
}
