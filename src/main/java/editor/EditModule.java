/*
 * Creates a fresh EditPresenter from the settings provider and scheduler provider on every call.
 */
package editor;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class EditModule {
    public final EditPresenter providePresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        return new EditPresenter(dataManager, schedulerProvider);
    }
}
