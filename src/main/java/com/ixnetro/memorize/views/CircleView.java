/*
 * Draws one filled circle centred in the view; color, opacity and size are set through setters,
 * and the ones that call invalidate() trigger a redraw with the new paint.
 */
package com.ixnetro.memorize.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class CircleView extends View {

    private Paint paint = new Paint();
    private float radius = 8;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
    }

    public final float getRadius() {
        return radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = (float) canvas.getWidth() / 2;
        float centerY = (float) canvas.getHeight() / 2;

        // Half of radius is used, so the stored value acts as a diameter: the default 8 gives a
        // circle 8 px across.
        canvas.drawCircle(centerX, centerY, radius / 2, paint);
    }

    public final void setAlpha(int alpha) {
        // Input is a percent: 50 becomes 127 after integer division, 100 becomes 255.
        int _alpha = (255 * alpha) / 100;
        this.paint.setAlpha(_alpha);
        invalidate();
    }

    public final void setCircleRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public final void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }
}
