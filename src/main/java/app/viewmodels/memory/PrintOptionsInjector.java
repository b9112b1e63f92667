package app.viewmodels.memory;

import com.ixnetro.memorize.ui.print.printoptions.PrintOptionsActivity;

public final class PrintOptionsInjector {
  public static void injectPresenter(PrintOptionsActivity instance, MemoryFilterPresenter presenter) {
    // Sets the field directly, so the activity must keep mViewModel non-private.
    instance.mViewModel = presenter;
  }
}
