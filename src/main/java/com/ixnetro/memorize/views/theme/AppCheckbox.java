/*
 * Checkbox that styles itself once, in its inflation constructor, from the app's dark-theme flag
 * and theme colour. It sets a bold typeface, a text colour, a tint for the box, and tints for the
 * start and end compound drawables. In dark theme every one of these is white. In light theme the
 * text and start drawable use default_text_color2, while the box and end drawable use the theme
 * colour. Nothing re-runs this styling later, so a theme change shows only on views inflated after
 * it.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppUiHelper;

/**
 * Simple AppCheckbox class used to show different colors based on the theme.
 */
public final class AppCheckbox extends AppCompatCheckBox {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public AppCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super(...) has applied the layout attributes, so the colours set here
        // override any from the XML.
        applyTheme(context);
    }


    private void applyTheme(Context context) {

        // Any exception from setting the bold face is swallowed, and the inherited typeface stays.
        try {
            setTypeface(Typeface.DEFAULT_BOLD);
        } catch (Exception e) {
        }

        // color tints the box and the end drawable, and textColor tints the text and the start
        // drawable.
        int color = App.Companion.getThemeColor(context);
        int textColor;
        if (App.Companion.isDarkTheme(context)) {
            textColor = Color.WHITE;
            color = Color.WHITE;
        } else {
            textColor = AppUiHelper.getColor(R.color.default_text_color2);
        }
        setTextColor(textColor);
        setButtonTintList(ColorStateList.valueOf(color));
        try {
            // The relative array is ordered start, top, end, bottom, so index 0 is the start
            // drawable and 2 the end drawable. Top, bottom and null slots are left as they are.
            Drawable[] drawableArray = getCompoundDrawablesRelative();
            int len = drawableArray.length;
            for (int i = 0; i < len; i++) {
                Drawable drawable = drawableArray[i];
                if (drawable != null && i == 0) {//start
                    DrawableCompat.setTint(drawable, textColor);
                    continue;
                }

                if (drawable != null && i == 2) {//end
                    DrawableCompat.setTint(drawable, color);
                    continue;
                }

            }
        } catch (Exception e) {
            // Used only if per-drawable tinting throws: on API 23 and later, one textColor tint
            // list goes over all compound drawables, and older versions keep their own colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                setCompoundDrawableTintList(ColorStateList.valueOf(textColor));
        }

    }
}
