/*
 * Plain view whose only styling is its background, set on inflation to light gray in dark theme or
 * to the default_text_color resource otherwise.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppUiHelper;

/**
 * Simple AppView class to show different colors based on theme.
 */
public final class AppView extends View {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public AppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme(context);
    }

    private void applyTheme(Context context) {
        // This runs after the superclass constructor, so it replaces any background from the XML
        // attributes.
        ColorDrawable colorDrawable = App.Companion.isDarkTheme(context) ? new ColorDrawable(Color.LTGRAY)
                : new ColorDrawable(AppUiHelper.getColor(R.color.default_text_color));
        setBackground(colorDrawable);
    }
}
