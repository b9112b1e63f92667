/*
 * Builds the tags view model from a settings provider and scheduler provider.
 */
package app.tags.ui;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class TagsModule {
	
	public final TagsViewModel create(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
		return new TagsViewModel(dataManager, schedulerProvider);
	}
}
