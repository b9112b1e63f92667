/*
 * Mutable settings of one drawing stroke, read and changed through getters and setters.
 */
package com.ixnetro.memorize.views;

import android.graphics.Color;

/**
 * Colour, width, alpha, eraser and dash settings of one DrawView stroke.
 */
public final class PaintOptions {

  private int color;
  private float strokeWidth;
  private int alpha;
  private boolean eraser;
  private boolean dashed;

  public PaintOptions() {
    // Defaults: black, width 8, alpha 255 (fully opaque) and not an eraser.
    this(Color.BLACK, 8f, 255, false);
  }

  public PaintOptions(int color, float strokeWidth, int alpha, boolean eraser) {
    // The eraser flag is set only here, since it has no setter; dashed is left false and can be
    // changed later with setDashed.
    this.color = color;
    this.strokeWidth = strokeWidth;
    this.alpha = alpha;
    this.eraser = eraser;
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public void setStrokeWidth(float strokeWidth) {
    this.strokeWidth = strokeWidth;
  }

  public int getAlpha() {
    return alpha;
  }

  public void setAlpha(int alpha) {
    this.alpha = alpha;
  }

  public boolean isEraser() {
    return eraser;
  }

  public boolean isDashed() {
    return dashed;
  }

  public void setDashed(boolean dashed) {
    this.dashed = dashed;
  }
}
