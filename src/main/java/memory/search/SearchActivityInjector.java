/*
 * Sets the given view model directly on the activity's mViewModel field, replacing any earlier
 * value.
 */
package memory.search;

import com.ixnetro.memorize.ui.search.SearchActivity;

public final class SearchActivityInjector {

  public static void injectViewModel(SearchActivity searchActivity, SearchViewModel viewModel) {
      searchActivity.mViewModel = viewModel;
  }
}
