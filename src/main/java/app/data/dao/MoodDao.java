/*
 * Declares the mood table operations, including insert, update, delete, a count, and reads of
 * moods together with their memory counts.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.ixnetro.memorize.data.database.entity.Mood;
import com.ixnetro.memorize.data.model.memory.MoodItem;

import java.util.List;

public interface MoodDao {

    long insertMood(Mood mood);

    List<Long> insertAllMoods(List<Mood> moods);

    int updateMood(Mood mood);

    List<MoodItem> getAllMoods();

    LiveData<List<MoodItem>> getMoodItems();

    int getMoodsCount();

    int deleteMood(long id);
}
