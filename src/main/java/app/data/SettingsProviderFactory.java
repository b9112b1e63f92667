package app.data;

import android.content.Context;

import app.memory.dao.MemoryDao;
import app.prefs.AppPreferences;
import app.weather.WeatherService;

import cc.e_2;

import ed.c_2;

import zd.a_2;

/**
 * Builds an AppDataManager from five providers and caches nothing, so every get() creates a new
 * manager.
 */
public final class SettingsProviderFactory implements c_2<AppDataManager> {
    private final a_2<Context> contextProvider;

    private final a_2<MemoryDao> settingsProvider;

    private final a_2<AppPreferences> preferencesProvider;

    private final a_2<e_2> billingProvider;

    private final a_2<WeatherService> featureProvider;

    public SettingsProviderFactory(a_2<Context> contextProvider,
            a_2<MemoryDao> settingsProvider, a_2<AppPreferences> preferencesProvider,
            a_2<e_2> billingProvider, a_2<WeatherService> featureProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.billingProvider = billingProvider;
        this.featureProvider = featureProvider;
    }

    @Override
    public AppDataManager get() {
        return newInstance(contextProvider, settingsProvider, preferencesProvider, billingProvider, featureProvider);
    }

    public static SettingsProviderFactory create(a_2<Context> contextProvider,
            a_2<MemoryDao> settingsProvider, a_2<AppPreferences> preferencesProvider,
            a_2<e_2> billingProvider, a_2<WeatherService> featureProvider) {
        return new SettingsProviderFactory(contextProvider, settingsProvider, preferencesProvider, billingProvider, featureProvider);
    }

    /**
     * Calls each provider's get() once, in argument order, and passes the results by position. The
     * AppDataManager constructor's parameter order must match: context, memory dao, preferences,
     * e_2, weather.
     */
    public static AppDataManager newInstance(a_2<Context> contextProvider,
            a_2<MemoryDao> settingsProvider, a_2<AppPreferences> preferencesProvider,
            a_2<e_2> billingProvider, a_2<WeatherService> featureProvider) {
        return new AppDataManager(contextProvider.get(), settingsProvider.get(), preferencesProvider.get(), billingProvider.get(), featureProvider.get());
    }
}
