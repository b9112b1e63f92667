/*
 * Checks AppPreferenceHelper on a plain Application. newPreferences builds a new instance on each
 * call, using the preference name from AppModule, so values read back show they were kept in the
 * stored preferences and not in one instance's fields.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.di.AppModule;
import app.export.SettingKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPreferenceHelperTest {

    private AppPreferences newPreferences() {
        // The same name from AppModule is used each time, so every instance opens the same
        // preferences.
        return new AppPreferenceHelper(ApplicationProvider.getApplicationContext(), new AppModule().provideSharedPrefName());
    }

    @Test
    public void settingSavedByItsScreenIsReadBackUnderTheSameName() {
        newPreferences().setDailyReminderDays("1,3");
        newPreferences().setDarkTheme(true);
        assertEquals("1,3", newPreferences().getDailyReminderDays());
        assertTrue(newPreferences().isDarkTheme());
    }

    @Test
    public void premiumGateStaysClosedWithoutPurchase() {
        AppPreferences preferences = newPreferences();
        // With no purchase, premium checks stay false. One bought SKU unlocks MOOD but still not
        // SWIPE_ANIMATION.
        assertFalse(preferences.isPremiumUser());
        assertFalse(preferences.hasPremiumFeature(SettingKey.SWIPE_ANIMATION));
        preferences.addPurchasedSku("com.ixnetro.memorize.premium.lifetime.mood");
        assertTrue(preferences.hasPremiumFeature(SettingKey.MOOD));
        assertFalse(preferences.hasPremiumFeature(SettingKey.SWIPE_ANIMATION));
    }

    @Test
    public void restoredDarkThemeStartTimeIsReadBackOnAFreshInstall() {
        // A settings file read back as JSON gives the time as a Double.
        newPreferences().putPreference("DARK_THEME_START_TIME", 1600000000000d);
        // The Double written above must come back as the long 1600000000000.
        assertEquals(1600000000000L, newPreferences().getDarkStartTime());
    }
}
