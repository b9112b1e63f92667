/*
 * Text view that picks one colour on inflation and applies it to the text and to every compound
 * drawable. In dark theme the colour is white and the hint also turns white. In light theme it is
 * default_text_color2, and the hint keeps its XML or default colour.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppUiHelper;

/**
 * Simple DefaultColorTextView2 class used to show different colors based on the theme.
 */
public final class DefaultColorTextView2 extends AppCompatTextView {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public DefaultColorTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme(context);
    }

    private void applyTheme(Context context) {
        boolean isDark = App.Companion.isDarkTheme(context);
        int color = AppUiHelper.getColor(R.color.default_text_color2);
        if (isDark) {
            color = Color.WHITE;
            // Only dark theme changes the hint colour; in light theme setHintTextColor is never
            // called here.
            setHintTextColor(Color.WHITE);
        }

        setTextColor(color);

        try {
            Drawable[] drawableArray = getCompoundDrawablesRelative();
            // Each non-null drawable among start, top, end and bottom gets the same tint as the
            // text.
            for (Drawable drawable : drawableArray) {
                if (drawable != null) {
                    DrawableCompat.setTint(drawable, color);
                }
            }
        } catch (Exception e) {
            // If per-drawable tinting throws, API 23 and later fall back to one tint list for all
            // compound drawables.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                setCompoundDrawableTintList(ColorStateList.valueOf(color));
        }
    }
}
