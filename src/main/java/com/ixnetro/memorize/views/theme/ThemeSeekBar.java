/*
 * Tints a seek bar's thumb, progress track and track background once, at construction. It picks a
 * dark-theme palette or one built from the app's theme colour.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.ixnetro.memorize.App;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.ext.ContextKt;

public final class ThemeSeekBar extends AppCompatSeekBar {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    public ThemeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        applyTheme(context);
    }

    private final void applyTheme(Context context) {
        int thumbTint, progressBackgroundTint;
        // The theme colour survives only in the light branch. In dark theme the thumb and progress
        // become white over a gray background. In light theme the thumb and progress share the
        // theme colour over a dark-gray background.
        int progressTint = App.Companion.getThemeColor(context);

        if (ContextKt.isDarkTheme(context)) {
            progressTint = Color.WHITE;
            thumbTint = Color.WHITE;
            progressBackgroundTint = Color.GRAY;
        } else {
            thumbTint = progressTint;
            progressBackgroundTint = Color.DKGRAY;
        }

        // Each tint is a single-colour ColorStateList, so every state, such as pressed or
        // disabled, gets the same colour.
        setThumbTintList(ColorStateList.valueOf(thumbTint));
        setProgressTintList(ColorStateList.valueOf(progressTint));
        setProgressBackgroundTintList(ColorStateList.valueOf(progressBackgroundTint));
    }
}
