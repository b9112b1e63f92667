/*
 * Callback that receives the mood item a user picked.
 */
package app.ui.mood;

import com.ixnetro.memorize.data.model.memory.MoodItem;

public interface MoodSelectListener {
	void onMoodSelected(MoodItem mood);
}
