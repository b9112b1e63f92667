package app.calendar;

import ed.c_2;
import ed.e_2;

import app.rx.SchedulerProvider;

import app.data.SettingsProvider;

public final class MemoryPresenterModule_ProvideFactory implements c_2<MemoryPresenter> {
  /**
   * Static helper that delegates to the module, so callers need no factory instance.
   */
  public static MemoryPresenter provide(MemoryPresenterModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return e_2.c(instance.providePresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
