// Stand-in for android-maps-utils' ClusterItem (the utilities draw on the Maps SDK, replaced here by
// the plain map of stubs/com/google/android/gms/maps/MapView): a thing with a place on the map.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
