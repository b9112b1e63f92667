/*
 * Creates a new RemindersPresenter from the settings provider and schedulers on every call.
 */
package reminders;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class RemindersPresenterModule {
    public RemindersPresenter providePresenter(SettingsProvider dataManager,
                                               SchedulerProvider schedulerProvider) {
        return new RemindersPresenter(dataManager, schedulerProvider);
    }
}
