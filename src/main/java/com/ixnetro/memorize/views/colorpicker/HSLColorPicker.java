package com.ixnetro.memorize.views.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import app.colorslider.AbstractArcSlider;
import app.colorslider.HueSlider;
import app.colorslider.SaturationSlider;
import app.colorslider.SliderListener;
import app.colorslider.SliderMetrics;
import app.colorslider.SliderPaints;
import app.colorslider.ValueSlider;

/**
 * Color picker of three arcs around one center: hue on the outer ring, saturation and lightness
 * on the two halves of the inner ring. The arcs share one SliderMetrics, so a drag on any of them
 * changes the one picked color.
 */
public final class HSLColorPicker extends View {

    private final SliderMetrics metrics;
    private final AbstractArcSlider[] sliders;

    public HSLColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        metrics = new SliderMetrics(0f, 0f, new float[]{0f, 1f, 0.5f}, density);
        sliders = new AbstractArcSlider[]{
                new HueSlider(metrics, new SliderPaints(), 300f, 120f),
                new ValueSlider(metrics, new SliderPaints(), 130f, 115f),
                new SaturationSlider(metrics, new SliderPaints(), 130f, 295f)};
        for (AbstractArcSlider slider : sliders) {
            slider.setStrokeWidth(12 * density);
            slider.setThumbRadius(12 * density);
            slider.setThumbBorderWidth(3 * density);
        }
    }

    /**
     * Moves every thumb to the given ARGB color.
     */
    public void setColor(int color) {
        ColorUtils.colorToHSL(color, metrics.getHsl());
        for (AbstractArcSlider slider : sliders) {
            slider.setProgress(metrics.getHsl()[slider.getHslChannel()]);
        }
        invalidate();
    }

    public void setColorSelectionListener(SliderListener listener) {
        for (AbstractArcSlider slider : sliders) {
            slider.setListener(listener);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        metrics.setCenterX(w / 2f);
        metrics.setCenterY(h / 2f);
        float size = Math.min(w, h) / 2f;
        sliders[0].updateRadius(size, 0f);
        // The inner ring sits one stroke and one thumb inside the outer one.
        float inner = size - sliders[0].getStrokeWidth() - 2 * sliders[0].getThumbRadius() - 4 * metrics.getDensity();
        sliders[1].updateRadius(inner, 0f);
        sliders[2].updateRadius(inner, 0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (AbstractArcSlider slider : sliders) {
            slider.drawContent(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean tracking = false;
        for (AbstractArcSlider slider : sliders) {
            tracking |= slider.onTouchEvent(event);
        }
        invalidate();
        return tracking || super.onTouchEvent(event);
    }
}
