// Stand-in for android-maps-utils' IconGenerator (see stubs/com/google/android/gms/maps/MapView): it
// draws its content view on a bubble of its colour, with a point at the bottom, into a bitmap for
// a marker icon.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

public class IconGenerator {

    private final float dp;
    private View content;
    private int color = 0xFFFFFFFF;
    private final int[] padding = new int[4];

    public IconGenerator(Context context) {
        dp = context.getResources().getDisplayMetrics().density;
    }

    public void setContentView(View view) {
        content = view;
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Bitmap makeIcon() {
        // Unless setContentView has been called, content is null and this line throws a
        // NullPointerException, whereas the library's IconGenerator starts with its own text view
        // as content, so makeIcon works there without a content view being set.
        ViewGroup.LayoutParams params = content.getLayoutParams();
        content.measure(spec(params == null ? -2 : params.width), spec(params == null ? -2 : params.height));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        int point = (int) (8 * dp);
        int width = content.getMeasuredWidth() + padding[0] + padding[2];
        int height = content.getMeasuredHeight() + padding[1] + padding[3];
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height + point, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawRoundRect(new RectF(0, 0, width, height), 4 * dp, 4 * dp, paint);
        Path tip = new Path();
        tip.moveTo(width / 2f - point, height);
        tip.lineTo(width / 2f + point, height);
        tip.lineTo(width / 2f, height + point);
        tip.close();
        canvas.drawPath(tip, paint);
        canvas.translate(padding[0], padding[1]);
        content.draw(canvas);
        return bitmap;
    }

    private static int spec(int size) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
