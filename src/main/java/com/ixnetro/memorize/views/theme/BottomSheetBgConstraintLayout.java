/*
 * Constraint layout that, on inflation, loads one of two bottom-sheet background drawables and
 * sets it as its background. It takes the dark one when ContextKt reports a dark theme, and the
 * light one otherwise.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ext.ContextKt;

/**
 * Simple BottomSheetBgConstraintLayout class used to show different backgrounds based on the theme.
 */
public final class BottomSheetBgConstraintLayout extends ConstraintLayout {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public BottomSheetBgConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground(context);
    }

    private void applyBackground(Context context) {
        // ContextCompat.getDrawable resolves the resource against this context. The result
        // replaces any background given in the XML, since it is set after the superclass
        // constructor.
        Drawable background = ContextCompat.getDrawable(context,
                ContextKt.isDarkTheme(context) ? R.drawable.bg_bottomsheet_dark : R.drawable.bg_bottomsheet_light);
        setBackground(background);
    }
}
