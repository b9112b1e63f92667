package app.di.main;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import ed.c_2;

/**
 * Static bridge to the module. A new presenter comes back per call because providePresenter never
 * reuses one.
 */
public final class MainPresenterFactory implements c_2<MemoryEditorPresenter> {

    public static MemoryEditorPresenter proxyProvidePresenter(MainPresenterModule instance,
            SettingsProvider dataManager,
            SchedulerProvider schedulerProvider) {
        return ed.e_2.c(instance.providePresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
