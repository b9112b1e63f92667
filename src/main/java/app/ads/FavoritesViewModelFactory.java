/*
 * Static provider that asks a FavoritesModule for the view model and turns a null result into an
 * exception with a fixed message.
 */
package app.ads;

import app.data.SettingsProvider;

import app.rx.SchedulerProvider;


import dagger.internal.Preconditions;

public final class FavoritesViewModelFactory {

    public static FavoritesViewModel provideFavoritesViewModel(FavoritesModule delegate, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNull(delegate.provideFavoritesViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
