package app.inject;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import ed.e_2;

public final class PresenterProvider implements ed.c_2<Presenter> {
  /**
   * Static entry point that gets a presenter from the factory. A null result is rejected with the
   * message shown and is never provided.
   */
  public static Presenter providePresenter(
      PresenterFactory presenterFactory, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return e_2.c(presenterFactory.newPresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
