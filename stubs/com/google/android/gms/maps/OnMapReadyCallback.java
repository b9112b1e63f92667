// Stand-in for the Maps SDK's OnMapReadyCallback (see MapView beside it).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
