/*
 * Colour helpers reached through one shared instance: lightness shifts, state-based colour lists
 * and a state-based background shape. darken and lighten convert Android's HSV output to HSL, move
 * the lightness by a percentage, clamp it, and convert back to HSV for Color.HSVToColor. The two
 * private converters are written as inverses of each other. The state-list builders give the
 * selected and pressed states one colour and every other state a fallback.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

public final class ColorUtils {

    public static final ColorUtils instance = new ColorUtils();

    private ColorUtils() {
    }

    /**
     * Uses v = l(1+s) below half lightness and l+s-ls otherwise, then derives the HSV saturation
     * from v. Example: HSL (0, 1, 0.3) gives v = 0.6 and saturation 2(1-0.3/0.6) = 1.
     */
    private float[] hslToHsv(float[] hsl) {

        float h = hsl[0] /* h */, s = hsl[1] /* s */, l = hsl[2] /* l */,
                v = l < 0.5f ? (l * (1 + s)) : l + s - l * s,
                s_v = l < 0.5f ? (2 * (1 - l / v)) : (2 * (1 - (l / (l + s - l * s))));
        return new float[]{h, s_v, v};
    }

    /**
     * Computes the doubled lightness (2-s)v and divides s·v by it, or by its complement above 1.
     * Saturation is capped at 1, then the lightness is halved. Example: pure red, HSV (0, 1, 1),
     * gives l = 1, s_l = 1/(2-1) = 1, then l = 0.5.
     */
    private float[] hsvToHsl(float[] hsv) {

        float h = hsv[0] /* h */, s = hsv[1] /* s */, v = hsv[2] /* v */,
                l = (2 - s) * v, s_l = s * v == 0 ? 0 : (l < 1 ? (s * v / l) : (s * v / (2 - l)));

        if (s_l > 1) {
            s_l = 1;
        }
        l /= 2;
        return new float[]{h, s_l, l};
    }

    /**
     * Percent is taken as lightness points, not a ratio. Darkening pure red by 20 moves the HSL
     * lightness from 0.5 to 0.3, which gives HSV (0, 1, 0.6). Results below zero clamp to 0.
     */
    public int darken(int color, int percent) {

        float[] hsv = new float[3];

        Color.colorToHSV(color, hsv);

        float[] hsl = hsvToHsl(hsv);

        hsl[2] -= (percent / 100.f);

        if (hsl[2] < 0) {
            hsl[2] = 0;
        }
        return Color.HSVToColor(hslToHsv(hsl));
    }

    /**
     * ColorStateList uses the colour of the first state set that matches, and an empty set matches
     * everything, so the default entry must stay last.
     */
    public ColorStateList createColorStateList(@ColorInt int lightColor, @ColorInt int darkColor) {

        final int[][] states = new int[3][];
        final int[] colors = new int[3];

        int i = 0;

        states[i] = new int[]{android.R.attr.state_selected};
        colors[i] = lightColor;
        i++;

        states[i] = new int[]{android.R.attr.state_pressed};
        colors[i] = lightColor;
        i++;

        // Default enabled state
        states[i] = new int[0];
        colors[i] = darkColor;
        i++;

        return new ColorStateList(states, colors);
    }


    public GradientDrawable createBackgroundDrawable(@NonNull Context c) {

        // The theme colour fills the selected and pressed states.
        int count = App.Companion.getThemeColor(c);

        final int[][] states = new int[3][];

        int i = 0;

        states[i] = new int[]{android.R.attr.state_selected};
        i++;

        states[i] = new int[]{android.R.attr.state_pressed};
        i++;

        // Default enabled state
        states[i] = new int[0];

        // Under a light theme, the default stroke is the app's secondary text colour.
        int defaultState = AppUiHelper.getColor(R.color.default_text_color2),
                defaultStroke = App.Companion.isDarkTheme(c) ? Color.WHITE : defaultState;

        // The default state has a transparent fill and keeps only the stroke, which is white under the
        // dark theme.
        int[] fillColors = {count, count, Color.TRANSPARENT};
        int[] strokeColors = {count, count, defaultStroke};

        ColorStateList csl_fill = new ColorStateList(states, fillColors);
        ColorStateList csl_stroke = new ColorStateList(states, strokeColors);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Stroke width and corner radius come from dimension resources, converted to whole pixels.
        shape.setStroke(c.getResources().getDimensionPixelSize(R.dimen._1sdp), csl_stroke);
        shape.setColor(csl_fill);
        shape.setCornerRadius(c.getResources().getDimensionPixelSize(R.dimen._2sdp));
        return shape;
    }

    public int lighten(int color, int percent) {

        float[] hsv = new float[3];

        Color.colorToHSV(color, hsv);

        float[] hsl = hsvToHsl(hsv);

        hsl[2] += (percent / 100.f);

        if (hsl[2] > 1) {
            hsl[2] = 1;
        }
        return Color.HSVToColor(hslToHsv(hsl));
    }
}
