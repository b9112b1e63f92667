package app.memory.list;

import ed.c_2;
import ed.e_2;

import app.data.SettingsProvider;

import app.rx.SchedulerProvider;

public final class CalendarPresenterFactory implements c_2<CalendarPresenter> {
   public static final CalendarPresenter providePresenter(CalendarPresenterModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
      // Delegates to the module; the message is for a null result from providePresenter.
      return e_2.c(instance.providePresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
   }
}
