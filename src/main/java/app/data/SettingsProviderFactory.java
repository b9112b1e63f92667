/*
 * A Dagger factory that builds an AppDataManager from five injected providers. The constructor and
 * create() only store the providers. get() then delegates to the static newInstance, which
 * resolves every provider at call time. No instance is cached here, so each get() call yields a
 * new AppDataManager.
 */
package app.data;

import android.content.Context;

import app.memory.dao.MemoryDao;
import app.prefs.AppPreferences;
import app.weather.WeatherService;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsProviderFactory implements Factory<AppDataManager> {
    private final Provider<Context> contextProvider;

    private final Provider<MemoryDao> settingsProvider;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<Gson> billingProvider;

    private final Provider<WeatherService> featureProvider;

    public SettingsProviderFactory(Provider<Context> contextProvider,
            Provider<MemoryDao> settingsProvider, Provider<AppPreferences> preferencesProvider,
            Provider<Gson> billingProvider, Provider<WeatherService> featureProvider) {
        // The providers are stored unresolved, so no dependency is created until get() is called.
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.billingProvider = billingProvider;
        this.featureProvider = featureProvider;
    }

    @Override
    public AppDataManager get() {
        // Each call resolves all five providers again and builds a new manager; any
        // single-instance behaviour must come from scoping outside this class.
        return newInstance(contextProvider, settingsProvider, preferencesProvider, billingProvider, featureProvider);
    }

    /**
     * A static entry point that does the same as the constructor, so callers can build the factory
     * without naming the constructor.
     */
    public static SettingsProviderFactory create(Provider<Context> contextProvider,
            Provider<MemoryDao> settingsProvider, Provider<AppPreferences> preferencesProvider,
            Provider<Gson> billingProvider, Provider<WeatherService> featureProvider) {
        return new SettingsProviderFactory(contextProvider, settingsProvider, preferencesProvider, billingProvider, featureProvider);
    }

    /**
     * Calls each provider's get() once, in argument order, and passes the results by position. The
     * AppDataManager constructor's parameter order must match: context, memory dao, preferences,
     * gson, weather.
     */
    public static AppDataManager newInstance(Provider<Context> contextProvider,
            Provider<MemoryDao> settingsProvider, Provider<AppPreferences> preferencesProvider,
            Provider<Gson> billingProvider, Provider<WeatherService> featureProvider) {
        return new AppDataManager(contextProvider.get(), settingsProvider.get(), preferencesProvider.get(), billingProvider.get(), featureProvider.get());
    }
}
