/*
 * Base dialog that styles its window from app preferences and the theme colour while it is being
 * constructed. It also wraps show() and dismiss() so that exceptions from either are swallowed.
 * Preferences and colour are read once per instance, so a later preference change affects only
 * dialogs created after it.
 */
package app.dialog;

import android.content.Context;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import app.ext.ColorUtilsKt;
import app.prefs.AppPreferences;
import app.util.AppUiHelper;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

public class ThemedDialog extends AppCompatDialog {

    private final void applyWindowStyle() {
        Context context = getContext();
        AppPreferences preferences = App.Companion.getDataManager(context);

        // Only the secure-flag write is guarded; if it fails, that flag is skipped and styling
        // continues.
        try {
            Window secureWindow;
            if (preferences.isScreenSecurityEnabled()) {
                secureWindow = this.getWindow();
                if (secureWindow != null) {
                    secureWindow.setFlags(8192, 8192);
                }
            }
        } catch (Exception e) {
            // Window flags are best effort.
        }

        Window window = this.getWindow();
        if (window != null) {
            // Cleared unconditionally, before either bar colour is set.
            window.clearFlags(67108864);
        }

        window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.LeftRightSlideAnimations);
        }

        App.Companion companion = App.Companion;
        Context themeContext = this.getContext();
        // One theme colour drives both bars: the navigation bar gets it as is, the status bar only
        // after ensureContrast.
        int color = companion.getThemeColor(themeContext);
        themeContext = this.getContext();
        // The navigation bar is recoloured only when the theme applies to navigation. The status bar below is set
        // either way.
        if (companion.isNavigationBarThemed(themeContext)) {
            window = this.getWindow();
            if (window != null) {
                window.setNavigationBarColor(color);
            }
        }

        // Full-screen flags are added only when that preference is on.
        if (preferences.isFullScreenEnabled()) {
            window = this.getWindow();
            if (window != null) {
                window.setFlags(1024, 1024);
            }
        }

        window = this.getWindow();
        if (window != null) {
            // Uses the context captured at the start, the same one the preferences came from.
            window.setBackgroundDrawable(AppUiHelper.getBackgroundDrawable(context));
        }

        window = this.getWindow();
        if (window != null) {
            window.setStatusBarColor(ColorUtilsKt.ensureContrast(color));
        }

    }

    public ThemedDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Styling runs in the constructor, so every instance, subclasses included, is styled
        // before any caller can show it.
        this.applyWindowStyle();
    }

    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            // Ignore dismissing a dialog whose window is gone.
        }

    }

    public final void showToast(String message) {
        Toast.makeText(this.getContext(), message, 1).show();
    }

    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // Ignore showing a dialog whose window is gone.
        }

    }
}
