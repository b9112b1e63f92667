package app.memory.list;

import app.data.SettingsProvider;

import app.rx.SchedulerProvider;

import ne.k_2;

public final class CalendarPresenterModule {
   /**
    * Builds a new presenter from the data manager and scheduler passed in.
    */
   public final CalendarPresenter providePresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
      k_2.g(dataManager, "dataManager");
      k_2.g(schedulerProvider, "schedulerProvider");
      return new CalendarPresenter(dataManager, schedulerProvider);
   }
}
