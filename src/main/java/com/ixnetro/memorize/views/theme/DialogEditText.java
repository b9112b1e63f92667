/*
 * Styles an edit text as soon as it is constructed. It sets fixed IME options, then picks text,
 * hint, highlight, compound-drawable and cursor colors from the ContextKt dark-theme check. Light
 * mode keeps the dark_theme_gray text color and a cursor tinted with the theme color. Dark mode
 * replaces both with -1, adds a fixed highlight and drawable tint, and uses the dark cursor
 * resource. The cursor is applied through setTextCursorDrawable on API 29 and above, then through
 * a reflected TextView field, and every failure is ignored.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixnetro.memorize.R;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ext.ContextKt;
import app.util.AppUiHelper;

public final class DialogEditText extends AppCompatEditText {
   public Map<Integer, View> viewCache;

   public DialogEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.viewCache = new LinkedHashMap<>();
      this.applyEditTextTheme();
   }

   private final void applyEditTextTheme() {
      this.setImeOptions(268435456);
      int textColor = AppUiHelper.getColor(R.color.dark_theme_gray);
      int cursorColor = ContextKt.getThemeColor(this.getContext());
      int cursorRes;
      // The dark branch overwrites the text and cursor defaults chosen above. The light branch
      // only picks the cursor resource, so both colors keep those defaults.
      if (ContextKt.isDarkTheme(this.getContext())) {
         this.setHighlightColor(-12303292);

         try {
            for (Drawable drawable : this.getCompoundDrawablesRelative()) {
               if (drawable != null) {
                  DrawableCompat.setTint(drawable, -3355444);
               }
            }
         } catch (Exception e) {
            // If per-drawable tinting throws, the fallback sets one tint list for all compound
            // drawables. That API needs 23 or higher, so on older versions the drawables stay
            // untinted.
            if (Build.VERSION.SDK_INT >= 23) {
               this.setCompoundDrawableTintList(ColorStateList.valueOf(-3355444));
            }
         }

         textColor = -1;
         cursorRes = R.drawable.cursor_dark;
         cursorColor = -1;
      } else {
         cursorRes = R.drawable.cursor_light;
      }

      this.setTextColor(textColor);
      this.setHintTextColor(-7829368);

      try {
         // The drawable is tinted before it is set. A null result from getDrawable is still passed
         // to setTextCursorDrawable.
         if (Build.VERSION.SDK_INT >= 29) {
            Drawable cursor = ContextCompat.getDrawable(this.getContext(), cursorRes);
            if (cursor != null) {
               cursor.setTint(cursorColor);
            }

            this.setTextCursorDrawable(cursor);
         }

         // older platforms only accept the cursor drawable through the hidden field
         Field cursorField = TextView.class.getDeclaredField("mCursorDrawableRes");
         cursorField.setAccessible(true);
         // This write also runs on 29 and above. Any exception in this try, including one from the
         // block above, is swallowed and leaves the cursor set so far.
         cursorField.set(this, cursorRes);
      } catch (Exception e) {
      }
   }
}
