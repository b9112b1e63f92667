/*
 * Supplies AppPreferences to the dependency graph: each get() asks the helper provider for an
 * instance and passes it through AppModule.providePreferenceHelper. The result is checked, so a
 * null from the module fails at once with an error instead of reaching an injection site.
 */
package app.di;

import app.prefs.AppPreferenceHelper;
import app.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds AppPreferences to the AppPreferenceHelper the provider gives.
 */
public final class AppPreferencesFactory implements Factory<AppPreferences> {
  private final AppModule module;

  private final Provider<AppPreferenceHelper> preferenceHelperProvider;

  public AppPreferencesFactory(AppModule module, Provider<AppPreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public AppPreferences get() {
    // The helper is requested on every call; whether the same instance comes back depends on that
    // provider's scope.
    return Preconditions.checkNotNull(module.providePreferenceHelper(preferenceHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppPreferencesFactory create(AppModule module, Provider<AppPreferenceHelper> preferenceHelperProvider) {
    return new AppPreferencesFactory(module, preferenceHelperProvider);
  }
}
