/*
 * Implements the photo operations through the DaoSupport helpers. Plain reads share the PHOTO
 * reader, and the joined LiveData read builds PhotoItem rows from its own column aliases. The
 * delete variants work per id, per memory and path list, per memory keeping listed md5s, or across
 * all photos whose memory row is gone.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.ixnetro.memorize.data.database.entity.Photo;
import com.ixnetro.memorize.data.model.memory.PhotoItem;

import java.util.List;

/**
 * Room data access for the photo table.
 */
public final class PhotoDaoImpl extends DaoSupport implements PhotoDao {
    /**
     * Maps one photo row. Here date and memoryId are read as nullable longs, while id is read as a
     * plain long.
     */
    private static final Reader<Photo> PHOTO = new Reader<Photo>() {
        @Override
        public Photo read(Cursor cursor) {
            final Photo _item = new Photo();
            _item.setId(getLong(cursor, "id"));
            _item.setMd5(string(cursor, "md5"));
            _item.setDate(longOrNull(cursor, "date"));
            _item.setPath(string(cursor, "path"));
            _item.setMemoryId(longOrNull(cursor, "memoryId"));
            _item.setType(string(cursor, "type"));
            return _item;
        }
    };

    private final EntityInsertionAdapter<Photo> photoInsertionAdapter;

    public PhotoDaoImpl(final RoomDatabase database) {
        super(database);
        // The binder's values follow the five listed columns in order, with the photo id after
        // them.
        this.photoInsertionAdapter = inserter("photo", new String[]{"md5", "date", "path", "memoryId", "type"},
                photo -> new Object[]{photo.getMd5(), photo.getDate(), photo.getPath(), photo.getMemoryId(), photo.getType(), photo.getId()});
    }

    @Override
    public List<Long> insertAllPhotos(final List<Photo> photos) {
        return insertAll(this.photoInsertionAdapter, photos);
    }

    @Override
    public List<Photo> getAllPhotos() {
        return queryList(PHOTO, "SELECT * FROM photo ORDER BY date DESC");
    }

    /**
     * Each photo of a memory that is not deleted, with its memory's category, mood and location.
     */
    @Override
    public LiveData<List<PhotoItem>> getPhotoItems() {
        // The inner JOIN drops photos whose memoryId matches no memory. The LEFT JOINs keep photos
        // whose memory has no category, mood or location, which leaves those columns null. A null
        // md5 becomes an empty string, but other nullable columns stay null.
        return liveList(new String[]{"photo", "memory", "category", "mood", "location"}, cursor -> new PhotoItem(getLong(cursor, "id"),
                        string(cursor, "md5") == null ? "" : string(cursor, "md5"), longOrNull(cursor, "date"), string(cursor, "type"),
                        string(cursor, "path"), longOrNull(cursor, "memoryId"), longOrNull(cursor, "categoryId"), string(cursor, "categoryName"),
                        intOrNull(cursor, "categoryColor"), longOrNull(cursor, "moodId"), string(cursor, "moodIcon"), string(cursor, "moodName"),
                        intOrNull(cursor, "moodColor"), longOrNull(cursor, "locationId"), string(cursor, "placeName"), string(cursor, "locationLabel"),
                        string(cursor, "address")),
                "SELECT p.*, c.id AS categoryId, c.name AS categoryName, c.color AS categoryColor, mo.id AS moodId, mo.icon AS moodIcon, "
                        + "mo.name AS moodName, mo.color AS moodColor, l.id AS locationId, l.placeName, l.label AS locationLabel, l.address "
                        + "FROM photo p JOIN memory m ON p.memoryId = m.id LEFT JOIN category c ON m.category = c.id "
                        + "LEFT JOIN mood mo ON m.mood = mo.id LEFT JOIN location l ON m.location = l.id WHERE m.isDeleted = 0 ORDER BY p.date DESC");
    }

    @Override
    public List<Photo> getPhotosByMemoryId(final long memoryId) {
        // Sorts by date in ascending order, unlike getAllPhotos, which lists the newest first.
        return queryList(PHOTO, "SELECT * FROM photo WHERE memoryId = ? ORDER BY date", memoryId);
    }

    @Override
    public List<Photo> getPhotosByMemoryIds(final List<Long> memoryIds) {
        // The id list is passed as the argument for the IN (?*) placeholder.
        return queryList(PHOTO, "SELECT * FROM photo WHERE memoryId IN (?*) ORDER BY date", memoryIds);
    }

    @Override
    public int updatePhotoMemoryId(final long oldMemoryId, final long newMemoryId) {
        // Moves every photo of oldMemoryId onto newMemoryId.
        return execute("UPDATE photo SET memoryId = ? WHERE memoryId = ?", newMemoryId, oldMemoryId);
    }

    @Override
    public int updatePhotoDates(final long memoryId, final long date) {
        // Gives all photos of the memory the same date.
        return execute("UPDATE photo SET date = ? WHERE memoryId = ?", date, memoryId);
    }

    @Override
    public int deletePhoto(final long id) {
        return execute("DELETE FROM photo WHERE id = ?", id);
    }

    @Override
    public int deletePhotos(final long memoryId, final List<String> paths) {
        return execute("DELETE FROM photo WHERE memoryId = ? AND path IN (?*)", memoryId, paths);
    }

    @Override
    public int deletePhotosExcept(final long memoryId, final List<String> md5s) {
        // Keeps the memory's photos whose md5 is in the list and deletes the rest. Under SQL NOT
        // IN rules, a photo whose md5 is null is not matched, so it stays.
        return execute("DELETE FROM photo WHERE memoryId = ? AND md5 NOT IN (?*)", memoryId, md5s);
    }

    @Override
    public int deleteUnusedPhotos() {
        // Deletes photos whose memoryId matches no memory row. For example, if memory ids are 1
        // and 2, a photo with memoryId 7 is removed, while one with a null memoryId is kept
        // because NOT IN yields null for it.
        return execute("DELETE FROM photo WHERE memoryId NOT IN (SELECT id FROM memory)");
    }
}
