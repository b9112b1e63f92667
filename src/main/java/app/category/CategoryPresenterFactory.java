/*
 * Asks CategoryPresenterModule for a presenter. If the module returns null, throws
 * NullPointerException with the given message.
 */
package app.category;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;

public final class CategoryPresenterFactory {
   public static CategoryPresenter providePresenter(CategoryPresenterModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
      return Preconditions.checkNotNull(instance.provideCategoryPresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
   }
}
