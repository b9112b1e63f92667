/*
 * ViewPager whose swiping between pages is off until setPagingEnabled(true), and which asks a
 * ZoomImageView child about horizontal scrolling instead of using the default check.
 */
package com.ixnetro.memorize.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import widgets.ZoomImageView;

public class MemorizeViewPager extends ViewPager {

  private boolean pagingEnabled;

  public MemorizeViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
    if (v instanceof ZoomImageView) {
      // The delta is negated before being passed, and the result decides whether the pager leaves
      // the drag to that view.
      return ((ZoomImageView) v).scrollBy(-dx);
    } else {
      return super.canScroll(v, checkV, dx, x, y);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Any exception from the base interception is swallowed and treated as not intercepting.
    try {
      if (pagingEnabled) {
        return super.onInterceptTouchEvent(ev);
      }
    } catch (Exception ignore) {
    }

    return false;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return pagingEnabled && super.onTouchEvent(ev);
  }

  public void setPagingEnabled(boolean pagingEnabled) {
    this.pagingEnabled = pagingEnabled;
  }
}
