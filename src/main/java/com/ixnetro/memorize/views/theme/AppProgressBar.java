/*
 * Progress bar whose indeterminate animation is tinted on inflation: light gray in dark theme, and
 * the app theme colour otherwise.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.ixnetro.memorize.App;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppProgressBar extends ProgressBar {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public AppProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme(context);
    }

    private void applyTheme(Context context) {
        int color = App.Companion.isDarkTheme(context) ? Color.LTGRAY : App.Companion.getThemeColor(context);
        // Only the indeterminate tint is set, so a determinate progress drawable keeps its own
        // colours.
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
