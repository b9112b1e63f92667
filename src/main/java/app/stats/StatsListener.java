/*
 * Callback that StatsViewModel uses to deliver a loaded StatisticsCount.
 */
package app.stats;

import com.ixnetro.memorize.data.model.memory.StatisticsCount;

public interface StatsListener {
  void onStatsCount(StatisticsCount c);
}
