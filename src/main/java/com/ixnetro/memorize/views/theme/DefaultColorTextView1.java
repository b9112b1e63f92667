/*
 * Text view that picks one colour on inflation, light gray in dark theme and default_text_color2
 * otherwise. It applies that colour to the text and to each compound drawable present. Tinting
 * goes drawable by drawable; if that throws, a single tint list is used as a fallback on API 23
 * and later.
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
 * Simple DefaultColorTextView1 class used to show different colors based on the theme.
 */
public final class DefaultColorTextView1 extends AppCompatTextView {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public DefaultColorTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme(context);
    }

    private void applyTheme(Context context) {
        boolean isDark = App.Companion.isDarkTheme(context);
        int color = AppUiHelper.getColor(R.color.default_text_color2);
        if (isDark) {
            color = Color.LTGRAY;
        }
        setTextColor(color);

        try {
            Drawable[] drawableArray = getCompoundDrawablesRelative();
            // All four relative slots (start, top, end and bottom) are tinted when present, and
            // null slots are skipped.
            for (Drawable drawable : drawableArray) {
                if (drawable != null) {
                    DrawableCompat.setTint(drawable, color);
                }
            }
        } catch (Exception e) {
            // This is reached only when a per-drawable tint throws; below API 23 the drawables
            // then keep their own colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                setCompoundDrawableTintList(ColorStateList.valueOf(color));
        }
    }
}
