/*
 * Checks that the dark-theme setting changes both the app's card color and the theme of dialogs
 * built by ThemedAlertBuilder. The test starts the full app, switches the setting through the data
 * manager, and after each change reads the card color from the app context and inspects a newly
 * shown dialog.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.data.SettingsProvider;
import app.ext.ContextKt;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemedDialogsTest {

    @Test
    public void darkThemeSettingGivesDarkCardsAndDialogs() {
        // The full app is started because the data manager comes from App's companion, not from a
        // test module.
        App app = AppStart.start();
        SettingsProvider settings = App.Companion.getDataManager(app);
        // Dialogs need an activity context; a bare AppCompatActivity is enough to show them.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        settings.setDarkTheme(false);
        // With dark theme off, cards are plain white.
        assertEquals(Color.WHITE, ContextKt.getCardColor(app));
        assertTrue(isLight(new ThemedAlertBuilder(activity).setMessage("light").show()));

        settings.setDarkTheme(true);
        assertEquals(app.getColor(R.color.dark_theme_gray), ContextKt.getCardColor(app));
        AlertDialog dark = new ThemedAlertBuilder(activity).setMessage("dark").show();
        assertTrue(dark.isShowing());
        // Checks the message was set, so the dark dialog is a real, filled dialog and not just an
        // empty themed window.
        assertEquals("dark", ((TextView) dark.findViewById(android.R.id.message)).getText().toString());
        assertTrue(!isLight(dark));
    }

    /**
     * Resolves appcompat's isLightTheme from the dialog's own theme; a nonzero value means light.
     */
    private static boolean isLight(AlertDialog dialog) {
        TypedValue value = new TypedValue();
        dialog.getContext().getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }
}
