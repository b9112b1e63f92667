/*
 * Injects a StatsViewModel by writing StatsActivity's mViewModel field directly.
 */
package app.stats;

import com.ixnetro.memorize.ui.stats.StatsActivity;

public final class StatsInjection {
  public static void injectViewModel(StatsActivity activity, StatsViewModel f) {
    activity.mViewModel = f;
  }
}
