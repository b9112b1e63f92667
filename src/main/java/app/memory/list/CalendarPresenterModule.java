/*
 * Builds a new CalendarPresenter from the given SettingsProvider and SchedulerProvider after
 * Kotlin null checks on both, so each call returns a separate instance.
 */
package app.memory.list;

import app.data.SettingsProvider;

import app.rx.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarPresenterModule {
   public final CalendarPresenter providePresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
      Intrinsics.checkNotNullParameter(dataManager, "dataManager");
      Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
      return new CalendarPresenter(dataManager, schedulerProvider);
   }
}
