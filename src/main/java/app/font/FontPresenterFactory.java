/*
 * Delegates creation to the module. If provideFontPresenter returns null,
 * Preconditions.checkNotNull throws NullPointerException with the given message.
 */
package app.font;

import dagger.internal.Preconditions;

import app.data.SettingsProvider;

import app.rx.SchedulerProvider;

public final class FontPresenterFactory {
    public static FontPresenter proxyProvideFontPresenter(FontPresenterModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNull(instance.provideFontPresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
