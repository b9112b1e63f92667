/*
 * Colors a text view and its compound drawables once, at construction. It uses the app's theme
 * color, or the fixed value -3355444 when the app reports a dark theme.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixnetro.memorize.App;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ThemeGrayTextView extends AppCompatTextView {
   public Map<Integer, View> viewCache;

   public ThemeGrayTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.viewCache = new LinkedHashMap<>();
      this.applyTheme(context);
   }

   private final void applyTheme(Context context) {
      App.Companion app = App.Companion;
      int color = app.getThemeColor(context);
      // Only the dark branch swaps the color, so in light mode this view looks the same as
      // ThemeColorTextView.
      if (app.isDarkTheme(context)) {
         color = -3355444;
      }

      this.setTextColor(color);

      // The drawables get the same color as the text. If tinting them one by one throws, API 23
      // and above fall back to a single tint list.
      try {
         for (Drawable drawable : this.getCompoundDrawablesRelative()) {
            if (drawable != null) {
               DrawableCompat.setTint(drawable, color);
            }
         }
      } catch (Exception e) {
         if (Build.VERSION.SDK_INT >= 23) {
            this.setCompoundDrawableTintList(ColorStateList.valueOf(color));
         }
      }

   }
}
