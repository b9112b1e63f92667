/*
 * Callback pair for a location at a list position being replaced or removed.
 */
package app.location2;

import com.ixnetro.memorize.data.model.memory.LocationItem;

public interface LocationActionListener {

    void onLocationChanged(int position, LocationItem location);
    void onLocationRemoved(int position);
}
