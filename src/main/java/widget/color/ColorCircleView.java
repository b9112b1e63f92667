/*
 * Draws a filled circle in the current color, centered in the padded content area, with a radius
 * equal to half the content area's smaller side. setColor invalidates the view so the next onDraw
 * repaints.
 */
package widget.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ColorCircleView extends View {

    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    private int color = Color.BLACK;

    private Paint paint;

    private void initPaint() {
        this.paint = new Paint(1);
    }

    public final int getColor() {
        return this.color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double horizontalRadius = (double)(this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()) * (double)0.5F;
        double verticalRadius = (double)(this.getHeight() - this.getPaddingTop() - this.getPaddingBottom()) * (double)0.5F;
        double cx = this.getPaddingLeft() + horizontalRadius;
        double cy = this.getPaddingTop() + verticalRadius;
        // For example, width 100 with 10 padding on each side and an unpadded height of 60 give
        // radii 40 and 30, a center at (50, 30) and a circle radius of 30.
        int sphereRadius = (int)Math.min(horizontalRadius, verticalRadius);
        Paint e = this.paint;
        e.setColor(this.color);
        e = this.paint;
        canvas.drawCircle((float)((int)cx), (float)((int)cy), sphereRadius, e);
    }

    public final void setColor(int value) {
        this.color = value;
        invalidate();
    }

    public ColorCircleView(Context context) {
        super(context);
        // The paint must exist before onDraw runs, because onDraw uses it without a null check.
        this.initPaint();
    }
}
