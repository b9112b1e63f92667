/*
 * Converts the metrics' HSL array to a color int, throwing if metrics is null.
 */
package app.colorslider;

import androidx.core.graphics.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MetricsKt {

    public static final int toColorInt(SliderMetrics metrics) {
        Intrinsics.checkNotNullParameter(metrics, "<this>");
        return ColorUtils.HSLToColor(metrics.getHsl());
    }
}
