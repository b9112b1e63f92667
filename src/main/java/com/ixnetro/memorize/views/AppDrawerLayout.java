/*
 * Drawer layout whose swipe gestures can be switched off: while setSwipeDisabled(true) is in
 * effect, both touch hooks return false, so the drawer is neither intercepted nor dragged by
 * touch.
 */
package com.ixnetro.memorize.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

public final class AppDrawerLayout extends DrawerLayout {

    /**
     * Defaults to false, so swiping works until a caller disables it.
     */
    private boolean swipeDisabled;

    public AppDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeDisabled) return false;
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !swipeDisabled && super.onTouchEvent(ev);
    }

    public final void setSwipeDisabled(boolean swipeDisabled) {
        this.swipeDisabled = swipeDisabled;
    }
}
