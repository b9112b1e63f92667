/*
 * Arc slider that ramps HSL index 2 from 0 to 1 across 11 gradient colors, with max progress 1 and
 * the thumb starting mid-arc.
 */
package app.colorslider;

public final class SaturationSlider extends AbstractArcSlider {

    private final float sweepAngle;
    private final float startAngle;
    private final float maxProgress;
    private final int colorCount;
    private final int[] colors;
    private final float[] positions;
    private final int hslChannel;

    public SaturationSlider(SliderMetrics metrics, SliderPaints paints, float sweepAngle, float startAngle) {
        super(metrics, paints);
        this.sweepAngle = sweepAngle;
        this.startAngle = startAngle;
        this.maxProgress = 1f;
        // ColorUtils reads index 2 of an HSL array as lightness, so dragging this slider changes
        // lightness while hue and saturation stay put.
        this.hslChannel = 2;
        this.colorCount = 11;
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
}
