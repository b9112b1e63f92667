/*
 * Assigns injected dependencies to a MapActivity's fields: the fragment injector, and the
 * presenter, which is stored in mViewModel.
 */
package app.inject;

import androidx.fragment.app.Fragment;

import com.ixnetro.memorize.ui.map.MapActivity;

public final class MapActivityInjector {
    public static void injectFragmentInjector(MapActivity mapActivity, dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector) {
        mapActivity.fragmentInjector = fragmentInjector;
    }

    public static void injectPresenter(MapActivity mapActivity, MapActivityPresenter presenter) {
        mapActivity.mViewModel = presenter;
    }
}
