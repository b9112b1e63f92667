/*
 * Declares the photo table operations. Photos belong to a memory through memoryId and can be read,
 * re-pointed, re-dated or deleted per memory, and a LiveData read joins them with their memory's
 * details.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.ixnetro.memorize.data.database.entity.Photo;
import com.ixnetro.memorize.data.model.memory.PhotoItem;

import java.util.List;

public interface PhotoDao {

    List<Long> insertAllPhotos(List<Photo> photos);

    List<Photo> getAllPhotos();

    LiveData<List<PhotoItem>> getPhotoItems();

    List<Photo> getPhotosByMemoryId(long memoryId);

    List<Photo> getPhotosByMemoryIds(List<Long> memoryIds);

    int updatePhotoMemoryId(long oldMemoryId, long newMemoryId);

    int updatePhotoDates(long memoryId, long date);

    int deletePhoto(long id);

    int deletePhotos(long memoryId, List<String> paths);

    int deletePhotosExcept(long memoryId, List<String> md5s);

    int deleteUnusedPhotos();
}
