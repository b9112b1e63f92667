package throwback;

import viewmodel.ThrowbackViewModel;
import com.ixnetro.memorize.ui.throwback.ThrowbackActivity;

/**
 * Writes the mViewModel field of ThrowbackActivity directly.
 */
public final class ThrowbackActivityInjector {
  public static void injectPresenter(ThrowbackActivity instance, ThrowbackViewModel viewModel) {
    instance.mViewModel = viewModel;
  }
}
