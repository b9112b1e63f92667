/*
 * Compat linear layout that, when inflated, sets its background to one of two bottom-sheet
 * drawables, choosing the dark or light one from ContextKt's theme check.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ext.ContextKt;

/**
 * Simple BottomSheetBgLinearLayout class used to show different backgrounds based on the theme.
 */
public final class BottomSheetBgLinearLayout extends LinearLayoutCompat {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public BottomSheetBgLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground(context);
    }

    private void applyBackground(Context context) {
        // The drawable is loaded through ContextCompat for this context and replaces any
        // layout-supplied background. It is chosen once, so a later theme switch needs
        // re-inflation.
        Drawable background = ContextCompat.getDrawable(context,
                ContextKt.isDarkTheme(context) ? R.drawable.bg_bottomsheet_dark : R.drawable.bg_bottomsheet_light);
        setBackground(background);
    }
}
