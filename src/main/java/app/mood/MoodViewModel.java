/*
 * View model for the mood screens that passes every call straight to SettingsProvider: the saved
 * mood index, the mood list, and the memories of one mood. It keeps no cached copy of any of these
 * values.
 */
package app.mood;

import androidx.lifecycle.LiveData;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.MoodItem;

import java.util.List;

public final class MoodViewModel extends BaseViewModel<Object> {

  private final SettingsProvider dataManager;
  private final SchedulerProvider schedulerProvider;

  public MoodViewModel(SettingsProvider d, SchedulerProvider sp) {
    super(d, sp);
    dataManager = d;
    schedulerProvider = sp;
  }

  public int getMoodIndex() {
    return dataManager.getMoodIndex();
  }

  public void setMoodIndex(int index) {
    dataManager.setMoodIndex(index);
  }

  /**
   * Observers get whatever LiveData SettingsProvider returns, so updates come from there.
   */
  public LiveData<List<MoodItem>> getMoods() {
    return dataManager.getMoodItems();
  }

  /**
   * Returns LiveData for the memories that carry the given mood.
   */
  public LiveData<List<MemoryItem>> getMemoriesByMood(long moodId) {
    return dataManager.getMemoriesByMood(moodId);
  }
}
