/*
 * Draws the grid and the pattern on a canvas and builds the pattern from touch events. Dot
 * positions come from a square grid centred in the view. joined holds the dots in joining order
 * and is cleared when a touch starts or ends.
 */
package com.ixnetro.memorize.views.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3 x 3 grid of dots joined by dragging. When the finger lifts, the listener gets the pattern as
 * the dot numbers 0..8 in the order they were joined, e.g. "0125".
 */
public class PatternLockView extends View {

    public interface OnPatternListener {
        void onPatternComplete(String pattern);
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot numbers in joining order, each at most once.
     */
    private final List<Integer> joined = new ArrayList<>();
    private OnPatternListener listener;
    private float touchX;
    private float touchY;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.GRAY);
        linePaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        linePaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float dotX(int dot) {
        // Example: in a 300 x 600 view the cell is 100, so dot 4 sits at x 0 + 1.5 * 100 = 150
        // and, through dotY, y 150 + 1.5 * 100 = 300.
        return (getWidth() - 3 * cell()) / 2f + (dot % 3 + 0.5f) * cell();
    }

    private float dotY(int dot) {
        return (getHeight() - 3 * cell()) / 2f + (dot / 3 + 0.5f) * cell();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = cell() / 8f;
        for (int i = 1; i < joined.size(); i++) {
            canvas.drawLine(dotX(joined.get(i - 1)), dotY(joined.get(i - 1)), dotX(joined.get(i)), dotY(joined.get(i)), linePaint);
        }
        if (!joined.isEmpty()) {
            int last = joined.get(joined.size() - 1);
            // A line from the last joined dot to the finger shows the next move.
            canvas.drawLine(dotX(last), dotY(last), touchX, touchY, linePaint);
        }
        for (int dot = 0; dot < 9; dot++) {
            canvas.drawCircle(dotX(dot), dotY(dot), radius, joined.contains(dot) ? linePaint : dotPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                joined.clear();
                // fall through: the first dot may be under the finger already
            case MotionEvent.ACTION_MOVE:
                for (int dot = 0; dot < 9; dot++) {
                    // A dot joins when the finger is within a third of a cell of its centre; these
                    // circles never overlap, so one event joins at most one dot.
                    if (!joined.contains(dot) && Math.hypot(touchX - dotX(dot), touchY - dotY(dot)) < cell() / 3f) {
                        joined.add(dot);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                StringBuilder pattern = new StringBuilder();
                for (int dot : joined) {
                    pattern.append(dot);
                }
                joined.clear();
                // A touch that joined no dot reports nothing.
                if (listener != null && pattern.length() > 0) {
                    listener.onPatternComplete(pattern.toString());
                }
                break;
        }
        invalidate();
        // Returning true from ACTION_DOWN keeps the later move and up events coming to this view.
        return true;
    }
}
