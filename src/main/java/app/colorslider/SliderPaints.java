/*
 * Holds the two Paints used for drawing: getShaderPaint for the arc and glow, getIndicatorPaint
 * for the thumb. Each field holds the argument of the opposite name, but each getter returns the
 * argument named like it, and toString labels them the same way.
 */
package app.colorslider;

import android.graphics.Paint;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SliderPaints {

    private final Paint indicatorPaint;
    private final Paint shaderPaint;

    public SliderPaints() {
        this(null, null, 3, null);
    }

    public SliderPaints(Paint shaderPaint, Paint indicatorPaint) {
        Intrinsics.checkNotNullParameter(shaderPaint, "shaderPaint");
        Intrinsics.checkNotNullParameter(indicatorPaint, "indicatorPaint");
        this.indicatorPaint = shaderPaint;
        this.shaderPaint = indicatorPaint;
    }

    public final Paint getIndicatorPaint() {
        return shaderPaint;
    }

    public final Paint getShaderPaint() {
        return indicatorPaint;
    }

    public SliderPaints(Paint shaderPaint, Paint indicatorPaint, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask replaces the matching argument with new Paint(1): bit 1 the shader
        // paint, bit 2 the indicator paint. The no-argument constructor passes 3, so both paints
        // are new.
        this((mask & 1) != 0 ? new Paint(1) : shaderPaint, (mask & 2) != 0 ? new Paint(1) : indicatorPaint);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SliderPaints)) {
            return false;
        } else {
            SliderPaints paints = (SliderPaints) other;
            if (!Intrinsics.areEqual(indicatorPaint, paints.indicatorPaint)) {
                return false;
            } else {
                return Intrinsics.areEqual(shaderPaint, paints.shaderPaint);
            }
        }
    }

    public int hashCode() {
        // Combines both paints to match equals; both are non-null, as the main constructor checks.
        int result = indicatorPaint.hashCode();
        return result * 31 + shaderPaint.hashCode();
    }

    public String toString() {
        return "Paints(shaderPaint=" + indicatorPaint + ", indicatorPaint=" + shaderPaint + ")";
    }
}
