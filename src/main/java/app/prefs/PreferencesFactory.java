/*
 * Dagger factory that builds an AppPreferenceHelper from a Context provider and a String provider.
 * It stores the providers and reads them only when get or provideInstance runs.
 */
package app.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<AppPreferenceHelper> {
    private final Provider<Context> contextProvider;

    private final Provider<String> stringProvider;

    public PreferencesFactory(Provider<Context> contextProvider, Provider<String> stringProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
    }

    /**
     * Static counterpart of the constructor; it stores the providers without calling them, so no
     * Context or String is requested yet.
     */
    public static PreferencesFactory create(Provider<Context> contextProvider,
                    Provider<String> stringProvider) {
        return new PreferencesFactory(contextProvider, stringProvider);
    }

    /**
     * Reads both providers and builds a new AppPreferenceHelper on every call; nothing is cached here.
     */
    public static AppPreferenceHelper provideInstance(Provider<Context> contextProvider,
                    Provider<String> stringProvider) {
        // Argument order matters: the Context comes first and the String second, matching the
        // helper's constructor.
        return new AppPreferenceHelper(contextProvider.get(), stringProvider.get());
    }

    @Override
    public AppPreferenceHelper get() {
        // Goes through the same static path as direct callers, so the stored providers are read
        // again on each call.
        return provideInstance(contextProvider, stringProvider);
    }
}
