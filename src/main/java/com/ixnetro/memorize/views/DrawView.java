/*
 * Freehand drawing view: touch events build a smoothed Path, and on finger-up the path is stored
 * with its own PaintOptions in an insertion-ordered map that onDraw replays. Undo moves the newest
 * stroke into a redo map, and redo moves the newest undone one back. Clearing keeps a snapshot
 * that undo on an empty canvas restores. Color, width, alpha and dashing go to currentOptions,
 * which the next finished stroke carries.
 */
package com.ixnetro.memorize.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DrawView extends View {

  /**
   * Insertion order matters: onDraw paints in this order and undo/redo take the last entry.
   */
  private LinkedHashMap<Path, PaintOptions> paths = new LinkedHashMap<>();
  private LinkedHashMap<Path, PaintOptions> backupPaths = new LinkedHashMap<>();
  private LinkedHashMap<Path, PaintOptions> undonePaths = new LinkedHashMap<>();
  /**
   * Options for the stroke being drawn; replaced by a copy after each stroke so later setter calls
   * leave finished strokes unchanged.
   */
  private PaintOptions currentOptions;
  private Paint paint = new Paint();
  private Path currentPath = new Path();
  private boolean liveUpdate;
  private boolean dashed;
  private boolean exporting;
  private float downX;
  private float downY;
  private float lastX;
  private float lastY;

  public DrawView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    currentOptions = new PaintOptions();

    paint.setColor(currentOptions.getColor());
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeWidth(currentOptions.getStrokeWidth());
    paint.setAntiAlias(true);
  }

  private void startPath(float x, float y) {
    currentPath.reset();
    currentPath.moveTo(x, y);
    lastX = x;
    lastY = y;
  }

  private void extendPath(float x, float y) {
    // Uses the previous point as control and the midpoint as end, smoothing jitter: from (10,10)
    // moving to (20,30) it curves to (15,20).
    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
    lastX = x;
    lastY = y;
  }

  private void finishPath() {
    currentPath.lineTo(lastX, lastY);

    // If user just tapped the screen, add a line
    if (downX == lastX && downY == lastY) {
      // The 1x2 px rectangle gives a tap something of nonzero size to stroke.
      currentPath.lineTo(lastX, lastY + 2);
      currentPath.lineTo(lastX + 1, lastY + 2);
      currentPath.lineTo(lastX + 1, lastY);
    }

    paths.put(currentPath, currentOptions);
    // A fresh Path and a copy of the options keep the stored stroke from being reset or changed by
    // the next one.
    currentPath = new Path();
    currentOptions = new PaintOptions(currentOptions.getColor(), currentOptions.getStrokeWidth(),
        currentOptions.getAlpha(), currentOptions.isEraser());
    currentOptions.setDashed(dashed);
  }

  private void applyOptions(PaintOptions options) {
    // Eraser strokes are painted white rather than cleared, so they only hide ink on a white
    // background; alpha comes from the stored color itself.
    paint.setColor(options.isEraser() ? Color.WHITE : options.getColor());
    paint.setStrokeWidth(options.getStrokeWidth());
    paint.setPathEffect(options.isDashed() ? new DashPathEffect(new float[]{20f, 20f}, 0f) : null);
  }

  public final void addPath(Path path, PaintOptions options) {
    paths.put(path, options);
  }

  public final void clearCanvas() {
    // Snapshot so undo() can restore everything after a clear.
    backupPaths = (LinkedHashMap) paths.clone();
    currentPath.reset();
    paths.clear();
    invalidate();
  }

  public final boolean isCanvasEmpty() {
    return paths.isEmpty();
  }

  public final Bitmap getBitmap() {
    // Renders the whole view onto a white ARGB bitmap the size of the view; both sizes must be
    // nonzero, so call after layout.
    Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    exporting = true;
    draw(canvas);
    exporting = false;
    return bitmap;
  }

  public final int getColor() {
    return paint.getColor();
  }

  public final boolean isDashed() {
    return dashed;
  }

  public final void redo() {
    if (undonePaths.keySet().isEmpty()) {
      return;
    }
    // The newest undone stroke is last, so redo restores strokes in reverse order of their
    // undoing.
    Path path = CollectionsKt.last(undonePaths.keySet());
    PaintOptions options = CollectionsKt.last(undonePaths.values());
    addPath(path, options);
    undonePaths.remove(path);
    invalidate();
  }

  public final void toggleDashed() {
    dashed = !dashed;
    currentOptions.setDashed(dashed);
    invalidate();
  }

  public final void undo() {
    // Once the canvas is empty, a snapshot from clearCanvas is restored whole, then dropped so it
    // applies once.
    if (paths.isEmpty() && !backupPaths.isEmpty()) {
      paths = (LinkedHashMap) backupPaths.clone();
      backupPaths.clear();
      invalidate();
      return;
    }
    if (paths.isEmpty()) {
      return;
    }

    PaintOptions options = CollectionsKt.lastOrNull(paths.values());
    Path path = CollectionsKt.lastOrNull(paths.keySet());
    paths.remove(path);
    if (options != null && path != null) {
      undonePaths.put(path, options);
    }
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    for (Map.Entry<Path, PaintOptions> entry : paths.entrySet()) {
      Path path = entry.getKey();

      applyOptions(entry.getValue());
      canvas.drawPath(path, paint);
    }

    // The in-progress stroke is drawn after the stored ones, so it appears on top while the finger
    // moves.
    applyOptions(currentOptions);
    canvas.drawPath(currentPath, paint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = x;
        downY = y;
        startPath(x, y);
        // Starting a new stroke discards strokes that redo() could have brought back.
        undonePaths.clear();
        break;
      case MotionEvent.ACTION_MOVE:
        extendPath(x, y);
        break;
      case MotionEvent.ACTION_UP:
        finishPath();
        break;
    }
    invalidate();
    return true;
  }

  public final void setAlpha(int alpha) {
    // Percent to 0..255: 40 becomes 102; re-applying the color bakes this alpha into the color of
    // currentOptions.
    int _alpha = (255 * alpha) / 100;
    currentOptions.setAlpha(_alpha);
    setColor(currentOptions.getColor());
  }

  public final void setColor(int color) {
    // Alpha is overwritten by currentOptions.getAlpha(), so any alpha in the argument is ignored.
    int _color = ColorUtils.setAlphaComponent(color, currentOptions.getAlpha());
    currentOptions.setColor(_color);
    if (liveUpdate) {
      invalidate();
    }
  }

  public final void setStrokeWidth(float width) {
    currentOptions.setStrokeWidth(width);
    if (liveUpdate) {
      invalidate();
    }
  }
}
