package app.lock.pattern;

import com.ixnetro.memorize.ui.lock.pattern.PatternActivity;

public final class PatternActivityInjector {
  /**
   * Injects the component dependencies into {@code instance}.
   */
  public static void injectPresenter(PatternActivity instance, PatternPresenter presenter) {
    instance.presenter = presenter;
  }
}
