/*
 * Calls the module's providePresenter and throws with the given message if it returns null, so
 * injection never receives a null presenter.
 */
package app.memorydetail;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;

public final class MemoryDetailModule_ProvidePresenterFactory {

  public static MemoryDetailPresenter providePresenter(MemoryDetailModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.providePresenter(dataManager,schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
