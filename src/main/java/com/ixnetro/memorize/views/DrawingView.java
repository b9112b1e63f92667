/*
 * A touch drawing surface that keeps each finished stroke as a Path together with the Paint it was
 * drawn with. It uses parallel lists for drawn strokes and for undone ones. undo, redo and
 * clearCanvas move entries between these lists. onDraw paints the background, the stored strokes
 * and the stroke in progress. getBitmap renders the background and stored strokes into an
 * offscreen bitmap, which is created in onSizeChanged, so the view must have been laid out first.
 */
package com.ixnetro.memorize.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class DrawingView extends View {

    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private Path currentPath;
    private Paint backgroundPaint;
    private Paint strokePaint;

    /**
     * Index i in paths belongs with index i in pathPaints; every change adds to or removes from
     * both lists together.
     */
    private ArrayList<Path> paths = new ArrayList<>();
    private ArrayList<Paint> pathPaints = new ArrayList<>();
    /**
     * A stack of undone strokes, newest last. clearCanvas replaces its contents with every drawn
     * stroke, so redo can restore them one at a time.
     */
    private ArrayList<Path> undonePaths = new ArrayList<>();
    private ArrayList<Paint> undonePathPaints = new ArrayList<>();

    private int backgroundColor = Color.WHITE;
    /**
     * Starting stroke colour as a packed ARGB int, the form Paint.setColor takes.
     */
    private int paintColor = -10092544;
    private int strokeWidth = 8;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    private void drawBackground(Canvas canvas) {
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
    }

    /**
     * Pairs each path with its paint by index, which relies on the two lists having equal length.
     */
    private void drawPaths(Canvas canvas) {
        int pathIndex = 0;
        for (Path path : paths) {
            canvas.drawPath(path, pathPaints.get(pathIndex));
            pathIndex++;
        }
    }

    private void initState() {
        currentPath = new Path();
        backgroundPaint = new Paint();
        initStrokePaint();
    }

    private void initStrokePaint() {
        strokePaint = new Paint();
        strokePaint.setColor(paintColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Earlier undone strokes are dropped. The offscreen bitmap is erased to transparent, which
     * needs bitmapCanvas to have been created by onSizeChanged.
     */
    public void clearCanvas() {
        undonePaths.clear();
        undonePathPaints.clear();

        undonePaths.addAll(paths);
        undonePathPaints.addAll(pathPaints);

        paths.clear();
        pathPaints.clear();
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        invalidate();
    }

    public boolean isCanvasEmpty() {
        return paths.isEmpty() && pathPaints.isEmpty();
    }

    /**
     * Example: after drawing A and B and calling undo, paths is [A] and undone is [B]; redo makes
     * paths [A, B] again.
     */
    public void redo() {
        if (undonePaths.size() > 0) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            pathPaints.add(undonePathPaints.remove(undonePathPaints.size() - 1));
            invalidate();
        }
    }

    public void undo() {
        if (paths.size() > 0) {
            undonePaths.add(paths.remove(paths.size() - 1));
            undonePathPaints.add(pathPaints.remove(pathPaints.size() - 1));
            invalidate();
        }
    }

    /**
     * Draws onto the same bitmap object each time and leaves out the stroke still being drawn.
     */
    public Bitmap getBitmap() {
        drawBackground(bitmapCanvas);
        drawPaths(bitmapCanvas);
        return bitmap;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawPaths(canvas);
        canvas.drawPath(currentPath, strokePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        // Each size change makes a fresh bitmap, so anything drawn into the previous one is
        // discarded.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Actions other than down, move and up return false and skip the redraw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                currentPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                currentPath.lineTo(x, y);
                // The finished path keeps its own Paint. initStrokePaint then makes a new Paint
                // from the current colour and width, so later setter calls do not restyle strokes
                // already drawn.
                paths.add(currentPath);
                pathPaints.add(strokePaint);
                currentPath = new Path();
                initStrokePaint();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * Sets only the colour that drawBackground fills and does not call the View implementation.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        backgroundPaint.setColor(backgroundColor);
        invalidate();
    }

    /**
     * Changes the live stroke paint, so the change affects the stroke in progress and every later
     * stroke.
     */
    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
        this.strokePaint.setColor(paintColor);
    }

    public void setPaintStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.strokePaint.setStrokeWidth(strokeWidth);
    }
}
