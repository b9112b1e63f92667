/*
 * Dagger AndroidInjector contract for TagsFragment, built through a nested abstract Builder.
 */
package app.tags.ui;

import dagger.android.AndroidInjector;

public interface TagsComponent extends AndroidInjector<TagsFragment> {
	
	abstract class Builder extends AndroidInjector.Builder<TagsFragment> {
	}
}
