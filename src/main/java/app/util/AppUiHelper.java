package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

import java.util.Locale;

/**
 * Theme colours, backgrounds, pressed drawables and the common dialogs the screens share. The
 * colours follow the dark-theme and theme-colour settings (App.isDarkTheme, App.getThemeColor).
 */
public final class AppUiHelper {

    private AppUiHelper() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(App.Companion.getContext(), colorRes);
    }

    /** Background of the date and count headers of the lists. */
    public static int getDateColor(boolean darkTheme) {
        return darkTheme ? getColor(R.color.dark_theme_gray) : getColor(R.color.timeline_date);
    }

    /** The theme colour, or dark grey under the dark theme. */
    /** Bars take the theme colour, or dark grey in the dark theme unless it is set "with colors" (theme mode 1). */
    public static int getBackgroundColor(Context context) {
        return App.Companion.isDarkTheme(context) && App.Companion.getDataManager(context).getThemeMode() == 0
                ? getColor(R.color.dark_theme_gray) : App.Companion.getThemeColor(context);
    }

    public static int getWindowBackgroundColor(Context context) {
        return App.Companion.isDarkTheme(context) ? getColor(R.color.black_effective) : Color.WHITE;
    }

    public static ColorDrawable getBackgroundDrawable(Context context) {
        return new ColorDrawable(getWindowBackgroundColor(context));
    }

    private static int pressedColor(Context context) {
        return App.Companion.isDarkTheme(context) ? Color.DKGRAY : getColor(R.color.light_selection_color);
    }

    private static StateListDrawable pressed(Drawable pressedState, Drawable normalState) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedState);
        drawable.addState(new int[]{}, normalState);
        return drawable;
    }

    private static GradientDrawable shape(int shape, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(color);
        return drawable;
    }

    /** Rows and buttons: transparent, the selection colour while pressed. */
    public static Drawable getPressedDrawable(Context context) {
        return pressed(new ColorDrawable(pressedColor(context)), new ColorDrawable(Color.TRANSPARENT));
    }

    /** Cards: the window background, the selection colour while pressed. */
    public static Drawable getPressedDrawableAlt(Context context) {
        return pressed(new ColorDrawable(pressedColor(context)), getBackgroundDrawable(context));
    }

    /** Icons: a grey circle while pressed. */
    public static Drawable getPressedDarkDrawable(Context context) {
        return pressed(shape(GradientDrawable.OVAL, App.Companion.isDarkTheme(context) ? 0x55FFFFFF : 0x33000000),
                new ColorDrawable(Color.TRANSPARENT));
    }

    /** Icons on the theme colour: a translucent theme-colour circle while pressed. */
    public static Drawable getPressedDrawableAltDark(Context context) {
        int color = getBackgroundColor(context);
        return pressed(shape(GradientDrawable.OVAL, (color & 0x00FFFFFF) | 0x66000000), new ColorDrawable(Color.TRANSPARENT));
    }

    public static Drawable getRowBackground(Context context) {
        return getPressedDrawable(context);
    }

    /** Every other row of the memory list: a faint band of the theme's pressed colour. */
    public static Drawable getAltRowBackground(Context context) {
        return pressed(new ColorDrawable(pressedColor(context)), new ColorDrawable((pressedColor(context) & 0x00FFFFFF) | 0x40000000));
    }

    /** The rounded tile behind an icon on a card; the icon takes getBackgroundColor as tint. */
    public static Drawable getCardDrawable(Context context) {
        GradientDrawable drawable = shape(GradientDrawable.RECTANGLE,
                App.Companion.isDarkTheme(context) ? Color.LTGRAY : getColor(R.color.light_selection_color));
        drawable.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        return drawable;
    }

    /** Scroll bar thumb in the theme colour. */
    public static Drawable createRoundedDrawable(Context context) {
        GradientDrawable drawable = shape(GradientDrawable.RECTANGLE,
                App.Companion.isDarkTheme(context) ? Color.LTGRAY : App.Companion.getThemeColor(context));
        drawable.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        drawable.setSize((int) (4 * context.getResources().getDisplayMetrics().density), 0);
        return drawable;
    }

    /** A colour swatch: a circle of the colour with an outline that shows on either theme. */
    public static Drawable createCircleDrawable(Context context, int color, boolean darkTheme) {
        GradientDrawable drawable = shape(GradientDrawable.OVAL, color);
        drawable.setStroke((int) (2 * context.getResources().getDisplayMetrics().density), darkTheme ? Color.WHITE : Color.DKGRAY);
        return drawable;
    }

    /** Icons of the home tabs, in the order of the home_tabs array. */
    public static Integer[] getIconResources() {
        return new Integer[]{R.drawable.ic_emotion_happy_black, R.drawable.ic_action_hashtag_black,
                R.drawable.ic_category_black, R.drawable.ic_action_list_timeline_black,
                R.drawable.ic_keyboard_voice_black, R.drawable.ic_photo_black,
                R.drawable.ic_action_calendar_black, R.drawable.ic_location_on_black};
    }

    /**
     * The pager animation named in the animation_styles array; the standard one (and any unknown
     * name) gives null, the pager's plain slide.
     */
    public static ViewPager.PageTransformer getPageTransformer(Context context, String animation) {
        String name = animation == null ? "" : animation.toLowerCase(Locale.ROOT);
        switch (name) {
            case "depth":
                return (page, position) -> {
                    if (position <= 0f) {
                        page.setAlpha(1f);
                        page.setTranslationX(0f);
                        page.setScaleX(1f);
                        page.setScaleY(1f);
                    } else if (position <= 1f) {
                        float scale = 0.75f + 0.25f * (1 - position);
                        page.setAlpha(1 - position);
                        page.setTranslationX(page.getWidth() * -position);
                        page.setScaleX(scale);
                        page.setScaleY(scale);
                    }
                };
            case "zoom out":
                return (page, position) -> {
                    float scale = Math.max(0.85f, 1 - Math.abs(position));
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                    page.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
                };
            case "cube":
                return (page, position) -> {
                    page.setPivotX(position < 0 ? page.getWidth() : 0);
                    page.setPivotY(page.getHeight() * 0.5f);
                    page.setRotationY(90f * position);
                };
            case "flip":
                return (page, position) -> {
                    page.setTranslationX(-position * page.getWidth());
                    page.setRotationY(180f * position);
                    page.setVisibility(Math.abs(position) < 0.5f ? View.VISIBLE : View.INVISIBLE);
                };
            case "rotate":
                return (page, position) -> {
                    page.setPivotX(page.getWidth() * 0.5f);
                    page.setPivotY(page.getHeight());
                    page.setRotation(-15f * position);
                };
            case "fade":
                return (page, position) -> {
                    page.setTranslationX(-position * page.getWidth());
                    page.setAlpha(1 - Math.abs(position));
                };
            case "accordion":
                return (page, position) -> {
                    page.setPivotX(position < 0 ? 0 : page.getWidth());
                    page.setScaleX(position < 0 ? 1f + position : 1f - position);
                };
            default:
                return null;
        }
    }

    public static void showMessageDialog(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.ok, null).show();
    }

    /** A failed job: the title, then the step and the stack trace, which the user can copy. */
    public static void showErrorDialog(Context context, String stackTrace, String method, String title) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(method + "\n\n" + stackTrace)
                .setPositiveButton(R.string.ok, null).show();
    }

    /**
     * A permission the user denied for good: says so and offers the app's settings page, opened for
     * result under requestCode.
     */
    public static void showPermissionRationale(Activity activity, int requestCode) {
        new AlertDialog.Builder(activity)
                .setMessage("The permission was denied. Allow it in the app settings to use this feature.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)), requestCode))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Opens the app's store page. */
    public static void rateApp(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static String formatCoordinates(double latitude, double longitude) {
        return String.format(Locale.US, "%.5f, %.5f", latitude, longitude);
    }

    /** Temperatures are kept in Fahrenheit; this converts a Celsius reading for storing. */
    public static double toTemperature(double celsius) {
        return celsius * 9 / 5 + 32;
    }

    /** A stored (Fahrenheit) temperature in whole degrees Celsius. */
    public static long fahrenheitToLong(int fahrenheit) {
        return Math.round((fahrenheit - 32) * 5 / 9.0);
    }
}
