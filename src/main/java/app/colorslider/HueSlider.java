/*
 * Hue ring: drives HSL index 0 up to a max progress of 360, with one gradient color per degree,
 * and starts its thumb at the middle of the arc.
 */
package app.colorslider;

import androidx.core.graphics.ColorUtils;

public final class HueSlider extends AbstractArcSlider {

    private final float sweepAngle;
    private final float startAngle;
    private final float maxProgress;
    private final int colorCount;
    private final int[] colors;
    private final float[] positions;
    private final int hslChannel;

    public HueSlider(SliderMetrics metrics, SliderPaints paints, float sweepAngle, float startAngle) {
        super(metrics, paints);
        this.sweepAngle = sweepAngle;
        this.startAngle = startAngle;
        this.maxProgress = 360f;
        this.hslChannel = 0;
        this.colorCount = 360;
        this.colors = new int[getColorCount()];
        this.positions = new float[getColorCount()];
        setAngle(getStartAngle() + getSweepAngle() / 2f);
    }

    @Override
    public int getColorCount() {
        return colorCount;
    }

    @Override
    public float getMaxProgress() {
        return maxProgress;
    }

    @Override
    public float getSweepAngle() {
        return sweepAngle;
    }

    @Override
    public float getStartAngle() {
        return startAngle;
    }

    @Override
    public int[] getColors() {
        return colors;
    }

    @Override
    public float[] getPositions() {
        return positions;
    }

    @Override
    public int getHslChannel() {
        return hslChannel;
    }

    @Override
    public int[] computeColors(float[] hsl) {
        // Forces saturation 1 and lightness 0.5 on the copy, so the ring shows full hues whatever
        // the current color. The hue gets i in degrees (0 to 359) rather than a 0-to-1 fraction.
        hsl[1] = 1.0f;
        hsl[2] = 0.50f;
        for (int i = 0; i < getColorCount(); i++) {
            hsl[getHslChannel()] = i;
            getColors()[i] = ColorUtils.HSLToColor(hsl);
        }
        return getColors();
    }
}
