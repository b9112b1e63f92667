/*
 * Floating action button that, on inflation, fills its background tint with the app theme colour
 * for the given context. It uses the dark_gray resource as its ripple colour, the same in dark and
 * light theme.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppUiHelper;

/**
 * Simple AppFloatingActionButton class used to show different colors based on the theme.
 */
public final class AppFloatingActionButton extends FloatingActionButton {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public AppFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme(context);
    }

    private void applyTheme(Context context) {
        // The colour is read once at construction, so a later theme change needs a new inflation
        // to show here.
        int color = App.Companion.getThemeColor(context);
        setBackgroundTintList(ColorStateList.valueOf(color));
        setRippleColor(AppUiHelper.getColor(R.color.dark_gray));
    }
}
