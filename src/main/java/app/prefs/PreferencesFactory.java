package app.prefs;

import android.content.Context;

public final class PreferencesFactory implements ed.c_2<AppPreferences2> {
    private final zd.a_2<Context> contextProvider;

    private final zd.a_2<String> stringProvider;

    public PreferencesFactory(zd.a_2<Context> contextProvider, zd.a_2<String> stringProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
    }

    public static PreferencesFactory create(zd.a_2<Context> contextProvider,
                    zd.a_2<String> stringProvider) {
        return new PreferencesFactory(contextProvider, stringProvider);
    }

    /**
     * Reads both providers and builds a new AppPreferences2 on every call; nothing is cached here.
     */
    public static AppPreferences2 provideInstance(zd.a_2<Context> contextProvider,
                    zd.a_2<String> stringProvider) {
        return new AppPreferences2(contextProvider.get(), stringProvider.get());
    }

    /**
     * Providers are read only when get() runs, not in the constructor, so each get() returns a
     * separate instance.
     */
    @Override
    public AppPreferences2 get() {
        return provideInstance(contextProvider, stringProvider);
    }
}
