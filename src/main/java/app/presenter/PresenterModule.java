/*
 * Creates the PhotoPresenter from the settings and scheduler providers. The generated factory
 * calls this method.
 */
package app.presenter;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class PresenterModule {
    public final PhotoPresenter providePhotoPresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        return new PhotoPresenter(dataManager, schedulerProvider);
    }
}
