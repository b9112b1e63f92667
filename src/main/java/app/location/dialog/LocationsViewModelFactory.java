/*
 * Dagger factory that builds a LocationsViewModel by pulling a settings provider and a scheduler
 * provider from their providers and passing them to the module.
 */
package app.location.dialog;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationsViewModelFactory implements Factory<LocationsViewModel> {
  private final LocationsModule module;

  private final Provider<SettingsProvider> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public LocationsViewModelFactory(LocationsModule module,
      Provider<SettingsProvider> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LocationsViewModel get() {
    // Dependencies are fetched on each call, and the module creates a new view model, so every
    // get() returns a distinct instance.
    return proxyProvideViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static LocationsViewModel proxyProvideViewModel(LocationsModule instance,
      SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
