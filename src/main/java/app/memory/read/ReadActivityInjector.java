/*
 * Assigns the fragment injector and the ReadPresenter to a MemoryActivity's fields; each method
 * sets one field, and they can run in either order.
 */
package app.memory.read;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import com.ixnetro.memorize.ui.read.MemoryActivity;

public final class ReadActivityInjector {
  public static void injectFragmentInjector(MemoryActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector
  ) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectPresenter(MemoryActivity instance, ReadPresenter presenter
  ) {
    instance.mViewModel = presenter;
  }
}
