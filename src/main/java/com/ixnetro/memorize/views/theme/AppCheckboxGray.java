/*
 * Checkbox variant that styles itself once on inflation with a single colour, white in dark theme
 * and default_text_color2 otherwise. That one colour goes to the text, the box tint, and the start
 * and end compound drawables. The typeface is also set to bold.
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
public final class AppCheckboxGray extends AppCompatCheckBox {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public AppCheckboxGray(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme(context);
    }


    private void applyTheme(Context context) {

        // A failure to set the bold typeface is ignored, and the typeface from the layout or
        // default stays.
        try {
            setTypeface(Typeface.DEFAULT_BOLD);
        } catch (Exception e) {
        }


        int textColor = App.Companion.isDarkTheme(context) ? Color.WHITE : AppUiHelper.getColor(R.color.default_text_color2);

        setTextColor(textColor);
        // Unlike the theme-coloured checkbox, the box shares the text colour, so in light theme it
        // is default_text_color2 and not the app theme colour.
        setButtonTintList(ColorStateList.valueOf(textColor));
        try {
            // Indices 0 and 2 of the relative array are the start and end drawables; top and
            // bottom drawables and null slots are skipped.
            Drawable[] drawableArray = getCompoundDrawablesRelative();
            int len = drawableArray.length;
            for (int i = 0; i < len; i++) {
                Drawable drawable = drawableArray[i];
                if (drawable != null && i == 0) {//start
                    DrawableCompat.setTint(drawable, textColor);
                    continue;
                }

                if (drawable != null && i == 2) {//end
                    DrawableCompat.setTint(drawable, textColor);
                    continue;
                }

            }
        } catch (Exception e) {
            // If per-drawable tinting throws, API 23 and later tint all compound drawables with
            // textColor at once instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                setCompoundDrawableTintList(ColorStateList.valueOf(textColor));
        }

    }
}
