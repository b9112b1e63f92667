package app.colorslider;

/**
 * What the sliders of one picker share: the picked color as HSL (hue 0..360, saturation and
 * lightness 0..1), the center the arcs turn around, and the screen density.
 */
public final class SliderMetrics {

    private float centerX;
    private float centerY;
    private final float[] hsl;
    private final float density;

    public SliderMetrics(float centerX, float centerY, float[] hsl, float density) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.hsl = hsl;
        this.density = density;
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public float[] getHsl() {
        return hsl;
    }

    public float getDensity() {
        return density;
    }
}
