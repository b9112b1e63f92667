/*
 * Builds Retrofit through AppModule.provideRetrofit, taking a Gson and an AppPreferences from
 * their providers each time get() runs and passing both in; a null result fails the Preconditions
 * check.
 */
package app.di;

import app.prefs.AppPreferences;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Retrofit from AppModule.provideRetrofit, built with the Gson the provider gives on each get().
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public RetrofitFactory(AppModule module, Provider<Gson> gsonProvider, Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the Gson provider runs first and a failure in
    // either provider stops the call before provideRetrofit runs.
    return Preconditions.checkNotNull(module.provideRetrofit(gsonProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitFactory create(AppModule module, Provider<Gson> gsonProvider, Provider<AppPreferences> preferencesProvider) {
    return new RetrofitFactory(module, gsonProvider, preferencesProvider);
  }
}
