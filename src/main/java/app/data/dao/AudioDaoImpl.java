/*
 * Reads and writes the audio table through the DaoSupport helpers. A Reader turns each cursor row
 * into an Audio, and one insertion adapter serves both single and bulk inserts. Plain SQL strings
 * with bound arguments cover the queries, updates and deletes, and getAudiosLive returns LiveData
 * tied to the audio table.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.ixnetro.memorize.data.database.entity.Audio;

import java.util.List;

/**
 * Room data access for the audio table.
 */
public final class AudioDaoImpl extends DaoSupport implements AudioDao {
    /**
     * The table names given to liveList, so the live list follows changes to the audio table.
     */
    private static final String[] TABLES = {"audio"};

    /**
     * Builds one Audio per cursor row and reads each column by its name.
     */
    private static final Reader<Audio> AUDIO = new Reader<Audio>() {
        @Override
        public Audio read(Cursor cursor) {
            final Audio _item = new Audio();
            _item.setId(getLong(cursor, "id"));
            _item.setMd5(string(cursor, "md5"));
            _item.setDate(getLong(cursor, "date"));
            _item.setExtension(string(cursor, "extension"));
            _item.setAudioType(string(cursor, "audioType"));
            _item.setPath(string(cursor, "path"));
            _item.setLabel(string(cursor, "label"));
            _item.setMemoryId(getLong(cursor, "memoryId"));
            return _item;
        }
    };

    private final EntityInsertionAdapter<Audio> audioInsertionAdapter;

    public AudioDaoImpl(final RoomDatabase database) {
        super(database);
        // The value array follows the seven column names in order, with the id added last.
        this.audioInsertionAdapter = inserter("audio", new String[]{"md5", "date", "extension", "audioType", "path", "label", "memoryId"},
                audio -> new Object[]{audio.getMd5(), audio.getDate(), audio.getExtension(), audio.getAudioType(), audio.getPath(), audio.getLabel(), audio.getMemoryId(), audio.getId()});
    }

    @Override
    public long insertAudio(final Audio audio) {
        return insert(this.audioInsertionAdapter, audio);
    }

    @Override
    public List<Long> insertAllAudio(final List<Audio> audio) {
        return insertAll(this.audioInsertionAdapter, audio);
    }

    @Override
    public List<Audio> getAllAudio() {
        // Newest first, while the per-memory queries below sort oldest first.
        return queryList(AUDIO, "SELECT * FROM audio ORDER BY date DESC");
    }

    @Override
    public LiveData<List<Audio>> getAudiosLive() {
        return liveList(TABLES, AUDIO, "SELECT * FROM audio ORDER BY date DESC");
    }

    @Override
    public List<Audio> getAudiosByMemoryId(final long memoryId) {
        return queryList(AUDIO, "SELECT * FROM audio WHERE memoryId = ? ORDER BY date", memoryId);
    }

    @Override
    public List<Audio> getAudioByMemoryIds(final List<Long> memoryIds) {
        return queryList(AUDIO, "SELECT * FROM audio WHERE memoryId IN (?*) ORDER BY date", memoryIds);
    }

    @Override
    public int updateAudioLabel(final long id, final String label) {
        return execute("UPDATE audio SET label = ? WHERE id = ?", label, id);
    }

    @Override
    public int updateAudioMemoryId(final long oldMemoryId, final long newMemoryId) {
        // Moves every audio row of oldMemoryId to newMemoryId. The new id is bound first, matching
        // the order of the placeholders in the SQL.
        return execute("UPDATE audio SET memoryId = ? WHERE memoryId = ?", newMemoryId, oldMemoryId);
    }

    @Override
    public int updateAudioDates(final long memoryId, final long date) {
        // Gives every audio row of the memory the same date.
        return execute("UPDATE audio SET date = ? WHERE memoryId = ?", date, memoryId);
    }

    @Override
    public int deleteAudio(final long id) {
        return execute("DELETE FROM audio WHERE id = ?", id);
    }

    @Override
    public int deleteUnusedAudio() {
        // Removes the rows whose memoryId matches no memory id. Only the table rows are removed;
        // the files at their paths are not touched here.
        return execute("DELETE FROM audio WHERE memoryId NOT IN (SELECT id FROM memory)");
    }
}
