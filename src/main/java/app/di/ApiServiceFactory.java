/*
 * Supplies WeatherService instances through Dagger's Factory interface by asking the Retrofit
 * provider for a client and handing it to AppModule.provideApiService. Nothing is cached in this
 * class, so every get() pulls a Retrofit from the provider and yields a new WeatherServiceImpl.
 */
package app.di;

import app.weather.WeatherService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<WeatherService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WeatherService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static WeatherService provideInstance(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideApiService(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static WeatherService proxyProvideApiService(AppModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNull throw a NullPointerException carrying this
    // message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
