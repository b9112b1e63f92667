/*
 * Callbacks for per-row actions, carrying the adapter position and that row's item.
 */
package app.location.dialog;

import com.ixnetro.memorize.data.model.memory.LocationItem;

public interface LocationActionListener {

    void onDeleteLocation(int position, LocationItem location);

    void onEditLocation(int position, LocationItem location);

}
