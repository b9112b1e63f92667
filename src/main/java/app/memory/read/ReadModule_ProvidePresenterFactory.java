package app.memory.read;

import ed.Factory;
import ed.Preconditions;

import app.rx.SchedulerProvider;

import app.data.SettingsProvider;

public final class ReadModule_ProvidePresenterFactory implements Factory<ReadPresenter> {

      public static ReadPresenter proxyProvidePresenter(
            ReadModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {

        return Preconditions.checkNotNull(
            instance.providePresenter(dataManager, schedulerProvider),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
