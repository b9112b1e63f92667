/*
 * Draws a color slider as a gradient arc with a round thumb, and maps thumb angles onto one
 * channel of the HSL array shared through SliderMetrics. AbstractSlider's touch handling calls
 * updateAngleFromPoint, which here snaps angles in the arc's gap to the nearer end. It then calls
 * updateValueFromAngle, which writes the channel. drawContent draws the arc, with an optional glow
 * under a SweepGradient rebuilt on every draw, and then the thumb, storing the thumb's position
 * for later hit tests. Subclasses supply the arc geometry, the channel index, the color count and
 * the reused color and position arrays.
 */
package app.colorslider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import androidx.core.graphics.ColorUtils;

import java.util.Arrays;

public abstract class AbstractArcSlider extends AbstractSlider {

    private final Matrix matrix = new Matrix();
    /**
     * Besides its name, this array serves as the HSL triple for the thumb border. Index 0 gets the
     * current hue, index 1 stays 0.8 as saturation, and index 2 is rewritten on each call.
     */
    private final float[] gradientPositions = new float[]{0f, 0.8f, 1.0f};
    private RectF arcBounds;
    private Shader shader;

    public AbstractArcSlider(SliderMetrics metrics, SliderPaints paints) {
        super(metrics, paints);
    }

    @Override
    public void setProgress(float progress) {
        // Maps progress linearly onto the arc: progress 180, max 360, sweep 270 and start 135 give
        // 0.5 * 270 + 135 = 270. Only the angle changes; the HSL array is untouched.
        setAngle(progress / getMaxProgress() * getSweepAngle() + getStartAngle());
    }

    @Override
    public void updateValueFromAngle(double angle) {
        // Turns the absolute angle into degrees past the start, wrapping through 0. With start
        // 135, angle 45 becomes 45 + 360 - 135 = 270, and 270 of a 270 sweep gives the full max,
        // for example 360 for hue.
        angle = angle >= getStartAngle() ? angle - getStartAngle() : angle + 360 - getStartAngle();
        double progress = angle / (double) getSweepAngle() * getMaxProgress();
        getMetrics().getHsl()[getHslChannel()] = (float) progress;
    }

    private float getEndAngle() {
        // Wraps once into the range up to 360: start 135 plus sweep 270 is 405, returned as 45.
        float endAngle = getStartAngle() + getSweepAngle();
        if (endAngle > 360f) {
            endAngle = endAngle - 360f;
        }
        return endAngle;
    }

    private int computeIndicatorColor(int color) {
        if (getThumbColor() != 0) return getThumbColor();
        gradientPositions[0] = getMetrics().getHsl()[0];
        double whiteContrast = ColorUtils.calculateContrast(color, Color.WHITE);
        // This difference is positive for light colors. White gives 21 - 1 = 20, the first band,
        // and lightness 0 (a black border); black gives -20 and lightness 1.0.
        double contrastDiff = ColorUtils.calculateContrast(color, Color.BLACK) - whiteContrast;
        if (contrastDiff > 16) {
            gradientPositions[2] = 0f;
        } else if (contrastDiff > 10) {
            gradientPositions[2] = 0.1f;
        } else if (contrastDiff > 6) {
            gradientPositions[2] = 0.2f;
        } else if (contrastDiff > 4) {
            gradientPositions[2] = 0.3f;
        } else if (contrastDiff > 2) {
            gradientPositions[2] = 0.4f;
        } else if (contrastDiff > 0) {
            gradientPositions[2] = 0.5f;
        } else if (contrastDiff > -2) {
            gradientPositions[2] = 0.6f;
        } else if (contrastDiff > -4) {
            gradientPositions[2] = 0.7f;
        } else if (contrastDiff > -8) {
            gradientPositions[2] = 0.8f;
        } else if (contrastDiff > -12) {
            gradientPositions[2] = 0.9f;
        } else {
            gradientPositions[2] = 1.0f;
        }
        return ColorUtils.HSLToColor(gradientPositions);
    }

    private float[] computeGradientPositions() {
        for (int i = 0; i < getColorCount(); i++) {
            // Positions are fractions of a full turn because SweepGradient spans 360 degrees. With
            // sweep 270 and 11 colors each step is 27 degrees, so positions run 0, 0.075 … 0.75
            // and the gradient ends where the arc ends.
            getPositions()[i] = i * (getSweepAngle() / (getColorCount() - 1)) / 360f;
        }
        return getPositions();
    }

    public int[] computeColors(float[] hsl) {
        for (int i = 0; i < getColorCount(); i++) {
            // Ramps only this slider's channel from 0 to 1 in equal steps (0, 0.1 … 1 for 11
            // colors); the other two channels keep the values passed in.
            hsl[getHslChannel()] = (float) i / (float) (getColorCount() - 1);
            getColors()[i] = ColorUtils.HSLToColor(hsl);
        }
        return getColors();
    }

    public Shader createShader() {
        SliderMetrics metrics = getMetrics();
        // The array is copied because computeColors overwrites the channel it ramps, which would
        // otherwise replace the current value in the metrics.
        computeColors(Arrays.copyOf(metrics.getHsl(), metrics.getHsl().length));
        computeGradientPositions();
        shader = new SweepGradient(
                metrics.getCenterX(),
                metrics.getCenterY(),
                getColors(),
                getPositions());
        // SweepGradient starts at 3 o'clock, so the matrix rotates it to the arc's start, minus
        // strokeWidth / 3 / density degrees. For example, stroke 30 at density 2.5 starts it 4
        // degrees early.
        matrix.setRotate(
                getStartAngle() - getStrokeWidth() / 3f / getMetrics().getDensity(),
                metrics.getCenterX(),
                metrics.getCenterY());
        shader.setLocalMatrix(matrix);

        return shader;
    }

    @Override
    public void updateAngleFromPoint(float x, float y) {
        super.updateAngleFromPoint(x, y);
        // left is half the open gap, and end plus left is the gap's midpoint. With start 135 and
        // sweep 270, end is 45 and the midpoint 90, so 60 snaps to 45, 100 snaps to 135, and
        // angles on the arc stay unchanged. When end equals start, nothing is clamped.
        float left = (360 - getSweepAngle()) / 2f;
        float clampedEndAngle = getEndAngle() + left;
        if (getEndAngle() < getStartAngle()) {
            clampAngleForward(clampedEndAngle);
        } else if (getEndAngle() > getStartAngle()) {
            clampAngleBackward(clampedEndAngle);
        }
    }

    private void clampAngleForward(float endAngle) {
        float targetAngle = 0;
        // Only reached when end is below start, so the gap [end, start] does not cross 0 and the
        // midpoint splits it.
        if (getAngle() >= getEndAngle() && getAngle() <= endAngle) {
            targetAngle = getEndAngle();
        } else if (endAngle <= getAngle() && getAngle() <= getStartAngle()) {
            targetAngle = getStartAngle();
        } else return;
        setAngle(targetAngle);
    }

    private void clampAngleBackward(float endAngle) {
        float targetAngle = 0;
        // Handles a midpoint past 360. With start 60 and sweep 270, end is 330 and the midpoint
        // 375 becomes 15, so [330, 360] and [0, 15] snap to 330 and [15, 60] snaps to 60.
        if (endAngle > 360) {
            endAngle -= 360f;
            if ((getAngle() >= getEndAngle() && getAngle() <= 360) ||
                    (getAngle() >= 0 && getAngle() <= endAngle)) {
                targetAngle = getEndAngle();
            } else if (endAngle <= getAngle() && getAngle() <= getStartAngle()) {
                targetAngle = getStartAngle();
            } else return;
        } else {
            // With start 30 and sweep 270, end is 300 and the midpoint 345. So [300, 345] snaps to
            // 300, and [345, 360] or [0, 30] snaps to 30.
            if (getAngle() >= getEndAngle() && getAngle() <= endAngle) {
                targetAngle = getEndAngle();
            } else if ((endAngle <= getAngle() && getAngle() <= 360) ||
                    (0 <= getAngle() && getAngle() <= getStartAngle())) {
                targetAngle = getStartAngle();
            } else return;
        }
        setAngle(targetAngle);
    }

    @Override
    public void drawContent(Canvas canvas) {
        drawArc(canvas);
        drawThumb(canvas);
    }

    public void drawArc(Canvas canvas) {
        Paint shaderPaint = getPaints().getShaderPaint();
        shaderPaint.setStyle(Paint.Style.STROKE);
        shaderPaint.setStrokeCap(Paint.Cap.ROUND);

        // The bounds come from the center and radius at the first draw and are kept after that, so
        // updateRadius and the center must be set before the first draw.
        if (arcBounds == null) {
            arcBounds = new RectF(
                    getMetrics().getCenterX() - getRadius(),
                    getMetrics().getCenterY() - getRadius(),
                    getMetrics().getCenterX() + getRadius(),
                    getMetrics().getCenterY() + getRadius()
            );
        }


        boolean useGlow = getGlowWidth() > 0f;
        RectF rectf = arcBounds;
        if (rectf != null) {
            // The glow is a solid stroke widened by the glow width on each side, drawn first so
            // the gradient covers its middle. The shader is cleared so the color applies; a glow
            // color of 0 means white.
            if (useGlow) {
                shaderPaint.setShader(null);
                shaderPaint.setColor(getGlowColor() == 0 ? Color.WHITE : getGlowColor());
                shaderPaint.setStrokeWidth(getStrokeWidth() + getGlowWidth() * 2);
                canvas.drawArc(
                        rectf,
                        getStartAngle(),
                        getSweepAngle(),
                        false,
                        shaderPaint
                );
            }
            shaderPaint.setStrokeWidth(getStrokeWidth());
            // A new shader is built on each draw, so changes in the other channels show in this
            // gradient at once.
            shaderPaint.setShader(createShader());
            canvas.drawArc(
                    rectf,
                    getStartAngle(),
                    getSweepAngle(),
                    false,
                    shaderPaint
            );
        }
    }

    public void drawThumb(Canvas canvas) {
        // Places the thumb at the current angle, measured clockwise in screen coordinates as
        // drawArc does. isInThumb tests touches against this stored position.
        setThumbX((float) (getMetrics().getCenterX() + getRadius() * Math.cos(Math.toRadians(getAngle()))));
        setThumbY((float) (getMetrics().getCenterY() + getRadius() * Math.sin(Math.toRadians(getAngle()))));
        Paint indicatorPaint = getPaints().getIndicatorPaint();

        indicatorPaint.setStyle(Paint.Style.FILL);
        int pickedColor = ColorUtils.HSLToColor(getMetrics().getHsl());
        indicatorPaint.setColor(pickedColor);
        canvas.drawCircle(getThumbX(), getThumbY(), getThumbRadius(), indicatorPaint);
        if (getThumbBorderWidth() > 0f) {
            indicatorPaint.setColor(computeIndicatorColor(pickedColor));
            indicatorPaint.setStyle(Paint.Style.STROKE);
            indicatorPaint.setStrokeWidth(getThumbBorderWidth());
            canvas.drawCircle(getThumbX(), getThumbY(), getThumbRadius(), indicatorPaint);
        }
    }

    /**
     * The count must be at least 2, since both ramps divide by count minus one. getColors and
     * getPositions must hold at least this many entries.
     */
    public abstract int getColorCount();

    public abstract float getMaxProgress();

    public abstract float getSweepAngle();

    public abstract float getStartAngle();

    public abstract int[] getColors();

    public abstract float[] getPositions();

    public abstract int getHslChannel();

}
