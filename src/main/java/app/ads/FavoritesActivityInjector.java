package app.ads;

import com.ixnetro.memorize.ui.favorites.FavoritesActivity;

public final class FavoritesActivityInjector {
    /**
     * Injects <var>viewModel</var> into the {@link FavoritesActivity#mViewModel} field.
     */
    public static void injectViewModel(FavoritesActivity instance, FavoritesViewModel viewModel) {
        // Plain field write with no null check, so a null view model is stored as is.
        instance.mViewModel = viewModel;
    }
}
