/*
 * Injects a TagsViewModel by writing it into TagsFragment.mViewModel.
 */
package app.tags.ui;

public final class TagsFragmentInjector {
	
	public static void injectViewModel(TagsFragment instance, TagsViewModel viewModel) {
		((TagsFragment)instance).mViewModel = viewModel;
	}
	
}
