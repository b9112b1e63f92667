package app.colorslider;

import androidx.core.graphics.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MetricsKt {

    /**
     * Converts the metrics' current HSL values to an ARGB color int.
     */
    public static final int toColorInt(SliderMetrics $this$toColorInt) {
        Intrinsics.checkNotNullParameter($this$toColorInt, "<this>");
        return ColorUtils.HSLToColor($this$toColorInt.getHsl());
    }
}
