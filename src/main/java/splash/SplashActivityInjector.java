package splash;

import launch.TextViewModel;
import com.ixnetro.memorize.ui.splash.SplashActivity;

/**
 * Writes the mViewModel field of SplashActivity directly.
 */
public final class SplashActivityInjector {
  public static void injectViewModel(SplashActivity instance, TextViewModel viewModel) {
    instance.mViewModel = viewModel;
  }
}
