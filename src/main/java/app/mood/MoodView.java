/*
 * Screen contract for a mood page that shows one mood and its memory list, plus the
 * MemoryPositionListener callbacks.
 */
package app.mood;

import app.memory.list.MemoryPositionListener;

import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.MoodItem;

import java.util.List;

public interface MoodView extends MemoryPositionListener {
  void showMood(MoodItem m);

  void showMemories(List<MemoryItem> l);
}
