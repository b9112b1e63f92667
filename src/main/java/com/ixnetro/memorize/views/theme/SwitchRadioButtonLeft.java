/*
 * Turns a radio button into the left segment of a switch-like control at construction. It removes
 * the standard radio indicator and sets a left-segment background and a text color state list.
 * Each has a dark and a light resource, chosen by the app's dark-theme check.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SwitchRadioButtonLeft extends AppCompatRadioButton {
   public Map<Integer, View> viewCache;

   public SwitchRadioButtonLeft(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.viewCache = new LinkedHashMap<>();
      this.applyTheme(context);
   }

   private final void applyTheme(Context context) {
      boolean dark = App.Companion.isDarkTheme(context);
      // With no button drawable, the background resource alone has to show the segment's look.
      this.setButtonDrawable(null);
      this.setBackground(ContextCompat.getDrawable(context, dark ? R.drawable.radio_buttons_bg_left_dark : R.drawable.radio_buttons_bg_left));
      // A color state list lets the text color follow the button's state instead of staying one
      // color.
      this.setTextColor(ContextCompat.getColorStateList(context, dark ? R.color.radio_button_text_color_dark : R.color.radio_button_text_color));
   }
}
