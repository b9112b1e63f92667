/*
 * Recycler view that decorates itself on inflation. It adds a thin vertical-list divider coloured
 * by theme, shows a vertical scroll bar whose width comes from a dimension, and installs a rounded
 * thumb drawable. The thumb is swapped through reflection on framework View internals. Any failure
 * there is silently caught, so the default thumb remains.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppUiHelper;

public final class AppRecyclerView extends RecyclerView {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public AppRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAppearance(context);
    }

    private void setupAppearance(Context context) {
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        // The divider is dark gray in dark theme and light gray otherwise.
        shapeDrawable.getPaint().setColor(App.Companion.isDarkTheme(context) ? Color.DKGRAY : Color.LTGRAY);
        // DividerItemDecoration sizes each divider from the drawable's intrinsic height, so that
        // height is set from half_dp here.
        shapeDrawable.setIntrinsicHeight(context.getResources().getDimensionPixelSize(R.dimen.half_dp));
        divider.setDrawable(shapeDrawable);
        addItemDecoration(divider);
        setVerticalScrollBarEnabled(true);
        setScrollBarSize(getResources().getDimensionPixelSize(R.dimen.scrollbar_size));
        // If the scroll cache is still null at this point, the reflection below throws, and the
        // default thumb stays.
        tintScrollBar();
    }

    // Replaces the scrollbar thumb through the hidden View.mScrollCache.scrollBar object
    private void tintScrollBar() {
        try {
            // Walks from View's private mScrollCache to its scrollBar object, then to that
            // object's setVerticalThumbDrawable method. It calls that method with a rounded
            // drawable from AppUiHelper. A field or method missing on a given Android version, or
            // a null along the chain, throws, and the catch swallows it.
            Field mScrollCacheField = View.class.getDeclaredField("mScrollCache");
            mScrollCacheField.setAccessible(true);

            Object mScrollCache = mScrollCacheField.get(this);

            Field scrollBarField = mScrollCache.getClass().getDeclaredField("scrollBar");
            scrollBarField.setAccessible(true);
            Object scrollBar = scrollBarField.get(mScrollCache);

            Method method = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
            method.setAccessible(true);

            Context context = getContext();
            method.invoke(scrollBar, AppUiHelper.createRoundedDrawable(context));
        } catch (Exception ignored) {
        }
    }
}
