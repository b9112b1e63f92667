/*
 * Builds a new SearchViewModel from the settings provider and the scheduler provider on every
 * call, so calls share nothing.
 */
package memory.search;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class SearchModule {

  public final SearchViewModel provideSearchViewModel(SettingsProvider dataManager,
      SchedulerProvider schedulerProvider) {
    return new SearchViewModel(dataManager, schedulerProvider);
  }
}
