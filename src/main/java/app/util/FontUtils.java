/*
 * Picks the typeface for the editor and the reader from stored font settings. For languages
 * treated as Latin, a named bundled font resource comes first and a font file path is the
 * fallback. For the six listed non-Latin languages only the file path is used, so bundled fonts
 * never apply there. Font names map to resource ids and file names through matching switch tables,
 * where null and "Default" mean no bundled font. Failures are swallowed: the editor either keeps
 * its typeface or gets a fallback, and getTypeface returns null, which the bold helper replaces.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import app.data.SettingsProvider;
import app.ext.ContextKt;
import app.ext.FileUtilsKt;

import com.ixnetro.memorize.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public final class FontUtils {
    public static final void applyTypeface(Context context,
                                           SettingsProvider dataManager,
                                           EditText editText) {

        // The path is read up front because both branches may need it.
        String fontPath = dataManager.getEditorFontPath();
        if (isLatinLanguage(context)) {

            // Starts as the system default, so an unknown name with no file, or a failure, still
            // resets the editor's typeface.
            Typeface finalType = Typeface.DEFAULT;

            try {
                int res = getFontResId(dataManager.getEditorFontName());

                if (res != 0) {
                    finalType = ResourcesCompat.getFont(context, res);
                } else {
                    // A file that fails to load is ignored here, leaving the default typeface in
                    // place.
                    if (fontPath != null) {
                        try {
                            finalType = FileUtilsKt.loadTypeface(new File(fontPath));
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (editText != null) {
                    editText.setTypeface(finalType);
                }
            } catch (Exception ignored) {
                if (editText != null) {
                    editText.setTypeface(finalType);
                }
            }
        } else {
            // Without a path, the editor keeps its current typeface.
            if (fontPath != null && editText != null) {
                try {
                    Typeface typefaceFrm = FileUtilsKt.loadTypeface(new File(fontPath));
                    editText.setTypeface(typefaceFrm);
                } catch (Exception ignored) {
                }
            }
        }
    }


    /**
     * Returns 0 for null, "Default" and unknown names, and callers take 0 as "no bundled font" and
     * go on to the file path. Names must match exactly, including case.
     */
    public static final int getFontResId(@Nullable String fontName) {
        if (fontName == null) {
            return 0;
        }

        switch (fontName) {
            case "Default":
                return 0;
            case "Amaranth":
                return R.font.amaranth;
            case "Arial":
                return R.font.arial;
            case "Avenir":
                return R.font.avenir;
            case "Charlotte Sans":
                return R.font.charlotte_sans;
            case "Cookie":
                return R.font.cookie;
            case "Dancing Script":
                return R.font.dancing_script;
            case "Futura":
                return R.font.futura;
            case "Ideal Sans":
                return R.font.ideal_sans;
            case "Montserrat":
                return R.font.montserrat;
            case "Product Sans":
                return R.font.product_sans;
        }
        return 0;
    }

    @Nullable
    public static final String getFontFileName(@Nullable String fontName) {
        if (fontName == null) {
            return null;
        }

        switch (fontName) {
            case "Default":
                return null;
            case "Amaranth":
                return "amaranth.otf";
            case "Arial":
                return "arial.otf";
            case "Avenir":
                return "avenir.otf";
            case "Charlotte Sans":
                return "charlotte_sans.otf";
            case "Cookie":
                return "cookie.ttf";
            case "Dancing Script":
                return "dancing_script.otf";
            case "Futura":
                return "futura.ttf";
            case "Ideal Sans":
                return "ideal_sans.otf";
            case "Montserrat":
                return "montserrat.otf";
            case "Product Sans":
                return "product_sans.otf";
        }
        return null;
    }


    @NonNull
    public static final Integer[] getFontResIds() {

        return new Integer[]{
                0, R.font.amaranth, R.font.arial, R.font.avenir,
                R.font.charlotte_sans, R.font.cookie, R.font.dancing_script,
                R.font.futura, R.font.ideal_sans, R.font.montserrat, R.font.product_sans
        };
    }

    /**
     * Reads the reader's font settings, taken from the app component when none are passed. Returns
     * null when no bundled font or file applies, or when loading fails.
     */
    public static final Typeface getTypeface(@NonNull Context context,
                                             @Nullable SettingsProvider settings) {

        SettingsProvider manager =
                settings == null ? ContextKt.getAppComponent(context) :
                        settings;

        String fontPath = manager.getReaderFontPath();

        boolean isLatinLanguage = isLatinLanguage(context);

        if (isLatinLanguage) {
            try {

                int res = getFontResId(manager.getReaderFontName());

                if (res != 0) {
                    return ResourcesCompat.getFont(context, res);
                } else if (fontPath != null) {
                    return FileUtilsKt.loadTypeface(new File(fontPath));
                }
            } catch (Exception ignored) {

            }
        } else if (fontPath != null) {
            try {
                return FileUtilsKt.loadTypeface(new File(fontPath));
            } catch (Exception ignored) {

            }
        }
        return null;
    }

    @NonNull
    public static final Typeface getBoldTypeface(@NonNull Context context,
                                                 @Nullable SettingsProvider manager) {

        // A null from getTypeface becomes the platform's bold default; otherwise the chosen font
        // is given a bold style.
        Typeface typeface = getTypeface(context, manager);

        return typeface != null ? Typeface.create(typeface, Typeface.BOLD) : Typeface.DEFAULT_BOLD;
    }

    /**
     * Only the primary locale's language code is checked against the list: for example, "ru" gives
     * false, while "en" or any unlisted code gives true.
     */
    public static final boolean isLatinLanguage(Context c) {

        boolean isLatinLanguage = true;

        String language = ContextKt.getPrimaryLocale(c).getLanguage();

        List<String> nonLatinLanguages = Arrays.asList("hi", "ja", "ko", "ru", "th", "zh");

        for (String id : nonLatinLanguages) {
            if (id.equals(language)) {
                isLatinLanguage = false;
                break;
            }
        }

        return isLatinLanguage;
    }
}
