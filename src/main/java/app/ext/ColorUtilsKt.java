package app.ext;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import app.util.ColorUtils;

public final class ColorUtilsKt {
    public static final double luminance(int i) {
        // Inverted weighted brightness, so darker colors score higher. White gives 0, black gives
        // 1, and pure red gives 1 - 76.245/255 ≈ 0.70.
        return 1 - ((((Color.red(i) * 0.299d) + (Color.green(i) * 0.587d)) + (Color.blue(i) * 0.114d)) / 255);
    }

    public static final String toHexString(int i, boolean withHash) {
        // Integer.toHexString drops leading zeros, so the alpha byte is set to ff first. 0xFF112233
        // gives "ff112233", which is cut to "112233". 0x0F112233 gives the same and is cut likewise.
        String hexString = Integer.toHexString((i & 0xFFFFFF) | 0xFF000000);
        if (hexString.length() == 8) {
            Intrinsics.checkNotNullExpressionValue(hexString, "s");
            // Drops the alpha component.
            hexString = hexString.substring(2, 8);
            Intrinsics.checkNotNullExpressionValue(hexString, "this as java.lang.String…ing(startIndex, endIndex)");
        }
        if (withHash) {
            hexString = "#" + hexString;
        }
        Intrinsics.checkNotNullExpressionValue(hexString, "s");
        return hexString;
    }

    public static String toHexString$default(int i, boolean withHash, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            withHash = true;
        }
        return toHexString(i, withHash);
    }

    public static final int ensureContrast(int i) {
        // Near-black colors (score above 0.95) are returned unchanged. Scores above 0.7 are
        // darkened by 6, and lighter colors by 12.
        double luminance = luminance(i);
        return luminance > 0.95d ? i : luminance > 0.78d ? ColorUtils.instance.darken(i, 6) : luminance > 0.7d ? ColorUtils.instance.darken(i, 6) : ColorUtils.instance.darken(i, 12);
    }
}
