/*
 * A ScrollView that, when constructed, sets its scrollbar thickness from the scrollbar_size
 * dimension and then replaces the vertical scrollbar thumb with the drawable returned by
 * AppUiHelper.createRoundedDrawable. The thumb swap reaches into View's private scroll cache
 * through reflection. If any step of that fails, the view keeps the platform's default thumb.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.ixnetro.memorize.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUiHelper;

public final class ThemeScrollView extends ScrollView {

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    public ThemeScrollView(Context context, AttributeSet attrs) {
        // The superclass constructor runs first, so these checks fire only after the view is
        // built, and they throw if context or attrs is null.
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        setupScrollBar();
    }

    private final void setupScrollBar() {
        setScrollBarSize(getResources().getDimensionPixelSize(R.dimen.scrollbar_size));
        applyThumbDrawable();
    }

    // Swaps the vertical scrollbar thumb through reflection on View's private scroll cache.
    private final void applyThumbDrawable() {
        try {
            // Each link in the chain (cache field, cache object, scrollBar field, drawable setter)
            // can be missing or null. Any resulting exception, including a null scroll cache
            // failing on getClass, falls into the catch below and is ignored.
            Field scrollCacheField = View.class.getDeclaredField("mScrollCache");
            scrollCacheField.setAccessible(true);
            Object scrollCache = scrollCacheField.get(this);
            Field scrollBarField = scrollCache.getClass().getDeclaredField("scrollBar");
            scrollBarField.setAccessible(true);
            Object scrollBar = scrollBarField.get(scrollCache);
            Method verticalThumbDrawableMethod = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
            verticalThumbDrawableMethod.setAccessible(true);
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            verticalThumbDrawableMethod.invoke(scrollBar, AppUiHelper.createRoundedDrawable(context));
        } catch (Exception ignored) {
        }
    }
}
