package app.purchases;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;

import ed.c_2;

/**
 * Factory that wraps the module's provider method.
 */
public final class PurchasesModule_ProvidePresenterFactory implements c_2<PurchasesPresenter> {
    public static PurchasesPresenter providePresenter(
            PurchasesModule module,
            SettingsProvider dataManager,
            SchedulerProvider schedulerProvider) {
        // Dagger's checkNotNull throws with this message if the module ever returns null.
        return Preconditions.checkNotNull(
                module.providePresenter(dataManager, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
