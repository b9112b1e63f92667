/*
 * Generated provider glue: it calls the module's providePresenter and rejects a null result with a
 * fixed message.
 */
package app.purchases;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import dagger.internal.Preconditions;


public final class PurchasesModule_ProvidePresenterFactory {
    public static PurchasesPresenter providePresenter(
            PurchasesModule module,
            SettingsProvider dataManager,
            SchedulerProvider schedulerProvider) {
        // Throws instead of returning null, so injected code never gets a null presenter.
        return Preconditions.checkNotNull(
                module.providePresenter(dataManager, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
