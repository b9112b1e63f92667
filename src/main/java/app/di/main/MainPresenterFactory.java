/*
 * Static bridge that asks MainPresenterModule for a MemoryEditorPresenter and throws a
 * NullPointerException with a fixed message if the module returns null.
 */
package app.di.main;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;


public final class MainPresenterFactory {

    public static MemoryEditorPresenter proxyProvidePresenter(MainPresenterModule instance,
            SettingsProvider dataManager,
            SchedulerProvider schedulerProvider) {
        return dagger.internal.Preconditions.checkNotNull(instance.providePresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
