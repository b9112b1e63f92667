package app.di.settings;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import ed.c_2;

/**
 * Static bridge to the module. Each call yields a fresh presenter, since providePresenter never
 * reuses one.
 */
public final class SettingsPresenterFactory implements c_2<SettingsPresenter> {

    public static SettingsPresenter proxyProvidePresenter(SettingsPresenterModule instance,
                                                          SettingsProvider dataManager,
                                                          SchedulerProvider schedulerProvider) {
        return ed.e_2.c(instance.providePresenter(dataManager, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
