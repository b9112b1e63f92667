/*
 * Floating action button whose colours invert in dark theme. In dark theme it has a white fill
 * with a black icon tint; otherwise it has a theme-colour fill with a white icon tint. The ripple
 * is the dark_gray resource in both cases. The dark check uses ContextKt, while the fill colour
 * comes from App.Companion.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ext.ContextKt;
import app.util.AppUiHelper;

/**
 * Simple DefaultThemeFloatingActionButton class used to show different colors based on the theme.
 */
public final class DefaultThemeFloatingActionButton extends FloatingActionButton {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public DefaultThemeFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme(context);
    }

    private void applyTheme(Context context) {
        int color = App.Companion.getThemeColor(context);
        // The theme colour is read in both modes but used only in light theme.
        setBackgroundTintList(ContextKt.isDarkTheme(context) ? ColorStateList.valueOf(Color.WHITE) : ColorStateList.valueOf(color));
        setRippleColor(AppUiHelper.getColor(R.color.dark_gray));
        // The icon tint is always the opposite of the fill (black on white or white on the theme
        // colour), so the icon contrasts with the button.
        setImageTintList(ContextKt.isDarkTheme(context) ? ColorStateList.valueOf(Color.BLACK) : ColorStateList.valueOf(Color.WHITE));
    }
}
