/*
 * Receives the Location after LocationEditSheet saves the user's edits.
 */
package app.locationpicker;

import com.ixnetro.memorize.data.database.entity.Location;

public interface LocationSelectedListener {
    void onLocationSelected(Location location);
}
