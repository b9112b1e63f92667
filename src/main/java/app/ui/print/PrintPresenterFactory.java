/*
 * Dagger-style provider that builds the presenter through the module and fails when the result is
 * null, because the provider method is not marked nullable.
 */
package app.ui.print;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class PrintPresenterFactory {
	public static PrintPresenter providePrintPresenter(PrintPresenterModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
		return (PrintPresenter) dagger.internal.Preconditions.checkNotNull(instance.providePrintPresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
	}
}
