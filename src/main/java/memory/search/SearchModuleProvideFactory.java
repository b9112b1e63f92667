package memory.search;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;
import ed.c_2;

public final class SearchModuleProvideFactory implements c_2<SearchViewModel> {

  /**
   * Hands the module's result to a call whose message says this provider must not return null.
   */
  public static SearchViewModel provideSearchViewModel(SearchModule instance,
      SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
    return ed.e_2.c(instance.provideSearchViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
