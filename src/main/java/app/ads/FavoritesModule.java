/*
 * Supplies a FavoritesViewModel built from a settings provider and a scheduler provider, checking
 * both for null first.
 */
package app.ads;

import app.data.SettingsProvider;

import app.rx.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritesModule {

    public final FavoritesViewModel provideFavoritesViewModel(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        // A null argument throws before any view model is created.
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new FavoritesViewModel(dataManager, schedulerProvider);
    }
}
