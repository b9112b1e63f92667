package app.colorslider;

import androidx.core.graphics.ColorUtils;

import ne.Intrinsics;

public final class MetricsKt {

    /**
     * Converts the metrics' current HSL values to an ARGB color int.
     */
    public static final int toColorInt(SliderMetrics $this$toColorInt) {
        Intrinsics.g($this$toColorInt, "<this>");
        return ColorUtils.HSLToColor($this$toColorInt.getHsl());
    }
}
