/*
 * Builds a new CategoryPresenter on every call from the given settings and scheduler providers.
 */
package app.category;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class CategoryPresenterModule {
   public final CategoryPresenter provideCategoryPresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
      return new CategoryPresenter(dataManager, schedulerProvider);
   }
}
