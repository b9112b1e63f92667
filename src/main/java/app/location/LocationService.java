/*
 * Binder interface for the location service that starts and stops location updates keyed by a
 * LocationUpdateRequest, requests the current location, and keeps the deprecated last-location and
 * callback calls. LocationServiceProxy implements it by packing each argument into a Parcel.
 */
package app.location;

import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.location.LocationRequest;

import app.location.d1_2;
import app.location.f0_2;
import app.location.f1_2;

public interface LocationService extends IInterface {

  void requestLocationUpdates(LocationUpdateRequest locationUpdateRequest, LocationRequest locationRequest, com.google.android.gms.common.api.internal.h_2 statusCallback);

  void removeLocationUpdates(LocationUpdateRequest locationUpdateRequest, com.google.android.gms.common.api.internal.h_2 statusCallback);

  void requestCurrentLocation(p8.g_2 request, f1_2 requestStatusCallback, String str);

  @Deprecated
  Location getLastLocation();

  @Deprecated
  void setLocationCallback(p8.d_2 request, d1_2 locationStatusCallback);

  @Deprecated
  void removeLocationCallback(f0_2 locationCallback);
}
