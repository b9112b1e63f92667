package app.di;

import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;

/**
 * The schedulers every presenter and view model gets, from AppModule.provideRxSchedulers.
 */
public final class RxSchedulersFactory {
  public static SchedulerProvider provideRxSchedulers(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRxSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
