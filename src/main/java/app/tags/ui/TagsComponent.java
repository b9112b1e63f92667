package app.tags.ui;

import cd.b_2;

/**
 * Component that injects a TagsFragment.
 */
public interface TagsComponent extends b_2<TagsFragment> {
	
	abstract class Builder extends b_2.a_2<TagsFragment> {
	}
}
