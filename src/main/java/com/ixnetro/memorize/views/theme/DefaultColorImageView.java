/*
 * Image view that tints its image on inflation, white in dark theme and default_text_color2
 * otherwise.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppUiHelper;

/**
 * Simple DefaultColorImageView class used to show different colors based on the theme.
 */
public final class DefaultColorImageView extends AppCompatImageView {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public DefaultColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme(context);
    }

    private void applyTheme(Context context) {
        boolean isDark = App.Companion.isDarkTheme(context);
        int defaultColor = AppUiHelper.getColor(R.color.default_text_color2);
        int color = isDark ? Color.WHITE : defaultColor;
        // ImageViewCompat applies the image tint in a way that works across API levels. The tint
        // is one colour for every state, and it is applied on top of whatever image is set later
        // as well as the current one.
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color));
    }
}
