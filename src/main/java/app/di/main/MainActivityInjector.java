/*
 * Writes injected dependencies straight into MainActivity's fields, with one static setter each
 * for the fragment injector and the MemoryEditorPresenter.
 */
package app.di.main;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import com.ixnetro.memorize.ui.main.MainActivity;

public final class MainActivityInjector {

    public static void injectFragmentInjector(MainActivity activity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }

    public static void injectPresenter(MainActivity activity, MemoryEditorPresenter presenter) {
        activity.presenter = presenter;
    }
}
