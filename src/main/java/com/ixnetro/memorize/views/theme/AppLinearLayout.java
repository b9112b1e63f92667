/*
 * Linear layout whose background is a solid ColorDrawable in the app theme colour, set once when
 * inflated.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixnetro.memorize.App;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Simple AppLinearLayout class used to show different colors based on the theme.
 */
public final class AppLinearLayout extends LinearLayoutCompat {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public AppLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme(context);
    }


    private void applyTheme(Context context) {
        int color = App.Companion.getThemeColor(context);

        // This runs after the superclass constructor has applied the XML attributes, so it
        // replaces any android:background given in the layout.
        setBackground(new ColorDrawable(color));
    }
}
