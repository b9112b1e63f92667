/*
 * Calls ReadModule.providePresenter and passes its result through a null check, so a null
 * presenter raises an error with the given message instead of being returned.
 */
package app.memory.read;

import dagger.internal.Preconditions;

import app.rx.SchedulerProvider;

import app.data.SettingsProvider;

public final class ReadModule_ProvidePresenterFactory {

      public static ReadPresenter proxyProvidePresenter(
            ReadModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {

        return Preconditions.checkNotNull(
            instance.providePresenter(dataManager, schedulerProvider),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
