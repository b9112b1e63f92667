/*
 * Radio button that colours its label and its button circle with one colour: white in dark theme,
 * and default_text_color2 otherwise. The code-only constructor and the XML constructor run the
 * same styling, so it applies whether the button is created in code or inflated.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppUiHelper;

/**
 * Simple DefaultWhiteRadioButton class used to show different colors based on theme.
 */
public final class DefaultWhiteRadioButton extends AppCompatRadioButton {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public DefaultWhiteRadioButton(Context context) {
        super(context);
        applyTheme(context);
    }

    public DefaultWhiteRadioButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyTheme(context);
    }

    private void applyTheme(Context context) {
        boolean isDark = App.Companion.isDarkTheme(context);
        int color = AppUiHelper.getColor(R.color.default_text_color2);
        if (isDark) {
            color = Color.WHITE;
        }
        setTextColor(color);
        // The tint list holds a single colour, so checked and unchecked states share it and only
        // the drawable's shape shows the state.
        setButtonTintList(ColorStateList.valueOf(color));
    }
}
