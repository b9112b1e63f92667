/*
 * Asks the module for a SearchViewModel and passes it through Dagger's Preconditions.checkNotNull,
 * which throws a NullPointerException with the given message if the module returned null.
 */
package memory.search;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;
import dagger.internal.Preconditions;

public final class SearchModuleProvideFactory {

  public static SearchViewModel provideSearchViewModel(SearchModule instance,
      SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideSearchViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
