/*
 * Themes a button at construction. Text and compound drawables are set to -1. The background tint
 * is a state list that ColorUtils builds from a fixed gray-range value and a main color. That main
 * color is the black_effective resource in a dark theme and the app's theme color otherwise.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ext.ContextKt;
import app.util.AppUiHelper;
import app.util.ColorUtils;

public final class ThemeBackgroundButton extends AppCompatButton {
   public Map<Integer, View> viewCache;

   public ThemeBackgroundButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.viewCache = new LinkedHashMap<>();
      this.applyTheme(context);
   }

   private final void applyTheme(Context context) {
      int themeColor = App.Companion.getThemeColor(context);
      // The theme color is read from App but the dark check from ContextKt, so the two helpers
      // must agree on the theme.
      int backgroundColor = ContextKt.isDarkTheme(context) ? AppUiHelper.getColor(R.color.black_effective) : themeColor;
      this.setTextColor(-1);
      // A tint list keeps the button's own background shape and only recolors it, with one color
      // for each of the states ColorUtils defines.
      this.setBackgroundTintList(ColorUtils.instance.createColorStateList(-7829368, backgroundColor));

      try {
         // Drawables are tinted one by one. If that throws, a single tint list is used on API 23
         // and above, and older versions keep the original colors.
         for (Drawable drawable : this.getCompoundDrawablesRelative()) {
            if (drawable != null) {
               DrawableCompat.setTint(drawable, -1);
            }
         }
      } catch (Exception e) {
         if (Build.VERSION.SDK_INT >= 23) {
            this.setCompoundDrawableTintList(ColorStateList.valueOf(-1));
         }
      }
   }
}
