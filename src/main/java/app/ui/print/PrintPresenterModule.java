/*
 * Creates a new print presenter from the settings and scheduler providers on every call.
 */
package app.ui.print;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class PrintPresenterModule {
	public final PrintPresenter providePrintPresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
		return new PrintPresenter(dataManager, schedulerProvider);
	}
}
