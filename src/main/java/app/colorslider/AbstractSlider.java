/*
 * Holds the state every slider shares: the angle in degrees, the thumb position and styling, the
 * stroke and glow sizes, and the shared metrics and paints. onTouchEvent runs a drag: a press
 * inside the thumb starts tracking, then each press or move calls updateAngleFromPoint and
 * updateValueFromAngle and reports the color built from the metrics. A subclass writes the thumb
 * position while drawing, and isInThumb reads it. updateRadius reads the thumb and stroke sizes,
 * so call it after setting them.
 */
package app.colorslider;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

public abstract class AbstractSlider {

    private double angle;
    private float radius;
    private int thumbColor;
    private float strokeWidth;
    private float glowWidth;
    private float thumbRadius;
    private float thumbBorderWidth;
    private float thumbX;
    private float thumbY;
    private boolean tracking;
    private int glowColor;
    private final SliderMetrics metrics;
    private final SliderPaints paints;
    private SliderListener listener;

    public AbstractSlider(
            SliderMetrics metrics,
            SliderPaints paints
    ) {
        this.metrics = metrics;
        this.paints = paints;
    }

    public abstract void setProgress(float progress);

    public abstract void updateValueFromAngle(double angle);

    public void updateAngleFromPoint(float x, float y) {
        float acosInput = (x - metrics.getCenterX());
        float y1 = y - metrics.getCenterY();
        // acos of the normalized x offset yields 0 to 180 degrees. Screen y grows downward, so
        // points above the center (y1 < 0) map to 360 minus that. For example, straight above
        // gives acos(0) = 90, which becomes 270; straight below stays 90.
        double angleInDegrees = Math.toDegrees(Math.acos(acosInput / Math.sqrt(acosInput * acosInput + y1 * y1)));
        angle = y1 < 0 ? 360 - angleInDegrees : angleInDegrees;
    }

    public abstract void drawContent(Canvas canvas);

    public final boolean isInThumb(PointF point) {
        double padding = thumbRadius;
        // The hit area is a square with half side 1.2 times the thumb radius: radius 20 gives a
        // 48-pixel box around the last drawn center.
        padding += padding * 0.2;
        return (thumbX - padding) <= point.x && point.x <= (thumbX + padding)
                && (thumbY - padding) <= point.y && point.y <= (thumbY + padding);
    }

    public final double getAngle() {
        return angle;
    }

    public final float getGlowWidth() {
        return glowWidth;
    }

    public final float getThumbRadius() {
        return thumbRadius;
    }

    public final int getThumbColor() {
        return thumbColor;
    }

    public final float getThumbBorderWidth() {
        return thumbBorderWidth;
    }

    public final float getThumbX() {
        return thumbX;
    }

    public final float getThumbY() {
        return thumbY;
    }

    public final SliderMetrics getMetrics() {
        return metrics;
    }

    public final SliderPaints getPaints() {
        return paints;
    }

    public final float getRadius() {
        return radius;
    }

    public final int getGlowColor() {
        return glowColor;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isInThumb(new PointF(x, y))) {
                    // onStartTracking gets the color before the thumb jumps to the touch point;
                    // onValueChanged then reports the color after the jump.
                    if (listener != null) listener.onStartTracking(MetricsKt.toColorInt(metrics));
                    tracking = true;
                    updateAngleFromPoint(x, y);
                    updateValueFromAngle(angle);
                    if (listener != null) listener.onValueChanged(MetricsKt.toColorInt(metrics));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    updateAngleFromPoint(x, y);
                    updateValueFromAngle(angle);
                    if (listener != null) listener.onValueChanged(MetricsKt.toColorInt(metrics));
                }
                break;
            // Tracking ends on up or cancel, whether or not a listener is set.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking && listener != null) {
                    listener.onStopTracking(MetricsKt.toColorInt(metrics));
                }
                tracking = false;
                break;
        }
        // Returns true only while a drag is active, so a press outside the thumb returns false,
        // and so does the up event that ends a drag.
        return tracking;
    }

    public final void setAngle(double angle) {
        this.angle = angle;
    }

    public final void setGlowWidth(float glowWidth) {
        this.glowWidth = glowWidth;
    }

    public final void setThumbRadius(float thumbRadius) {
        this.thumbRadius = thumbRadius;
    }

    public final void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
    }

    public final void setThumbBorderWidth(float thumbBorderWidth) {
        this.thumbBorderWidth = thumbBorderWidth;
    }

    public final void setGlowColor(int glowColor) {
        this.glowColor = glowColor;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public final void setThumbX(float thumbX) {
        this.thumbX = thumbX;
    }

    public final void setThumbY(float thumbY) {
        this.thumbY = thumbY;
    }

    public final void setListener(SliderListener listener) {
        this.listener = listener;
    }

    public final void updateRadius(float size, float glow) {
        // Insets the ring by the wider of thumb radius plus border or stroke, plus the glow. For
        // example, size 200, thumb 20, border 4, stroke 16 and glow 6 give 200 - 24 - 6 = 170.
        float largestWidth = Math.max(thumbRadius + thumbBorderWidth, strokeWidth);
        radius = size - largestWidth - glow;
    }

}
