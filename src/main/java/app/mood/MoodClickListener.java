/*
 * Receives the MoodItem of a row tapped in MoodAdapter.
 */
package app.mood;

import com.ixnetro.memorize.data.model.memory.MoodItem;

public interface MoodClickListener {
  void onMoodClick(MoodItem m);
}
