/*
 * Gives a linear layout the background drawable that ColorUtils builds for the given context, set
 * once at construction.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.ColorUtils;

public final class TagLayout extends LinearLayoutCompat {
   public Map<Integer, View> viewCache;

   public TagLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.viewCache = new LinkedHashMap<>();
      this.applyBackground(context);
   }

   private final void applyBackground(Context context) {
      // The drawable is created fresh here, so each layout gets its own instance from ColorUtils.
      this.setBackground(ColorUtils.instance.createBackgroundDrawable(context));
   }
}
