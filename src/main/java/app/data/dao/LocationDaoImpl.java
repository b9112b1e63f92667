/*
 * Implements LocationDao with DaoSupport's shared helpers. Writes go through the insertion adapter
 * or execute, and one-time reads go through queryList or queryOne. The location list with memory
 * counts is also offered as LiveData, which reruns when location or memory rows change. Two
 * readers map rows by column name, one to Location and one to LocationItem, which adds the count.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.ixnetro.memorize.data.database.entity.Location;
import com.ixnetro.memorize.data.model.memory.LocationItem;

import java.util.List;

/**
 * Room data access for the location table.
 */
public final class LocationDaoImpl extends DaoSupport implements LocationDao {
    /**
     * The correlated subquery counts, for each location, the memories that point at it and are not
     * in the trash; a location with none gets 0. Sorting on LOWER(placeName) orders names without
     * regard to case.
     */
    private static final String LOCATION_ITEMS = "SELECT l.*, (SELECT count(id) FROM memory WHERE memory.location = l.id AND isDeleted = 0) AS memoryCount FROM location l ORDER BY LOWER(placeName)";

    private static final Reader<Location> LOCATION = new Reader<Location>() {
        @Override
        public Location read(Cursor cursor) {
            final Location _item = new Location();
            _item.setId(getLong(cursor, "id"));
            // Latitude and longitude are required: getColumnIndexOrThrow fails when the query
            // lacks them, while the other columns fall back to null or 0.
            _item.setLatitude(cursor.getDouble(cursor.getColumnIndexOrThrow("latitude")));
            _item.setLongitude(cursor.getDouble(cursor.getColumnIndexOrThrow("longitude")));
            _item.setAddress(string(cursor, "address"));
            _item.setPlaceName(string(cursor, "placeName"));
            _item.setLabel(string(cursor, "label"));
            return _item;
        }
    };

    private static final Reader<LocationItem> LOCATION_ITEM = new Reader<LocationItem>() {
        @Override
        public LocationItem read(Cursor cursor) {
            final LocationItem _item = new LocationItem();
            _item.setId(getLong(cursor, "id"));
            _item.setLatitude(cursor.getDouble(cursor.getColumnIndexOrThrow("latitude")));
            _item.setLongitude(cursor.getDouble(cursor.getColumnIndexOrThrow("longitude")));
            _item.setAddress(string(cursor, "address"));
            _item.setPlaceName(string(cursor, "placeName"));
            _item.setLabel(string(cursor, "label"));
            // memoryCount comes from the subquery alias in LOCATION_ITEMS and is narrowed to int.
            _item.setMemoryCount((int) getLong(cursor, "memoryCount"));
            return _item;
        }
    };

    private final EntityInsertionAdapter<Location> locationInsertionAdapter;

    public LocationDaoImpl(final RoomDatabase database) {
        super(database);
        // The binder lists values in the same order as the column names, with the id last as
        // inserter expects. An id of 0 inserts a new row.
        this.locationInsertionAdapter = inserter("location", new String[]{"latitude", "longitude", "address", "placeName", "label"},
                location -> new Object[]{location.getLatitude(), location.getLongitude(), location.getAddress(), location.getPlaceName(), location.getLabel(), location.getId()});
    }

    @Override
    public long insertLocation(final Location location) {
        return insert(this.locationInsertionAdapter, location);
    }

    @Override
    public int updateLocation(final Location location) {
        // Returns the number of rows changed, so 0 means no location has this id.
        return execute("UPDATE location SET latitude = ?, longitude = ?, address = ?, placeName = ?, label = ? WHERE id = ?",
                location.getLatitude(), location.getLongitude(), location.getAddress(), location.getPlaceName(), location.getLabel(), location.getId());
    }

    @Override
    public List<Location> getAllLocations() {
        return queryList(LOCATION, "SELECT * FROM location");
    }

    @Override
    public Location getLocationByAddress(final String address) {
        return queryOne(LOCATION, "SELECT * FROM location WHERE address = ? LIMIT 1", address);
    }

    @Override
    public List<LocationItem> getLocationsWithMemoryCount() {
        return queryList(LOCATION_ITEM, LOCATION_ITEMS);
    }

    @Override
    public LiveData<List<LocationItem>> getLocationItemsLive() {
        // The memory table is watched too, because the memory count changes when memories are
        // moved, trashed or deleted.
        return liveList(new String[]{"location", "memory"}, LOCATION_ITEM, LOCATION_ITEMS);
    }

    @Override
    public int deleteLocation(final long id) {
        // Memory rows that point at this id can be reset to 0 by
        // MemoryDao2.removeLocationFromMemories.
        return execute("DELETE FROM location WHERE id = ?", id);
    }
}
