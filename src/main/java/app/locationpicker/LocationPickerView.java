/*
 * Callbacks the presenter uses to read and set the location, open search, and report errors and
 * permission grants.
 */
package app.locationpicker;

import android.app.Activity;

import com.ixnetro.memorize.data.database.entity.Location;

public interface LocationPickerView {

    void setLocation(Location location);
    void showLocationSearch();
    Activity getActivity();

    Location getLocation();

    void showError();

    void onPermissionGranted();
}
