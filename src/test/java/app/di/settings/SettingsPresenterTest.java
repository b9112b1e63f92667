/*
 * Checks that the settings presenter saves each switch to the shared preferences and reads it
 * back. The presenter is built over reflection proxies: its settings calls go straight to a real
 * preference helper, and its scheduler provider returns null for every call, so only calls that
 * need no scheduler can be tested this way.
 */
package app.di.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.test.core.app.ApplicationProvider;

import app.data.SettingsProvider;
import app.di.AppModule;
import app.prefs.AppPreferenceHelper;
import app.prefs.AppPreferences;
import app.rx.SchedulerProvider;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsPresenterTest {

    /**
     * Built from the module's preference file name, so the keys checked below are those the app
     * itself writes.
     */
    private final AppPreferences preferences = new AppPreferenceHelper(ApplicationProvider.getApplicationContext(), new AppModule().provideSharedPrefName());

    private SettingsPresenter newPresenter() {
        // The settings half of the data manager is the preference helper itself.
        SettingsProvider settings = (SettingsProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SettingsProvider.class}, (proxy, method, args) -> method.invoke(preferences, args));
        SchedulerProvider schedulers = (SchedulerProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SchedulerProvider.class}, (proxy, method, args) -> null);
        return new SettingsPresenter(settings, schedulers);
    }

    @Test
    public void eachSwitchSavesTheSettingItShows() {
        SettingsPresenter presenter = newPresenter();
        presenter.setFullScreenEnabled(true);
        presenter.setTitleInMemory(true);
        // Reads the raw stored map, so the checks cover the key names as well as the values.
        Map<String, ?> saved = preferences.getAllPreferences();
        assertEquals(true, saved.get("FULL_SCREEN"));
        assertEquals(true, saved.get("TITLE_IN_MEMORY"));
        assertTrue(presenter.isFullScreenEnabled());
        assertTrue(presenter.isTitleInMemory());
        // Premium and reminder switches were never set, so they read false.
        assertFalse(presenter.isPremiumUser());
        assertFalse(presenter.isReminderEnabled());
    }
}
