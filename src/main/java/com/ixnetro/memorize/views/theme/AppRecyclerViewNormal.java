/*
 * Recycler view without a divider that enables its vertical scroll bar and sizes it from
 * scrollbar_size. Through reflection on framework View internals, it also swaps in rounded thumb
 * drawables for both the vertical and horizontal scroll bars. Failures in that reflection leave
 * the default thumbs in place.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.memorize.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppUiHelper;

public final class AppRecyclerViewNormal extends RecyclerView {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public AppRecyclerViewNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAppearance();
    }

    private void setupAppearance() {
        setVerticalScrollBarEnabled(true);
        setScrollBarSize(getResources().getDimensionPixelSize(R.dimen.scrollbar_size));
        tintScrollBar();
    }

    // Replaces the scrollbar thumbs through the hidden View.mScrollCache.scrollBar object
    private void tintScrollBar() {
        try {
            Field mScrollCacheField = View.class.getDeclaredField("mScrollCache");
            mScrollCacheField.setAccessible(true);

            Object mScrollCache = mScrollCacheField.get(this);

            Field scrollBarField = mScrollCache.getClass().getDeclaredField("scrollBar");
            scrollBarField.setAccessible(true);
            Object scrollBar = scrollBarField.get(mScrollCache);

            Method method;

            // The vertical thumb is set in its own try block, so a failure there still lets the
            // horizontal thumb be attempted.
            try {
                method = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
                method.setAccessible(true);

                Context context = getContext();
                method.invoke(scrollBar, AppUiHelper.createRoundedDrawable(context));
            } catch (Exception ignored){}

            // If getting or calling setHorizontalThumbDrawable throws, the outer catch swallows
            // it, and a vertical thumb already set stays in place.
            method = scrollBar.getClass().getDeclaredMethod("setHorizontalThumbDrawable", Drawable.class);
            method.setAccessible(true);

            Context context = getContext();
            // createRoundedDrawable is called again here, so the horizontal thumb gets its
            // drawable from a separate call.
            method.invoke(scrollBar, AppUiHelper.createRoundedDrawable(context));

        } catch (Exception ignored) {
        }
    }
}
