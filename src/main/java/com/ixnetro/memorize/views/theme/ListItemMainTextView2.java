/*
 * Colors a text view and its compound drawables once, at construction, with one value. That value
 * comes from the black color resource, or is -1 when the app reports a dark theme.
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
import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppUiHelper;

public final class ListItemMainTextView2 extends AppCompatTextView {
   public Map<Integer, View> viewCache;

   public ListItemMainTextView2(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.viewCache = new LinkedHashMap<>();
      this.applyTheme(context);
   }

   private final void applyTheme(Context context) {
      boolean dark = App.Companion.isDarkTheme(context);
      int color = AppUiHelper.getColor(R.color.black);
      if (dark) {
         // The dark value replaces the resource color fully, so text and drawables always share
         // the same color.
         color = -1;
      }

      this.setTextColor(color);

      // Each non-null drawable is tinted in place. If that throws, a single tint list is applied
      // instead on API 23 and above; on older versions the drawables keep their own colors.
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
