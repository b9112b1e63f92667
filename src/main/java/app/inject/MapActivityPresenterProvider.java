/*
 * Provides the map presenter by asking the factory for a new one with the given data manager and
 * scheduler provider. It throws if the factory returns null.
 */
package app.inject;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;

public final class MapActivityPresenterProvider {
  public static MapActivityPresenter providePresenter(
      MapActivityPresenterFactory presenterFactory, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(presenterFactory.newPresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
