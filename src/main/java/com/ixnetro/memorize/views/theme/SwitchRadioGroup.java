/*
 * Gives a radio group a stroked background drawable once, at construction. It picks the dark or
 * light stroke resource from the app's dark-theme check and loads it through ContextCompat, which
 * frames the segmented buttons placed inside it.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SwitchRadioGroup extends RadioGroup {
   public Map<Integer, View> viewCache;

   public SwitchRadioGroup(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.viewCache = new LinkedHashMap<>();
      this.applyTheme(context);
   }

   private final void applyTheme(Context context) {
      int backgroundRes;
      if (App.Companion.isDarkTheme(context)) {
         backgroundRes = R.drawable.radio_group_stroke_dark;
      } else {
         backgroundRes = R.drawable.radio_group_stroke;
      }

      // getDrawable can return null, and in that case the group's background is cleared.
      this.setBackground(ContextCompat.getDrawable(context, backgroundRes));
   }
}
