/*
 * Declares the location table operations: insert and update one row, read all rows or one by
 * address, read locations with their memory counts as a list or as LiveData, and delete by id.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.ixnetro.memorize.data.database.entity.Location;
import com.ixnetro.memorize.data.model.memory.LocationItem;

import java.util.List;

public interface LocationDao {

    long insertLocation(Location location);

    int updateLocation(Location location);

    List<Location> getAllLocations();

    Location getLocationByAddress(String address);

    List<LocationItem> getLocationsWithMemoryCount();

    LiveData<List<LocationItem>> getLocationItemsLive();

    int deleteLocation(long id);
}
