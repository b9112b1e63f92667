/*
 * Tints an image view's drawable at construction. It uses the fixed value -3355444 in a dark theme
 * and the app's theme color otherwise.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import com.ixnetro.memorize.App;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ThemeImageView extends AppCompatImageView {
   public Map<Integer, View> viewCache;

   public ThemeImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.viewCache = new LinkedHashMap<>();
      this.applyTint(context);
   }

   private final void applyTint(Context context) {
      App.Companion app = App.Companion;
      int themeColor = app.getThemeColor(context);
      // ImageViewCompat applies the tint list on older platform versions too, and a single-color
      // list tints every state the same.
      ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(app.isDarkTheme(context) ? -3355444 : themeColor));
   }
}
