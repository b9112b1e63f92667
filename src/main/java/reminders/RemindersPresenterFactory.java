/*
 * Builds RemindersPresenter instances for Dagger. Each get() call pulls a SettingsProvider and a
 * SchedulerProvider from their providers and hands them to the module's providePresenter.
 */
package reminders;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemindersPresenterFactory implements Factory<RemindersPresenter> {
    private final RemindersPresenterModule module;

    private final Provider<SettingsProvider> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    public RemindersPresenterFactory(
            RemindersPresenterModule module,
            Provider<SettingsProvider> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider
    ) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public RemindersPresenter get() {
        // The providers are resolved on each call, and the module builds a new presenter each
        // time, so every get() yields a fresh instance.
        return provideRemindersPresenter(module, dataManagerProvider.get(), schedulerProvider.get());
    }

    public static RemindersPresenter provideRemindersPresenter(RemindersPresenterModule module,
                                                               SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        // Fails with this message if the module returns null, because the provider contract does
        // not allow a null presenter.
        return Preconditions.checkNotNull(module.providePresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
