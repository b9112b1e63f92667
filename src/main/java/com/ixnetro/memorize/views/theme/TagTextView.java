/*
 * Sets a tag text view's text color once, at construction. In a dark theme it uses the single
 * value -1. Otherwise it uses a state list that ColorUtils builds from -1 and the
 * default_text_color2 resource.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppUiHelper;
import app.util.ColorUtils;

public final class TagTextView extends AppCompatTextView {
   public Map<Integer, View> viewCache;

   public TagTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.viewCache = new LinkedHashMap<>();
      this.applyTheme(context);
   }

   private final void applyTheme(Context context) {
      boolean dark = App.Companion.isDarkTheme(context);
      // This color is fetched in both branches but only used in the light one.
      int defaultColor = AppUiHelper.getColor(R.color.default_text_color2);
      if (dark) {
         // A plain color applies to every state, so in dark mode the text does not change with the
         // view's state.
         this.setTextColor(-1);
      } else {
         this.setTextColor(ColorUtils.instance.createColorStateList(-1, defaultColor));
      }

   }
}
