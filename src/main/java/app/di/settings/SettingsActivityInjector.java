package app.di.settings;

import com.ixnetro.memorize.ui.settings.SettingsActivity;

public final class SettingsActivityInjector {

    /**
     * Direct field write, so SettingsActivity must keep mViewModel assignable.
     */
    public static void injectPresenter(SettingsActivity activity, SettingsPresenter presenter) {
        activity.mViewModel = presenter;
    }
}
