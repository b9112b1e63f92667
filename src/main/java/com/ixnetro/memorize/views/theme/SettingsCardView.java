/*
 * Sets a card's background color once, at construction. The black_effective resource is used when
 * ContextKt reports a dark theme, and the white resource otherwise.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ext.ContextKt;
import app.util.AppUiHelper;

public final class SettingsCardView extends CardView {
   public Map<Integer, View> viewCache;

   public SettingsCardView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.viewCache = new LinkedHashMap<>();
      this.applyCardTheme(context);
   }

   private final void applyCardTheme(Context context) {
      int colorRes;
      // The resource id is chosen here and resolved to a color through AppUiHelper only after the
      // branch.
      if (ContextKt.isDarkTheme(context)) {
         colorRes = R.color.black_effective;
      } else {
         colorRes = R.color.white;
      }

      this.setCardBackgroundColor(AppUiHelper.getColor(colorRes));
   }
}
