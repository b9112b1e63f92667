/*
 * A NumberPicker built on a context wrapped in a dark or light number-picker style, chosen by
 * App.Companion.isDarkTheme. Its private selection divider is then replaced, through reflection,
 * with a plain colour drawable. Finally the wheel is set to wrap around and its child views are
 * kept from taking focus.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ThemedNumberPicker extends NumberPicker {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    public ThemedNumberPicker(Context context, AttributeSet attrs) {
        // The style wrapper must go into the super call, because the superclass constructor reads
        // its attributes from the context it receives.
        super(new ContextThemeWrapper(context, App.Companion.isDarkTheme(context) ? R.style.NumberPickerStyleDark : R.style.NumberPickerStyle), attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        Class<NumberPicker> numberPicker = null;
        try {
            numberPicker = NumberPicker.class;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Recolors the private selection divider drawable through reflection.
        Field selectionDivider = null;
        // If the field lookup fails, selectionDivider stays null and the checkNotNull below throws
        // into its catch. The divider then keeps its styled drawable, and construction carries on.
        try {
            Intrinsics.checkNotNull(numberPicker);
            selectionDivider = numberPicker.getDeclaredField("mSelectionDivider");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Intrinsics.checkNotNull(selectionDivider);
            selectionDivider.setAccessible(true);
            // Light gray in dark theme, otherwise the default_text_color resource.
            selectionDivider.set(this, new ColorDrawable(App.Companion.isDarkTheme(context) ? Color.LTGRAY : ContextCompat.getColor(context, R.color.default_text_color)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        setWrapSelectorWheel(true);
        // Blocks focus from reaching the picker's children, including its input text field, so
        // only the wheel itself handles interaction.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
