/*
 * Builds a new MemoryDetailPresenter from the settings and scheduler providers on each call.
 */
package app.memorydetail;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

public final class MemoryDetailModule {

    public final MemoryDetailPresenter providePresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        return new MemoryDetailPresenter(dataManager,schedulerProvider);
    }
}
