package app.tags.ui;

import ed.c_2;
import ed.e_2;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class TagsModule_ProvideViewModelFactory implements c_2<TagsViewModel> {
	
	/**
	 * Delegates to the module's create and passes the result through e_2.c with the non-null
	 * message.
	 */
	public static TagsViewModel provideViewModel(TagsModule instance, SettingsProvider d, SchedulerProvider sp) {
		return e_2.c(instance.create(d, sp), "Cannot return null from a non-@Nullable @Provides method");
	}
	
}
