/*
 * Exposes the AppDataManager from its provider as a SettingsProvider through Dagger's Factory
 * interface. get() goes through provideInstance, which resolves the AppDataManager, and then
 * proxyProvideDataManager, which calls the module method and rejects null.
 */
package app.di;

import app.data.AppDataManager;
import app.data.SettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataManagerFactory implements Factory<SettingsProvider> {
  private final AppModule module;

  private final Provider<AppDataManager> dataManagerProvider;

  public DataManagerFactory(AppModule module, Provider<AppDataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingsProvider get() {
    return provideInstance(module, dataManagerProvider);
  }

  public static SettingsProvider provideInstance(AppModule module,
      Provider<AppDataManager> dataManagerProvider) {
    // No caching happens here, so repeated get() calls return whatever the AppDataManager provider
    // returns each time.
    return proxyProvideDataManager(module, dataManagerProvider.get());
  }

  public static DataManagerFactory create(AppModule module,
      Provider<AppDataManager> dataManagerProvider) {
    return new DataManagerFactory(module, dataManagerProvider);
  }

  public static SettingsProvider proxyProvideDataManager(AppModule instance,
      AppDataManager dataManager) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDataManager(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
