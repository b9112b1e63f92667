package app.injection;


import com.ixnetro.memorize.App;

import app.data.SettingsProvider;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes App fields directly, so those fields must stay visible to this package. Nothing is
 * checked, and a null argument is stored as null.
 */
public final class AppFieldInjector {

    /**
     * Injects <var>prefs</var> into the {@link App#dataManager} field.
     */
    public static void setDataManager(App instance, SettingsProvider prefs) {
        instance.dataManager = prefs;
    }

    /**
     * Injects <var>activityProvider</var> into the {@link App#dispatchingAndroidInjector} field.
     */
    @SuppressWarnings("unchecked")
    public static void setActivityProvider(App instance, DispatchingAndroidInjector<?> activityProvider) {
        instance.dispatchingAndroidInjector = (DispatchingAndroidInjector<Object>) activityProvider;
    }
}
