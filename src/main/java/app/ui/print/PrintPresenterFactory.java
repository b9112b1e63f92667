package app.ui.print;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class PrintPresenterFactory implements ed.c_2<PrintPresenter> {
	/**
	 * Static entry point. A null result from the module is rejected with the given message.
	 */
	public static PrintPresenter providePrintPresenter(PrintPresenterModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
		return (PrintPresenter) ed.e_2.c(instance.providePrintPresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
	}
}
