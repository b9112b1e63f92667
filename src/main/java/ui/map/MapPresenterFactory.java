/*
 * Builds MapPresenter instances for Dagger. get() takes a SettingsProvider and SchedulerProvider
 * from their providers on every call and passes them to MapPresenterModule.providePresenter, so
 * each call yields a new presenter. createPresenter can also be called directly; a null from the
 * module is rejected with a NullPointerException carrying the given message.
 */
package ui.map;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapPresenterFactory implements Factory<MapPresenter> {
  private final MapPresenterModule module;

  private final Provider<SettingsProvider> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider2Provider;

  public MapPresenterFactory(MapPresenterModule module,
      Provider<SettingsProvider> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider2Provider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider2Provider = schedulerProvider2Provider;
  }

  @Override
  public MapPresenter get() {
    return createPresenter(module, dataManagerProvider.get(), schedulerProvider2Provider.get());
  }

  public static MapPresenter createPresenter(MapPresenterModule module,
      SettingsProvider dataManager, SchedulerProvider schedulerProvider2) {
    return Preconditions.checkNotNull(module.providePresenter(dataManager, schedulerProvider2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
