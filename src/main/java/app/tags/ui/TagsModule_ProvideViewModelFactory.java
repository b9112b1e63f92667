package app.tags.ui;

import dagger.internal.Preconditions;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class TagsModule_ProvideViewModelFactory {
	
	/**
	 * Delegates to the module's create and passes the result through Preconditions.checkNotNull with the non-null
	 * message.
	 */
	public static TagsViewModel provideViewModel(TagsModule instance, SettingsProvider d, SchedulerProvider sp) {
		return Preconditions.checkNotNull(instance.create(d, sp), "Cannot return null from a non-@Nullable @Provides method");
	}
	
}
