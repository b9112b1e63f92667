/*
 * Contract for the audio rows: insert one or many, read all of them or those of given memories,
 * change a label, an owning memory or dates, and delete a row or the rows whose memory is gone.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.ixnetro.memorize.data.database.entity.Audio;

import java.util.List;

public interface AudioDao {

    long insertAudio(Audio audio);

    List<Long> insertAllAudio(List<Audio> audio);

    List<Audio> getAllAudio();

    LiveData<List<Audio>> getAudiosLive();

    List<Audio> getAudiosByMemoryId(long memoryId);

    List<Audio> getAudioByMemoryIds(List<Long> memoryIds);

    int updateAudioLabel(long id, String label);

    int updateAudioMemoryId(long oldMemoryId, long newMemoryId);

    int updateAudioDates(long memoryId, long date);

    int deleteAudio(long id);

    int deleteUnusedAudio();
}
