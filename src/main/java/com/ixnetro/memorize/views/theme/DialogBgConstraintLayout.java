/*
 * Sets a constraint layout's background once, while it is constructed, using the app's dark-theme
 * check. A dark theme gets a solid ColorDrawable from the dark_theme_gray resource; otherwise a
 * ColorDrawable of the fixed value -1 is used.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ext.ContextKt;

public final class DialogBgConstraintLayout extends ConstraintLayout {
   public Map<Integer, View> viewCache;

   public DialogBgConstraintLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.viewCache = new LinkedHashMap<>();
      // The theme is read only here, so a theme change after inflation shows only in newly
      // inflated instances.
      this.applyBackground(context);
   }

   private final void applyBackground(Context context) {
      this.setBackground(App.Companion.isDarkTheme(context) ? new ColorDrawable(ContextKt.getColorCompat(context, R.color.dark_theme_gray)) : new ColorDrawable(-1));
   }
}
